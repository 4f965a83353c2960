/*
 * Attaches the three views of the coupon popup to LibraryReportInfeRecAdapter.PopViewHolder and
 * clears them on unbind, which can run only once.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LibraryReportInfeRecAdapter$PopViewHolder_ViewBinding implements Unbinder {
  private LibraryReportInfeRecAdapter.PopViewHolder target;

  @UiThread
  public LibraryReportInfeRecAdapter$PopViewHolder_ViewBinding(
      LibraryReportInfeRecAdapter.PopViewHolder target, View source) {
    this.target = target;

    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    target.couponContent = Utils.findRequiredViewAsType(source, R.id.couponContent, "field 'couponContent'", TextView.class);
    // popup_bg must be a LinearLayout in pop_report_get_coupon, or the lookup throws when the
    // popup holder is built.
    target.popup_bg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popup_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryReportInfeRecAdapter.PopViewHolder target = this.target;
    // Throws on a repeated unbind, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;
    target.couponContent = null;
    target.popup_bg = null;
  }
}
