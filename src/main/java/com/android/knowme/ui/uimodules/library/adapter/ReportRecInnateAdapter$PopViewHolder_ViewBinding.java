/*
 * ButterKnife binding for the coupon popup's PopViewHolder: the constructor looks up the share
 * button, the coupon text and the background layout in the popup view, and unbind() nulls all
 * three fields.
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

public class ReportRecInnateAdapter$PopViewHolder_ViewBinding implements Unbinder {
  private ReportRecInnateAdapter.PopViewHolder target;

  @UiThread
  public ReportRecInnateAdapter$PopViewHolder_ViewBinding(ReportRecInnateAdapter.PopViewHolder target,
      View source) {
    this.target = target;

    // The popup layout must contain all three ids, or the lookup throws.
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    target.couponContent = Utils.findRequiredViewAsType(source, R.id.couponContent, "field 'couponContent'", TextView.class);
    target.popup_bg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popup_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecInnateAdapter.PopViewHolder target = this.target;
    // A repeated unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;
    target.couponContent = null;
    target.popup_bg = null;
  }
}
