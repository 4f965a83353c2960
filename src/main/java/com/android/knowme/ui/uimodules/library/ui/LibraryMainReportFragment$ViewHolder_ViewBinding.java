/*
 * Wires the pay popup's four views into a ViewHolder: the constructor finds each one by id inside
 * the given source view and stores it in the holder's field. unbind sets those fields back to null
 * so the holder no longer references the views.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LibraryMainReportFragment$ViewHolder_ViewBinding implements Unbinder {
  private LibraryMainReportFragment.ViewHolder target;

  @UiThread
  public LibraryMainReportFragment$ViewHolder_ViewBinding(LibraryMainReportFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type, so a
    // popup layout missing any of these ids fails here, at construction.
    target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryMainReportFragment.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiXinPay = null;
    target.alPay = null;
    target.cardView = null;
    target.popupBg = null;
  }
}
