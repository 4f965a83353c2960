/*
 * Home-feed card with one behaviour: it hands AnswerQuestionActivity, with no Intent, to the
 * inherited bindClickToActivity helper. bindData and initView are empty overrides, so the card
 * shows only what its layout holds.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;

import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionActivity;

public class AnswerQuestionCard extends BaseHomeCard {
    public AnswerQuestionCard(View itemView, int viewType, CardInfoBean bean) {
        super(itemView, viewType, bean);
    }

    @Override
    protected void bindData() {


    }

    @Override
    protected void initListener() {
         bindClickToActivity(AnswerQuestionActivity.class, null);
    }

    @Override
    protected void initView() {

    }
}
