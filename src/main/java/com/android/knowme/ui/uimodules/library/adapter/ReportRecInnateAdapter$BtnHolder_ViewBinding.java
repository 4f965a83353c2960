/*
 * ButterKnife binding for BtnHolder: the constructor finds the R.id.btn view in the item view and
 * stores it as a TextView in the holder's btn field, and unbind() clears that field again.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class ReportRecInnateAdapter$BtnHolder_ViewBinding implements Unbinder {
  private ReportRecInnateAdapter.BtnHolder target;

  @UiThread
  public ReportRecInnateAdapter$BtnHolder_ViewBinding(ReportRecInnateAdapter.BtnHolder target,
      View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecInnateAdapter.BtnHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
  }
}
