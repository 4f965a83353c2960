/*
 * Binds the report screen's toolbar, text views, tabs, pager and app bar into the fields of a
 * ReportMainActivityNew, and clears them again on unbind. The one-argument constructor looks
 * everything up under the activity's window decor view, while the two-argument one takes any root
 * view. Each lookup must find a view of the expected type under its id. After unbind the instance
 * cannot be used again.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class ReportMainActivityNew_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared, which is how a second
   * unbind call is detected.
   */
  private ReportMainActivityNew target;

  @UiThread
  public ReportMainActivityNew_ViewBinding(ReportMainActivityNew target) {
    // Uses the window's decor view as the root so that ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportMainActivityNew_ViewBinding(ReportMainActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name only labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_info_hint, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.baziTv = Utils.findRequiredViewAsType(source, R.id.bazi, "field 'baziTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreTv'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", CollapsingToolbarLayout.class);
    target.appbar =  Utils.findRequiredViewAsType(source,R.id.appbar,"field 'appbar'", AppBarLayout.class);
    target.cons = Utils.findRequiredViewAsType(source,R.id.cons,"field 'cons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportMainActivityNew target = this.target;
    // Rejects a second unbind, since the target reference was dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding itself no longer holds the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.nameTv = null;
    target.dateTv = null;
    target.star = null;
    target.baziTv = null;
    target.scoreTv = null;
    target.tab = null;
    target.vp = null;
    target.coll = null;
    target.appbar = null;
    target.cons = null;
  }
}
