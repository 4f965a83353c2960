/*
 * A recommendation page that sets up only its toolbar. initViews calls
 * ImmersionModeUtil.setStatusBar and pads the toolbar's top by SystemUtils.getStateBar2.
 * initListeners makes the toolbar's navigation icon finish the page.
 * NameRecommendActivity_ViewBinding fills the toolbar field.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

/**
 * desc: 智能推荐
 */
public class NameRecommendActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Only the top padding changes; left, right and bottom are read back from the toolbar, so
        // they keep their layout values.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_recommend;
    }
}
