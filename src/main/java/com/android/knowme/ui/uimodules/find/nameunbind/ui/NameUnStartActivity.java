/*
 * The start page of the name check flow. The toolbar is pushed below the status bar and its back
 * arrow closes the page. Next passes the "type" int extra this page was opened with on to
 * NameUnInfoActivity, and the edit link opens the history page.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

/**
 * desc: 测名开始页; the type it was opened with goes on to the name check form.
 */
public class NameUnStartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initViews and used again in initListeners, so the base class must call initViews
     * first.
     */
    private Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_name_start;
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        ImmersionModeUtil.setStatusBar(this, false);
        // Only the top padding changes: it becomes the status bar height, so the toolbar content
        // is not drawn under the status bar that setStatusBar leaves see-through.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.txt_edit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                //下一步
                Intent intent = new Intent();
                // When the extra is absent, 0 is passed on as the type.
                intent.putExtra("type", getIntent().getIntExtra("type", 0));
                startActivity(NameUnInfoActivity.class, intent);
                break;
            case R.id.txt_edit:
                //历史
                startActivity(NameUnHistoryActivity.class, null);
                break;
        }
    }
}
