/*
 * Binds the toolbar and progress bar of NameProgressActivity from a view tree, and clears both
 * again on unbind. Each lookup through butterknife's Utils fails when the id is absent or has the
 * wrong type. unbind may run only once; a second call throws.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameProgressActivity_ViewBinding implements Unbinder {
  private NameProgressActivity activity;

  @UiThread
  public NameProgressActivity_ViewBinding(NameProgressActivity activity) {
    // Without an explicit root, the activity window's decor view is used.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NameProgressActivity_ViewBinding(NameProgressActivity activity, View source) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameProgressActivity target = this.activity;
    // A second unbind hits the cleared activity reference and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbar = null;
    target.progressBar = null;
  }
}
