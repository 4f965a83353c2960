/*
 * Binds the share button, coupon text and background container of the adapter's coupon popup
 * holder to views in the inflated popup layout, and nulls them in unbind. The holder's constructor
 * sets texts and click listeners on all three right after binding, so each id must be present in
 * that layout.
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

public class ReportRecYearAdapter$PopViewHolder_ViewBinding implements Unbinder {
  private ReportRecYearAdapter.PopViewHolder target;

  @UiThread
  public ReportRecYearAdapter$PopViewHolder_ViewBinding(ReportRecYearAdapter.PopViewHolder target,
      View source) {
    this.target = target;

    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    target.couponContent = Utils.findRequiredViewAsType(source, R.id.couponContent, "field 'couponContent'", TextView.class);
    target.popup_bg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popup_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecYearAdapter.PopViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the popup's bindings can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;
    target.couponContent = null;
    target.popup_bg = null;
  }
}
