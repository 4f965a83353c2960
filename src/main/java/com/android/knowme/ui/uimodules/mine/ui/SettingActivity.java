/*
 * Settings screen: initViews makes room for the status bar and sets the title, initListeners gives
 * five views the activity as click listener, and onClick sends each of them to its screen or
 * closes this one.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.TextView;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.mine.ui.setting.FeedBackActivity;
import com.android.knowme.ui.uimodules.mine.ui.setting.IntimityActivity;
import com.android.knowme.ui.uimodules.mine.ui.setting.UserProtocolActivity;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

/**
 * Settings, opened from the Mine tab: feedback, user agreement, privacy policy and account
 * deletion, each on its own screen.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        View toolbar = findViewById(R.id.toolbar);
        // Only the top padding changes, to the height getStateBar2 returns, which pushes the
        // toolbar content down by that much; left, right and bottom keep their layout values.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置");
    }

    @Override
    protected void initListeners() {
        // One listener serves all five ids; each id here needs a case in onClick and must exist in
        // the layout, since a null from findViewById would throw on this line.
        for (int id : new int[]{R.id.toolbar_back, R.id.setting_feedback, R.id.setting_user_protocol, R.id.setting_intimity, R.id.setting_delete_user}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A view whose id has no case below does nothing on a tap.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.setting_feedback:
                // Each screen is started with null as the second argument, so nothing extra is
                // passed to it.
                startActivity(FeedBackActivity.class, null);
                break;
            case R.id.setting_user_protocol:
                startActivity(UserProtocolActivity.class, null);
                break;
            case R.id.setting_intimity:
                startActivity(IntimityActivity.class, null);
                break;
            case R.id.setting_delete_user:
                startActivity(DeleteUserActivity.class, null);
                break;
        }
    }
}
