/*
 * Home-feed card for the user's chart report. It reads the map data once, at construction. When
 * the report exists, a tap opens LibraryReportLifeActivity with the user's chart id and name;
 * otherwise it switches MainActivity to tab 2.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Intent;
import android.view.View;

import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportLifeActivity;
import com.android.knowme.utils.app.UserUtil;

public class MapReportCard extends BaseHomeCard {
    private final CardInfoBean.MapBean mapBean;

    public MapReportCard(View itemView, int viewType, CardInfoBean bean) {
        super(itemView, viewType, bean);
        // The bean is dereferenced here, so this card needs a non-null CardInfoBean. The map may
        // still be null.
        mapBean = bean.getMap();
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void initListener() {
        if (mapBean != null && mapBean.getIsReport() == 1) {
            Intent intent = new Intent();
            // Concatenating with an empty string stores the id's String form, so the receiver
            // reads it as a String extra.
            intent.putExtra("natalChartId", "" + UserUtil.getNatalId());
            intent.putExtra("name", UserUtil.getRealName());
            bindClickToActivity(LibraryReportLifeActivity.class, intent);
        } else {
            rootView.setOnClickListener(this::openReportTab);
        }
    }

    private void openReportTab(View view) {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).setCurrentTab(2);
        }
    }

    @Override
    protected void initView() {

    }
}
