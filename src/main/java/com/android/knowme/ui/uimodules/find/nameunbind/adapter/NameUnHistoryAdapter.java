/*
 * Shows saved name records as rows with a labelled full name and birth time, and forwards taps on
 * the delete control and on the row background to the adapter's child-click listener.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NameUnHistoryAdapter extends BaseQuickAdapter {

    public NameUnHistoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a NameStartRecEctity.RecordBean or the cast throws ClassCastException.
        bindHistory(helper, (NameStartRecEctity.RecordBean) item);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindHistory(BaseViewHolder helper, NameStartRecEctity.RecordBean item) {
        // Surname and given name are joined with no space, so surname X and name Y show as 姓名：XY.
        helper.setText(R.id.txt_doubt,"姓名：" + item.getSurname()+item.getName());
        helper.setText(R.id.txt_content_time,"出生时间："+item.getBirthday());
        // Both click targets go to the same child-click listener, so its handler tells them apart
        // by view id.
        helper.addOnClickListener(R.id.item_delete);
        helper.addOnClickListener(R.id.rl_item_bg);
    }
}
