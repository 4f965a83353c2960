package com.android.knowme.ui.uimodules.find.namechild.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameExplainEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Same binding as NameExplainAdapter, but it also hides the divider and the content view, so each
 * row shows its title only.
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
        // setGone(id, false) hides the view; the rows carry titles only.
        base.setGone(R.id.line, false);
        base.setGone(R.id.txt_content,false);
    }

}
