/*
 * Binds EntropySubMeActivity's six view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * one searches any given root. Each lookup is required and typed, so a missing id or a view of
 * another class fails during binding instead of leaving a null field.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class EntropySubMeActivity_ViewBinding implements Unbinder {
  private EntropySubMeActivity target;

  @UiThread
  public EntropySubMeActivity_ViewBinding(EntropySubMeActivity target) {
    // Using the decor view as the root lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntropySubMeActivity_ViewBinding(EntropySubMeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    target.mRlDateSelect = Utils.findRequiredViewAsType(source, R.id.rl_date_select, "field 'mRlDateSelect'", RelativeLayout.class);
    target.mTxtEntropyDate = Utils.findRequiredViewAsType(source, R.id.txt_entropy_date, "field 'mTxtEntropyDate'", TextView.class);
    target.line_nodata = Utils.findRequiredViewAsType(source, R.id.line_nodata, "field 'line_nodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntropySubMeActivity target = this.target;
    // unbind may run only once: target is dropped here, so a second call throws
    // IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.scrollView = null;
    target.mRlDateSelect = null;
    target.mTxtEntropyDate = null;
    target.line_nodata = null;
  }
}
