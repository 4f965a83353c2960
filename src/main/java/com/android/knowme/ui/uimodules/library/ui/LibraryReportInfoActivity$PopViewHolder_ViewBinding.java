/*
 * Binds the coupon popup's three views into a LibraryReportInfoActivity.PopViewHolder: the
 * constructor looks each one up by id in the given view, checks its class and stores it in the
 * holder's field. unbind clears those fields and the stored target. It works once; a second call
 * finds the target null and throws IllegalStateException.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LibraryReportInfoActivity$PopViewHolder_ViewBinding implements Unbinder {
  private LibraryReportInfoActivity.PopViewHolder target;

  @UiThread
  public LibraryReportInfoActivity$PopViewHolder_ViewBinding(
      LibraryReportInfoActivity.PopViewHolder target, View source) {
    this.target = target;

    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    target.couponContent = Utils.findRequiredViewAsType(source, R.id.couponContent, "field 'couponContent'", TextView.class);
    target.popup_bg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popup_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryReportInfoActivity.PopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;
    target.couponContent = null;
    target.popup_bg = null;
  }
}
