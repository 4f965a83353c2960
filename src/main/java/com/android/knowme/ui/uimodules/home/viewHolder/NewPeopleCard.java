/*
 * Home-feed card that overrides only initListener. It passes NewPeopleActivity, with no Intent, to
 * the inherited click binding; bindData and initView come from the base holder.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;

import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.home.ui.NewPeopleActivity;

public class NewPeopleCard extends BaseHomeCard {
    public NewPeopleCard(View itemView, int viewType, CardInfoBean bean) {
        super(itemView, viewType, bean);
    }

    @Override
    protected void initListener() {
        bindClickToActivity(NewPeopleActivity.class, null);
    }
}
