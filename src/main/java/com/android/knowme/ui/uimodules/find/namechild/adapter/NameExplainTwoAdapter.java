package com.android.knowme.ui.uimodules.find.namechild.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameExplainEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Same binding as NameExplainAdapter, but it also forces the divider and the content view to be
 * visible.
 */
public class NameExplainTwoAdapter extends BaseQuickAdapter {


    private boolean mSelectMode = false;

    public NameExplainTwoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindExplain(helper, (NameExplainEntity) item);
    }

    protected void bindExplain(BaseViewHolder base, NameExplainEntity entity){
        base.setText(R.id.txt_title, entity.getTitle() + "");
        base.setText(R.id.txt_content, entity.getContent() + "");
        // Views are recycled, so both views are shown again on every bind in case they were hidden
        // before.
        base.setGone(R.id.line, false);
        base.setGone(R.id.txt_content,false);
    }

}
