/*
 * Home-feed card whose tap is bound to SubscribeActivity through the inherited bindClickToActivity
 * helper, with no Intent. Its bindData and initView are empty overrides.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;

import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.mine.ui.SubscribeActivity;

public class SubscribeCard extends BaseHomeCard {
    public SubscribeCard(View itemView, int viewType, CardInfoBean bean) {
        super(itemView, viewType, bean);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void initListener() {
          bindClickToActivity(SubscribeActivity.class, null);
    }

    @Override
    protected void initView() {

    }
}
