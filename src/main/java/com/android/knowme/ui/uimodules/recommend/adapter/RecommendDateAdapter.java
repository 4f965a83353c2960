/*
 * Binds EntropEntity items into BaseQuickAdapter rows and sets only each row's title; the cast in
 * convert requires every data element to be an EntropEntity.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.EntropEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendDateAdapter extends BaseQuickAdapter {
    private boolean enabled = false;

    public RecommendDateAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (EntropEntity) item);
    }

    /**
     * 推荐
     */

    protected void bindItem(BaseViewHolder holder, EntropEntity item) {
        // Concatenating with "" shows a null title as the text "null".
        holder.setText(R.id.txt_title,""+item.getTitle());


    }
}
