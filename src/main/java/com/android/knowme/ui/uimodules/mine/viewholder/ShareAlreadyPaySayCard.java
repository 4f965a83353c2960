/*
 * Shows one already-paid shared topic as a card that flips from its title face (consss1) to its
 * answer face (consss2) when tapped, with the centre star always set to the share_star_yes image.
 * loadData resets the faces, seeds collectCode from the record, and requests the topic detail from
 * FateDataModel. A reply for the record still shown sets the answer and replaces collectCode. A
 * tap starts the flip, reports collectCode and the topic id to the inherited listener, and marks
 * the record open.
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

/*
 * 已解锁的共享话题
 */
public class ShareAlreadyPaySayCard<T> extends BaseCardHolder<PayAleradyTopIcEntity.RecordBean> {
    /**
     * With DELAY_MS this gives 500 / 2 - 20 = 230 ms before the faces swap, just before the 250 ms
     * point where scaleX passes 0.01.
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

    public ShareAlreadyPaySayCard(View v, int type) {
        super(v, type);
    }

    @Override
    protected void bindData() {
        topTitle.setText(item.getTopic());
        bottomTitle.setText(item.getTopic());
        // Sets the same drawable on every bind, whatever the record holds, so a reused holder
        // never keeps a different image in this spot.
        shareStarCenter.setImageDrawable(getContext().getResources().getDrawable(R.drawable.share_star_yes));

    }

    /**
     * Posted from the animator's start callback. After 230 ms it hides the title face and shows
     * the answer face, with INVISIBLE keeping the front face's layout space.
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
        // Undoes the tap's changes to the views: front face shown, back hidden, taps accepted
        // again.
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
                // The reply is dropped when the holder was given another record meanwhile.
                // Example: record A is requested, record B is bound; A's answer never appears on
                // B's card.
                if (requestedItem != item) {
                    return;
                }
                bindDetail(result);
            }

            public void bindDetail(TopIcDetailEntity result) {
                topContent.setText(result.getAnswer());

                // Holds the item's own value until this request succeeds, and a tap before then
                // reports that value.
                collectCode = result.getCollect();
            }
        });
    }

    @Override
    protected void initListener() {
        // scaleX runs 1 → 0.01 → 1 over 500 ms, so the card narrows to a sliver and widens back
        // with the other face showing.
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
                // Taps are not delivered while the card is unclickable, so one load yields one
                // flip and one report.
                cons.setClickable(false);
                scaleAnimator.start();
                if (listener != null) {
                    listener.onSelect(collectCode, item.getTopicId());
                }
                // Unlike the two paid cards' submitCollect, this handler does not store
                // collectCode on the record; only the open flag is set.
                item.setOpen(true);
            }
        });
    }


}
