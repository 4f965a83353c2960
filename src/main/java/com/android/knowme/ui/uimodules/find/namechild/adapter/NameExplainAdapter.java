/*
 * Fills each row with the title and content of a NameExplainEntity; convert casts the untyped item
 * and passes it to bindExplain, which subclasses can override.
 */
package com.android.knowme.ui.uimodules.find.namechild.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameExplainEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NameExplainAdapter extends BaseQuickAdapter {

    private boolean mSelectMode = false;

    public NameExplainAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindExplain(helper, (NameExplainEntity) item);
    }

    protected void bindExplain(BaseViewHolder base, NameExplainEntity entity){
        // Appending an empty string turns a null title or content into the text "null".
        base.setText(R.id.txt_title, entity.getTitle() + "");
        base.setText(R.id.txt_content, entity.getContent() + "");
    }

}
