/*
 * Shows an intro screen where two star images slide in from opposite sides and a caption uses a
 * font loaded from the app assets. Tapping the button opens CompleteInfoActivity. When a result
 * comes back with both the request code and the result code equal to 100, the fragment asks the
 * host MainActivity to refresh the fragment it holds at index 2. The fields marked with BindView
 * are filled by the matching binding class before initView uses them.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.loding.ui.CompleteInfoActivity;
import com.android.mymvp.base.BaseFragment;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.system.ImmersionModeUtil;

public class StartLibraryFragment extends BaseFragment {

    /**
     * Equals the value that onActivityResult checks for both the request code and the result code.
     */
    public static final int REQUEST_CODE = 100;
    @BindView(R.id.star_star_left)
    ImageView starStarLeft;
    @BindView(R.id.star_star_right)
    ImageView starStarRight;

    @BindView(R.id.btn)
    TextView btn;
    private Animation leftAnimation;
    private int duration = 200;
    private Animation rightAnimation;
    @BindView(R.id.tv1)
    TextView tv1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start_library;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionModeUtil.setStatusBar(getActivity(), false);
        // Each star has its own Animation, loaded from a separate resource, so the two play in
        // opposite directions at the same time.
        leftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right);
        starStarLeft.startAnimation(leftAnimation);
        rightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_left);
        starStarRight.startAnimation(rightAnimation);
        leftAnimation.start();
        rightAnimation.start();
        // The font is read from the application assets each time the view is set up;
        // Typeface.createFromAsset throws if the asset cannot be found.
        Typeface type = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        tv1.setTypeface(type);
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        Intent intent=new Intent();
        intent.putExtra("type",4);
        startActivity(CompleteInfoActivity.class,intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The refresh casts the host to MainActivity and its fragment at index 2 to BaseFragment,
        // so either cast throws ClassCastException if the layout of the host differs.
        super.onActivityResult(requestCode, resultCode, data);
        // refresh the fragment at position 2 once the info screen reports back
        if (resultCode==100&&requestCode==100){
            ((BaseFragment)(((MainActivity)getActivity()).getFragment(2))).onRefresh();
        }
    }
}
