/*
 * Binds seven views of LibraryReportInfoNewActivity, among them a RecyclerView, into the
 * activity's fields with ButterKnife, and nulls them again on unbind. No click listeners are
 * wired, so the binding holds only the activity, and unbind only clears fields.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class LibraryReportInfoNewActivity_ViewBinding implements Unbinder {
  private LibraryReportInfoNewActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public LibraryReportInfoNewActivity_ViewBinding(LibraryReportInfoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if its id is missing or of another type, which stops
   * binding at that field.
   */
  @UiThread
  public LibraryReportInfoNewActivity_ViewBinding(LibraryReportInfoNewActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryReportInfoNewActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.cons = null;
    target.toolbar = null;
    target.coll = null;
    target.appbar = null;
    target.rec = null;
  }
}
