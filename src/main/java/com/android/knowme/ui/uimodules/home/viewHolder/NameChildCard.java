/*
 * Shows a count from the bean's map in a formatted string and slides two images in opposite
 * directions. A tap opens NameStartActivity. initView loads both animations and startAnimations
 * plays them, so initView has to run first.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameStartActivity;

public class NameChildCard extends BaseHomeCard {
    @BindView(R.id.name_child_count)
    TextView nameChildCount;
    @BindView(R.id.name_roll_left)
    ImageView nameRollLeft;
    @BindView(R.id.name_roll_right)
    ImageView nameRollRight;

    /**
     * Both are null until initView loads them.
     */
    private Animation leftAnimation;
    private Animation rightAnimation;

    public NameChildCard(View itemView, int viewType, CardInfoBean cb) {
        super(itemView, viewType, cb);
    }

    @Override
    protected void initView() {
        // Needs both bean and its map to be non-null; the count fills the format argument of the
        // string resource.
        nameChildCount.setText(getContext().getString(R.string.text_already_be_name, bean.getMap().getCount()));
        //左边
        leftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right_name);
        // A linear interpolator keeps the slide at constant speed, with no easing at either end.
        leftAnimation.setInterpolator(new LinearInterpolator());//平缓
        //右边
        rightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_left_name);
        rightAnimation.setInterpolator(new LinearInterpolator());//平缓
    }

    @Override
    protected void onCardClick() {
        // Opens the start screen with no extras.
        startActivity(NameStartActivity.class, null);
    }

    @Override
    public void startAnimations() {
        // The superclass's animations start before the two slides.
        super.startAnimations();
        // Both animations are created in initView, so this must run after initView.
        nameRollLeft.startAnimation(leftAnimation);
        nameRollRight.startAnimation(rightAnimation);
    }
}
