/*
 * Shows the user protocol layout under a toolbar whose navigation button finishes the activity;
 * apart from status-bar and toolbar setup it does no work of its own.
 */
package com.android.knowme.ui.uimodules.mine.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

public class UserProtocolActivity extends BaseActivity{

	@BindView(R.id.toolbar)
	Toolbar mSettingToobar;

	@Override
	protected void initViews() {
		ImmersionModeUtil.setStatusBar(this, false);
		// Only the top padding changes, set to the SystemUtils.getStateBar2 value for this
		// context; the other sides keep their layout padding.
		mSettingToobar.setPadding(
				mSettingToobar.getPaddingLeft(),
				SystemUtils.getStateBar2(getContext()),
				mSettingToobar.getPaddingRight(),
				mSettingToobar.getPaddingBottom());

	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// The toolbar's navigation button is the only close action this class adds.
		mSettingToobar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_protocol;
	}
}
