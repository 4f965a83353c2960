/*
 * Shows one topic as a paid two-faced card: consss1 is shown first with the title, and a tap flips
 * the card to consss2, which holds the answer fetched from FateDataModel. The flip happens only
 * when UserUtil.getIsDy() or the item's isBuy flag equals "1"; otherwise the tap does nothing and
 * the card stays clickable. bindData fills the titles and loadData resets the faces and requests
 * the detail. initListener builds the flip and the gated click, and collect() carries out the
 * flip. collectValue passes from the request to the click, where it is also stored back on the
 * item.
 */
package com.android.knowme.ui.uimodules.recommend.viewholder;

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
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;

import java.util.HashMap;

public class MoneyCard<T> extends TopicCardHolder<TopIcListEntity.DoubtBean> {
    /**
     * 500 / 2 - 20 = 230 ms, just before the 250 ms point where the scale reaches 0.01, so the
     * faces swap while the card is almost edge-on.
     */
    private static int animDuration=500;private static int revealDelay = animDuration/2 - 20;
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
    private ObjectAnimator flipAnimator,secondAnimator;
    /**
     * Filled from the item and then from the detail response. collect() copies it back onto the
     * item and reports it to the listener.
     */
    private String collectValue;
    public MoneyCard(View view , int i){
        super(view , i);
    }
    @Override
    protected void bindData() {
        topTitle.setText(item.getTopic());
        bottomTitle.setText(item.getTopic());
    }

    @Override
    protected void loadData() {
        // Resets a reused holder that an earlier flip left on its back face with clicks disabled.
        consss1.setVisibility(View.VISIBLE);
        consss2.setVisibility(View.INVISIBLE);
        cons.setClickable(true);
        FateDataModel fateDataModel = FateDataModel.getInstance();
        HashMap<String , Object> params = new HashMap<>();
        params.put("customerId" , UserUtil.getCustomerId());
        params.put("natalChartId" , UserUtil.getNatalId());
        params.put("topicId", item.getTopicId());
        collectValue = item.getCollect();
        // The callback compares this with the current item and drops responses for a topic the
        // holder no longer shows.
        final TopIcListEntity.DoubtBean requestedItem = item;
        fateDataModel.getTopIcDetail(params, new ApiCallback() {
            @Override
            public void onCallSuccessful(Object response) {
                if (requestedItem != item) {
                    return;
                }
                showDetail((TopIcDetailEntity) response);
            }

            public void showDetail(TopIcDetailEntity response) {

                topContent.setText(response.getAnswer());
                collectValue = response.getCollect();
                topContent.invalidate();
            }
        });

    }

    @Override
    protected void initListener() {
        // Width goes 1 → 0.01 → 1 over animDuration. The face change is timed separately by
        // revealBackRunnable.
        flipAnimator = ObjectAnimator.ofFloat(cons , View.SCALE_X , 1.0f , 0.01f , 1.0f);
        flipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                cons.postDelayed(revealBackRunnable , revealDelay);
            }
        });
        flipAnimator.setDuration(animDuration);
        cons.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Either flag set to "1" unlocks the answer. With neither, the click returns
                // without any state change, so a later tap is checked again.
                if (UserUtil.getIsDy().equals("1")||item.getIsBuy().equals("1")) {
                    collect();
                }
            }
        });
    }
    private void collect(){
        // Disabled before the flip starts so that repeated taps cannot restart it. loadData is the
        // only place that re-enables it.
        cons.setClickable(false);
        flipAnimator.start();
        // Writes the latest collect value onto the list item, so the item keeps the fetched value
        // when the holder is rebound.
        item.setCollect(collectValue);
        if (listener != null){
            listener.onCardClicked(collectValue, item.getTopicId());
        }
        item.setOpen(true);
    }

    /**
     * Swaps the visible face. It is posted 230 ms after the flip starts so the change falls near
     * the narrowest point.
     */
    private Runnable revealBackRunnable = new Runnable() {
        @Override
        public void run() {
            consss1.setVisibility(View.INVISIBLE);
            consss2.setVisibility(View.VISIBLE);

        }
    };
}
