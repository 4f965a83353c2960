/*
 * Binds NameExplainEntity rows the same way as the single-explain adapter, then hides the divider
 * and the content view so that each row shows only its title.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameExplainEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NameUnExplainTwoAdapter extends BaseQuickAdapter {
    private boolean isExpanded = false;

    public NameUnExplainTwoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items that are not NameExplainEntity throw ClassCastException here.
        bindExplainTwo(helper, (NameExplainEntity) item);
    }

    protected void bindExplainTwo(BaseViewHolder helper,  NameExplainEntity item) {
        helper.setText(R.id.txt_title,""+item.getTitle());
        // The content text is still written into txt_content before that view is hidden below.
        helper.setText(R.id.txt_content,"" +item.getContent());
        // setGone(id, false) hides the view; the rows carry titles only.
        helper.setGone(R.id.line,false);
        helper.setGone(R.id.txt_content,false);
    }
}
