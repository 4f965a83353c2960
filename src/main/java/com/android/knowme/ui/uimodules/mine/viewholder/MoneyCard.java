/*
 * Shows one liked topic as a two-faced card, title face (consss1) first and answer face (consss2)
 * second, that flips only when a gate in the click handler lets it through. loadData resets the
 * faces, seeds collectCode from the item, and requests the topic detail from FateDataModel. A
 * reply for the item still shown fills in the answer and replaces collectCode. An accepted tap
 * runs submitCollect, which starts the flip, stores collectCode on the item, reports it with the
 * topic id to the inherited listener, and marks the item open.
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

public class MoneyCard<T> extends BaseCardHolder<LikeTopIcListEntity.TopicListBean> {
    /**
     * With DELAY_MS this gives 500 / 2 - 20 = 230 ms before the faces swap, 20 ms ahead of the 250
     * ms point where scaleX reaches its middle keyframe of 0.01.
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

    public MoneyCard(View v, int type) {
        super(v, type);
    }

    @Override
    protected void bindData() {
        topTitle.setText(item.getTopic());
        bottomTitle.setText(item.getTopic());
    }

    /**
     * Posted 230 ms into the flip to hide the title face and show the answer face. INVISIBLE keeps
     * consss1's space, so the card keeps its size.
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
        // Returns the card to its front face and makes it clickable again, undoing what
        // submitCollect did to the views.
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
        fateDataModel.getTopIcDetail(maps, new ApiCallback<TopIcDetailEntity>() {
            @Override
            public void onCallSuccessful(TopIcDetailEntity result) {
                // A reference check against the item captured when the request went out. If the
                // holder now shows a different item (topic A requested, topic B bound since), A's
                // reply is ignored and B's card is left as it is.
                if (requestedItem != item) {
                    return;
                }
                bindDetail(result);
            }

            public void bindDetail(TopIcDetailEntity result) {
                topContent.setText(result.getAnswer());
                // Holds the item's own value until the request succeeds; an early tap passes that
                // value to the listener and to the item.
                collectCode = result.getCollect();
                topContent.invalidate();
            }
        });
    }

    @Override
    protected void initListener() {
        // scaleX runs 1 → 0.01 → 1 over 500 ms; the face swap is timed to land while the card is
        // nearly edge-on.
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
                // Only unlocked topics can be flipped open
                if (UserUtil.getIsDy().equals("1") || item.getState() == 1) {
                    // When neither condition holds, nothing runs: the card stays on its front face
                    // and stays clickable, so the next tap checks again.
                    submitCollect();
                }

            }
        });
    }

    /**
     * Only reached through the gate in onClick. The steps set the views first, then the item, then
     * notify the listener, then mark the item open.
     */
    private void submitCollect() {
        cons.setClickable(false);
        scaleAnimator.start();
        // Writes the current code onto the item. Since loadData seeds collectCode from
        // item.getCollect(), a reload of this item starts from this value rather than the one it
        // arrived with.
        item.setCollect(collectCode);
        if (listener != null) {
            listener.onSelect(collectCode, item.getTopicId());
        }
        item.setOpen(true);
    }


}
