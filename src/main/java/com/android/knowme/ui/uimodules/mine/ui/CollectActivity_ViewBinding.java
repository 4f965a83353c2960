/*
 * Fills the five bound view fields of a CollectActivity from a root view and nulls them on unbind.
 * The single-argument constructor uses the window decor view as that root. Any missing id or wrong
 * view type makes construction throw, and unbind may run only once.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.google.android.material.tabs.TabLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Binding through the decor view requires the activity's content view to be set already, or
    // the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Bindings here follow a different order from the field declarations; each lookup is
    // independent, so the order has no effect.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind always stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBackIv = null;
    target.toolbar = null;
    target.tab = null;
    target.vp = null;
    target.toolbarTitle = null;
  }
}
