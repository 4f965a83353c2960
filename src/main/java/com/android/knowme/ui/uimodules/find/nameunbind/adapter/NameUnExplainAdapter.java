/*
 * Binds each NameExplainEntity in the list to a row by writing its title and content into the
 * row's two text views.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameExplainEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NameUnExplainAdapter extends BaseQuickAdapter {

    private boolean isExpanded = false;

    public NameUnExplainAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list must hold only NameExplainEntity items; any other element type throws
        // ClassCastException during binding.
        bindExplain(helper, (NameExplainEntity) item);
    }

    protected void bindExplain(BaseViewHolder helper,  NameExplainEntity item) {

        // Prefixing "" turns the value into text, so a null title or content shows as the word
        // null.
        helper.setText(R.id.txt_title,""+item.getTitle());
        helper.setText(R.id.txt_content,"" +item.getContent());

    }
}
