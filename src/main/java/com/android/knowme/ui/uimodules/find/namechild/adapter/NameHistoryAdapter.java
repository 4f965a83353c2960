/*
 * Shows each NameStartRecEctity.NameRecordBean as a row with its surname and birth time behind
 * fixed Chinese labels, and registers the delete button and the row background as child-click
 * targets, so the hosting screen decides what each tap does.
 */
package com.android.knowme.ui.uimodules.find.namechild.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NameHistoryAdapter extends BaseQuickAdapter {

    public NameHistoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindRecord(baseViewHolder, (NameStartRecEctity.NameRecordBean)o);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindRecord(BaseViewHolder baseViewHolder,NameStartRecEctity.NameRecordBean bean){
        baseViewHolder.setText(R.id.txt_doubt, "姓氏："+ bean.getSurname()+"");
        baseViewHolder.setText(R.id.txt_content_time, "出生时间："+bean.getBirthday()+"");
        // Both clicks arrive through the adapter's item-child click listener, so the host tells
        // delete from open by the view id.
        baseViewHolder.addOnClickListener(R.id.item_delete);
        baseViewHolder.addOnClickListener(R.id.rl_item_bg);
    }

}
