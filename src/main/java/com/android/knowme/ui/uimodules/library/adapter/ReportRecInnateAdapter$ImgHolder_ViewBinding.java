/*
 * ButterKnife binding for ImgHolder: the constructor finds the R.id.cons view and stores it as a
 * ConstraintLayout in the holder's cons field, and unbind() clears that field.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class ReportRecInnateAdapter$ImgHolder_ViewBinding implements Unbinder {
  private ReportRecInnateAdapter.ImgHolder target;

  @UiThread
  public ReportRecInnateAdapter$ImgHolder_ViewBinding(ReportRecInnateAdapter.ImgHolder target,
      View source) {
    this.target = target;

    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecInnateAdapter.ImgHolder target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cons = null;
  }
}
