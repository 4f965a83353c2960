/*
 * Binds one entropy record per row: the title joins the day's entropy-add and entropy-less values,
 * and the time and content fields fill the next two text views. A status label appears only when
 * entropy-add is zero. The showLine flag, once set, makes the divider visible on every later bind.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendEntropyAdapter extends BaseQuickAdapter {
    /**
     * Starts false and is only ever set to true by showLine; while false, the divider is left as
     * the layout or a recycled view had it.
     */
    private boolean lineVisible = false;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Rows must hold EntropyRecordBean objects, or this cast throws ClassCastException.
        bindEntropy(helper, (EntropyListEntity.EntropyRecordBean) item);
    }

    public RecommendEntropyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindEntropy(BaseViewHolder holder, EntropyListEntity.EntropyRecordBean item) {
        holder.setText(R.id.txt_title, "当日熵增" + item.getEntropyAdd() + "," + "当日熵减" + item.getEntropyLess());
        holder.setText(R.id.txt_time, item.getCreateTime());
        holder.setText(R.id.txt_content, item.getContentLess());
        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the label shows
        // only when entropy-add is exactly 0.
        if (item.getEntropyAdd() == 0) {
            holder.setText(R.id.txt_content_status, "熵减成功");
            holder.setGone(R.id.txt_content_status, true);
        } else {
            holder.setGone(R.id.txt_content_status, false);
        }
        if (lineVisible) {
            holder.setGone(R.id.view_line, true);
        }
    }

    public void showLine() {
        lineVisible = true;
        // A full refresh rebinds every visible row so the divider appears without waiting for rows
        // to scroll back in.
        notifyDataSetChanged();
    }
}
