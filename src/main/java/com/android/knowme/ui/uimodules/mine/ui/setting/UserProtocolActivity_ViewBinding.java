/*
 * Binds UserProtocolActivity's toolbar into the mSettingToobar field and clears it in unbind. When
 * only the activity is given, binding runs against its window decor view.
 */
package com.android.knowme.ui.uimodules.mine.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
	private UserProtocolActivity target;

	@UiThread
	public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserProtocolActivity_ViewBinding(final UserProtocolActivity target, View source) {
		this.target = target;
		// Throws if the layout has no toolbar id or that view is not an androidx Toolbar; the
		// quoted text names the field in the error.
		target.mSettingToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSettingToobar'",Toolbar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserProtocolActivity target = this.target;
		// A second unbind fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mSettingToobar = null;
	}
}
