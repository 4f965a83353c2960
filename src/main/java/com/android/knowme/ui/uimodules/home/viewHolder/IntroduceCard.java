/*
 * Home-feed card with no data binding of its own. Its one behaviour is passing IntroduceActivity,
 * with no Intent, to the inherited click-to-activity binding.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;

import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.home.ui.IntroduceActivity;

public class IntroduceCard extends BaseHomeCard {
    public IntroduceCard(View itemView, int viewType, CardInfoBean bean) {
        super(itemView, viewType, bean);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void initListener() {
        bindClickToActivity(IntroduceActivity.class, null);
    }

    @Override
    protected void initView() {

    }
}
