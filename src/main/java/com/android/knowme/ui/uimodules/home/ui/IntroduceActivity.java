/*
 * Shows a static introduction page built from activity_introduce. initViews runs the base setup,
 * sets the status bar, moves the toolbar down by the SystemUtils status-bar value and makes the
 * toolbar's navigation icon close the screen.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

/**
 * @Description: 项目介绍
 */
public class IntroduceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initViews() {
        // Calls the base initViews first, which EntropyActivity and NewPeopleActivity do not do.
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce;
    }
}
