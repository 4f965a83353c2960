/*
 * Static screen: the layout holds all the text, and the only behaviour is the toolbar navigation
 * button closing the activity.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import androidx.appcompat.widget.Toolbar;

import com.android.knowme.R;
import com.android.mymvp.base.BaseActivity;

/**
 * Explains what entropy means on the today-me page (static text).
 */
public class EntropyExplainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_entropy_explain;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
