/*
 * Binds NameRecommendActivity's toolbar field to the layout view with id toolbar, and clears it
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if that view is absent or is not a Toolbar.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameRecommendActivity_ViewBinding implements Unbinder {
  private NameRecommendActivity target;

  @UiThread
  public NameRecommendActivity_ViewBinding(NameRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameRecommendActivity_ViewBinding(NameRecommendActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameRecommendActivity target = this.target;
    // unbind works only once: it nulls target first, so a second call throws instead of touching
    // the cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
