/*
 * Links the cons ConstraintLayout of a ReportRecYearAdapter.ImgHolder to the view with id cons in
 * its row, and clears that link in unbind. The holder attaches its click listener to cons right
 * after binding, so this lookup must succeed first.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class ReportRecYearAdapter$ImgHolder_ViewBinding implements Unbinder {
  private ReportRecYearAdapter.ImgHolder target;

  @UiThread
  public ReportRecYearAdapter$ImgHolder_ViewBinding(ReportRecYearAdapter.ImgHolder target,
      View source) {
    this.target = target;

    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecYearAdapter.ImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cons = null;
  }
}
