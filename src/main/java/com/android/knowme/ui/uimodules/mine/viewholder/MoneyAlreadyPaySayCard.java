/*
 * Shows one already-paid topic record as a card that flips from its title face (consss1) to its
 * answer face (consss2) when tapped. loadData resets the faces, seeds collectCode from the record,
 * and requests the topic detail from FateDataModel. A reply for the record still shown sets the
 * answer text and replaces collectCode. A tap runs submitCollect, which starts the scale flip,
 * writes collectCode back onto the record, reports it with the topic id to the inherited listener,
 * and marks the record open.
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
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class MoneyAlreadyPaySayCard<T> extends BaseCardHolder<PayAleradyTopIcEntity.RecordBean> {
    /**
     * With DELAY_MS this gives 500 / 2 - 20 = 230 ms before the faces swap, against a 250 ms point
     * where scaleX passes its middle keyframe of 0.01.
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

    public MoneyAlreadyPaySayCard(View v, int type) {
        super(v, type);
    }

    @Override
    protected void bindData() {
        topTitle.setText(item.getTopic());
        bottomTitle.setText(item.getTopic());

    }

    /**
     * Run 230 ms into each flip: it hides the title face and shows the answer face. INVISIBLE
     * keeps the front face's layout space, so the card keeps its size.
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
        consss1.setVisibility(View.VISIBLE);
        consss2.setVisibility(View.INVISIBLE);
        // Resets what submitCollect changed on the views: front face visible, back hidden, and
        // taps accepted again.
        cons.setClickable(true);
        collectCode = item.getCollect();
        // Captured so the reply can tell whether the holder still shows this record when it
        // arrives.
        final PayAleradyTopIcEntity.RecordBean requestedItem = item;
        FateDataModel fateDataModel = FateDataModel.getInstance();
        Map<String, Object> maps = new HashMap<>();
        maps.put("customerId", UserUtil.getCustomerId());
        maps.put("natalChartId", UserUtil.getNatalId());
        maps.put("topicId", item.getTopicId());
        fateDataModel.getTopIcDetail(maps, new ApiCallback<TopIcDetailEntity>() {
            @Override
            public void onCallSuccessful(TopIcDetailEntity result) {
                // If the holder has been given another record since the request went out, the
                // reply is dropped. Example: record A is requested, record B is bound; A's answer
                // and collect value never reach B's card.
                if (requestedItem != item) {
                    return;
                }
                bindDetail(result);
            }

            public void bindDetail(TopIcDetailEntity result) {
                topContent.setText(result.getAnswer());
                // Holds the item's own value until this request returns; a tap before that stores
                // and reports that value.
                collectCode=result.getCollect();
                topContent.invalidate();
            }
        });
    }

    @Override
    protected void initListener() {
        // scaleX goes 1 → 0.01 → 1 over 500 ms, narrowing the card to a sliver and back so that
        // the face swap falls inside the narrow phase.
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
                submitCollect();

            }
        });
    }

    /**
     * setCollect stores the current code on the record before the listener hears of it. Because
     * loadData seeds collectCode from item.getCollect(), a later reload of this same record starts
     * from the code stored here rather than the one it first carried.
     */
    private void submitCollect() {
        // With clickability off, further taps are not delivered until loadData turns it back on,
        // so the flip and the report happen once per load.
        cons.setClickable(false);
        scaleAnimator.start();
        item.setCollect(collectCode);
        if (listener != null) {
            listener.onSelect(collectCode, item.getTopicId());
        }
        item.setOpen(true);
    }

}
