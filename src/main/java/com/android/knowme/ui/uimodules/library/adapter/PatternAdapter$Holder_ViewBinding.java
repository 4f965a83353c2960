/*
 * Connects a PatternAdapter.Holder to its item layout: the constructor looks up the title and
 * count TextViews in the source view and stores them in the holder's two fields, and unbind clears
 * those fields again.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class PatternAdapter$Holder_ViewBinding implements Unbinder {
  private PatternAdapter.Holder target;

  @UiThread
  public PatternAdapter$Holder_ViewBinding(PatternAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout has no view with that id, so a mismatched layout is
    // caught when the row is created, not when it is bound.
    target.recItemName = Utils.findRequiredViewAsType(source, R.id.title, "field 'recItemName'", TextView.class);
    target.recItemDate = Utils.findRequiredViewAsType(source, R.id.count, "field 'recItemDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatternAdapter.Holder target = this.target;
    // Nulling target below makes any second unbind call end up here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recItemName = null;
    target.recItemDate = null;
  }
}
