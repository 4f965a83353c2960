/*
 * Shows a list of EntropyDetailEntity.AnswerBean items, writing each item's title and answer into
 * txt_title and txt_content.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendMustNnowAdapter extends BaseQuickAdapter {

    public RecommendMustNnowAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be an AnswerBean; any other type throws ClassCastException here.
        convertItem(helper, (EntropyDetailEntity.AnswerBean) item);
    }

    protected void convertItem(BaseViewHolder helper, EntropyDetailEntity.AnswerBean item) {

        // Appending an empty string turns a null title or answer into the text null instead of
        // passing null.
        helper.setText(R.id.txt_title, item.getTitle() + "");
        helper.setText(R.id.txt_content, item.getAnswer() + "");
    }

    private boolean enabled = false;
}
