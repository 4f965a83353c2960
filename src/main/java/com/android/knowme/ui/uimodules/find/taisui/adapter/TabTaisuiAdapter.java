/*
 * Renders a row of selectable tabs, one taisui_tab_item per TaiSuiTabCheck, through
 * BaseQuickAdapter. convert casts each raw item and passes it to bindTab, which sets the title,
 * checked state and font weight on the single tab button and registers it for child clicks.
 */
package com.android.knowme.ui.uimodules.find.taisui.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.taisui.TaiSuiTabCheck;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TabTaisuiAdapter extends BaseQuickAdapter {

    public TabTaisuiAdapter(@Nullable List data) {
        super(R.layout.taisui_tab_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The adapter is untyped, so any item that is not a TaiSuiTabCheck fails here with
        // ClassCastException.
        TaiSuiTabCheck taiSuiTabCheck = (TaiSuiTabCheck) item;
        bindTab(helper,taiSuiTabCheck);
    }
    protected void bindTab(@NonNull BaseViewHolder helper,TaiSuiTabCheck item) {
        helper.setText(R.id.tab_taisui_btn, item.getTitle());
        // Registering the button as a child click target lets the adapter's item-child-click
        // listener receive tab taps; the checked state is not changed here.
        helper.addOnClickListener(R.id.tab_taisui_btn);
        helper.setChecked(R.id.tab_taisui_btn, item.isCheck());
        TextView tab = helper.getView(R.id.tab_taisui_btn);
        // Both branches set the font because recycled holders keep the typeface from their
        // previous row.
        if(item.isCheck()){
            tab.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            tab.setTypeface(Typeface.DEFAULT);
        }
    }
}
