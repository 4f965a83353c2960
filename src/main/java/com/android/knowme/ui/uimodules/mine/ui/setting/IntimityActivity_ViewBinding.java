/*
 * Binds IntimityActivity's single toolbar field from its layout and clears it in unbind. When only
 * the activity is given, binding runs against its window decor view.
 */
package com.android.knowme.ui.uimodules.mine.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class IntimityActivity_ViewBinding implements Unbinder {
	private IntimityActivity target;

	@UiThread public IntimityActivity_ViewBinding(IntimityActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread public IntimityActivity_ViewBinding(IntimityActivity target, View source) {
		this.target = target;

		// Throws if the layout has no toolbar id or that view is not an androidx Toolbar; the
		// quoted text names the field in the error.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override @CallSuper public void unbind() {
		IntimityActivity target = this.target;
		// A second unbind fails here because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
	}
}
