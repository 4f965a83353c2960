/*
 * Connects the btn TextView of a ReportRecYearAdapter.BtnHolder to the view with id btn in the
 * given row, and removes that reference again in unbind.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class ReportRecYearAdapter$BtnHolder_ViewBinding implements Unbinder {
  private ReportRecYearAdapter.BtnHolder target;

  @UiThread
  public ReportRecYearAdapter$BtnHolder_ViewBinding(ReportRecYearAdapter.BtnHolder target,
      View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecYearAdapter.BtnHolder target = this.target;
    // The holder reference is cleared before its field, so a second unbind finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
  }
}
