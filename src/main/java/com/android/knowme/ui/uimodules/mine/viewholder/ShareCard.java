/*
 * Shows a topic card that flips to reveal its answer when tapped. loadData puts the card back on
 * its front face and requests the topic detail, which fills in the answer and collect flag only if
 * the holder still shows the same item. initListener builds a squash-and-restore animation on
 * cons. A tap starts it, swaps the faces through revealRunnable, reports to listener and marks the
 * item open.
 */
package com.android.knowme.ui.uimodules.mine.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;

import java.util.HashMap;

public class ShareCard<T> extends BaseCardHolder<LikeTopIcListEntity.TopicListBean> {

    private static int animationDuration = 500; // 500ms
    // swap the card faces around the middle of the flip
    private static int revealDelay = animationDuration / 2 - 20;
    private ObjectAnimator scaleAnimator;
    private ObjectAnimator fadeAnimator;

    /**
     * Collect flag sent to listener on tap. loadData sets it from the item, and the detail
     * response replaces it.
     */
    private String collectStatus;

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.cons)
    ViewGroup cons;
    @BindView(R.id.top_content)
    TextView topContent;
    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    @BindView(R.id.share_star_center)
    ImageView shareStarCenter;
    @BindView(R.id.textView129)
    TextView textView129;
    @BindView(R.id.textView127)
    TextView textView127;
    @BindView(R.id.consss1)
    ConstraintLayout consss1;
    @BindView(R.id.consss2)
    ConstraintLayout consss2;

    public ShareCard(View view, int btnType) {
        super(view, btnType);
    }

    /**
     * Hides the front layout and shows the back. It is posted from the animation start rather than
     * run at once.
     */
    private Runnable revealRunnable = new Runnable() {
        @Override
        public void run() {
            consss1.setVisibility(View.INVISIBLE);
            consss2.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void bindData() {
        topTitle.setText(item.getTopic());
        bottomTitle.setText(item.getTopic());
        shareStarCenter.setImageDrawable(getContext().getResources().getDrawable(R.drawable.share_star_yes));
    }

    @Override
    protected void loadData() {
        // A recycled holder may still show its back face with clicks off, so both are reset for
        // the new item.
        consss1.setVisibility(View.VISIBLE);
        consss2.setVisibility(View.INVISIBLE);
        cons.setClickable(true);
        collectStatus = item.getCollect();
        // Lets the callback tell whether the holder was bound to another item before the response
        // arrived.
        final LikeTopIcListEntity.TopicListBean requestedItem = item;
        FateDataModel fateDataModel = FateDataModel.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("natalChartId",UserUtil.getNatalId());
        params.put("topicId", item.getTopicId());
        // The answer and collect flag arrive asynchronously; until then collectStatus holds the
        // item's own value.
        fateDataModel.getTopIcDetail(params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object obj) {
                // Dropping stale responses keeps an earlier topic's answer off a card that now
                // shows a different topic.
                if (requestedItem != item) {
                    return;
                }
                applyDetail((TopIcDetailEntity) obj);
            }
            public void applyDetail(TopIcDetailEntity topIcDetailEntity){
                topContent.setText(topIcDetailEntity.getAnswer());
                collectStatus = topIcDetailEntity.getCollect();
            }
        });
    }

    @Override
    protected void initListener() {
        // Scale X goes from 1 to 0.01 and back to 1, narrowing the card to a sliver and widening
        // it again to look like a flip.
        scaleAnimator = ObjectAnimator.ofFloat(cons, View.SCALE_X, 1f, 0.01f, 1f);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                cons.postDelayed(revealRunnable, revealDelay);
            }
        });
        scaleAnimator.setDuration(animationDuration);

        cons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With clicks off, a second tap cannot restart the flip partway through. loadData
                // turns clicks back on.
                cons.setClickable(false);
                scaleAnimator.start();
                if (null != listener){
                    // Passes the item's own collect status when the detail request has not returned
                    // yet.
                    listener.onSelect(collectStatus,item.getTopicId());
                }
                item.setOpen(true);

            }
        });
    }

}
