/*
 * Shows one liked topic as a two-faced card: the front face (consss1) shows the title and the back
 * face (consss2) shows the answer, and a tap flips the card with a scale animation. loadData puts
 * the card back on its front face, copies the item's collect value, and asks FateDataModel for the
 * topic detail. A successful reply fills in the answer and replaces that collect value, but only
 * while the holder still shows the item the request was sent for. The click listener set up in
 * initListener starts the flip, reports the collect value and topic id to the inherited listener,
 * and marks the item open.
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
import java.util.Map;

public class FreeCard<T> extends BaseCardHolder<LikeTopIcListEntity.TopicListBean> {
    /**
     * With DELAY_MS this gives 500 / 2 - 20 = 230 ms before the faces swap. That is 20 ms ahead of
     * the 250 ms point, where scaleX passes its middle keyframe of 0.01.
     */
    private static int DURATION_MS = 500;
    // Swap the card faces shortly before the flip reaches its midpoint
    private static int DELAY_MS = DURATION_MS / 2 - 20;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.cons)
    ViewGroup cons;
    @BindView(R.id.top_content)
    TextView topContent;
    @BindView(R.id.share_star_center)
    ImageView shareStarCenter;
    @BindView(R.id.bottom_title)
    TextView bottomTitle;
    @BindView(R.id.textView129)
    TextView textView129;
    @BindView(R.id.textView127)
    TextView textView127;
    @BindView(R.id.consss1)
    ConstraintLayout consss1;
    @BindView(R.id.consss2)
    ConstraintLayout consss2;
    private ObjectAnimator scaleAnimator;
    private ObjectAnimator secondAnimator;
    private String collectCode;

    public FreeCard(View v, int type) {
        super(v, type);
    }

    @Override
    protected void bindData() {
        topTitle.setText(item.getTopic());
        bottomTitle.setText(item.getTopic());
    }

    /**
     * Posted from the animator's start callback so the faces swap while the card is edge-on.
     * INVISIBLE keeps consss1's layout space, so hiding the front face does not change the card's
     * size mid-flip.
     */
    private Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            consss1.setVisibility(View.INVISIBLE);
            consss2.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void loadData() {
        // Undoes what a tap left behind: the front face is shown, the back is hidden, and the card
        // can be clicked again, since onClick turned clickability off.
        consss1.setVisibility(View.VISIBLE);
        consss2.setVisibility(View.INVISIBLE);
        cons.setClickable(true);
        collectCode = item.getCollect();
        final LikeTopIcListEntity.TopicListBean requestedItem = item;
        FateDataModel fateDataModel = FateDataModel.getInstance();
        Map<String, Object> maps = new HashMap<>();
        maps.put("customerId", UserUtil.getCustomerId());
        maps.put("natalChartId", UserUtil.getNatalId());
        maps.put("topicId", item.getTopicId());
        // The result arrives later; a tap before it lands sends the item's own collect value to
        // the listener.
        fateDataModel.getTopIcDetail(maps, new ApiCallback<TopIcDetailEntity>() {
            @Override
            public void onCallSuccessful(TopIcDetailEntity result) {
                // This is a reference check against the item captured when the request was sent.
                // Example: topic A is requested, then the holder is given topic B. A's reply lands
                // here and returns without writing A's answer or collect value into B's card.
                if (requestedItem != item) {
                    return;
                }
                bindDetail(result);
            }

            public void bindDetail(TopIcDetailEntity result) {
                topContent.setText(result.getAnswer());
                collectCode = result.getCollect();
            }
        });
    }

    @Override
    protected void initListener() {
        // The three keyframes 1 → 0.01 → 1 on scaleX squeeze the card to a sliver and widen it
        // again. The flipRunnable swaps the faces while the card is narrow.
        scaleAnimator = ObjectAnimator.ofFloat(cons, View.SCALE_X, 1f, 0.01f, 1f);
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                cons.postDelayed(flipRunnable, DELAY_MS);
            }

        });
        scaleAnimator.setDuration(DURATION_MS);
        cons.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // With clickability off, later taps are not delivered, so the flip cannot restart
                // and nothing is reported twice until loadData turns it back on.
                cons.setClickable(false);
                scaleAnimator.start();
                if (listener != null) {
                    // Reports the collect code known at tap time, the item's own if the detail
                    // request has not returned.
                    listener.onSelect(collectCode, item.getTopicId());
                }
                item.setOpen(true);

            }
        });
    }


}
