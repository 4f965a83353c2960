/*
 * Binds purchased-report records into BaseQuickAdapter rows, showing each record's goods text and
 * creation time.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.PayAleradyReportEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OwnReportAdapter extends BaseQuickAdapter {
    private boolean checkable = false;
    public OwnReportAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, final Object item1) {
        // The list is raw, so each item is cast. Items of another type throw ClassCastException.
        PayAleradyReportEntity.RecordBean bean = (PayAleradyReportEntity.RecordBean) item1;
        bindItem(helper,bean);
    }
    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder helper, final PayAleradyReportEntity.RecordBean bean) {
        helper.setText(R.id.txt_doubt,bean.getGoods());
        // The creation time is shown as stored, without trimming.
        helper.setText(R.id.txt_content_time,bean.getCreateTime());
    }



}
