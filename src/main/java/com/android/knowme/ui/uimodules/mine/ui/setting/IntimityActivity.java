/*
 * Mostly static screen: it sets up the status bar, adjusts the toolbar's top padding and lets the
 * toolbar's navigation button close the activity, while the layout supplies the content.
 */
package com.android.knowme.ui.uimodules.mine.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

public class IntimityActivity extends BaseActivity {

	@BindView(R.id.toolbar) Toolbar toolbar;

	@Override protected void initViews() {
		ImmersionModeUtil.setStatusBar(this,false);
		// Replaces only the toolbar's top padding with the SystemUtils.getStateBar2 value; the
		// other sides keep their layout padding.
		toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
				toolbar.getPaddingRight(), toolbar.getPaddingBottom());
	}

	private void onBackClick(View view) {
		finish();
	}

	@Override protected void initListeners() {
		// The navigation icon finishes the activity through onBackClick.
		toolbar.setNavigationOnClickListener(view -> onBackClick(view));
	}

	@Override public int getLayoutId() {
		return R.layout.activity_intimity;
	}
}
