/*
 * Binds the pay popup holder's four views and releases them later. The constructor looks up each
 * required view under the given root by id and casts it to its field's type. unbind clears those
 * fields so the holder stops referencing them.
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

public class LibraryReportIntroduceActivity$ViewHolder_ViewBinding implements Unbinder {
  private LibraryReportIntroduceActivity.ViewHolder target;

  @UiThread
  public LibraryReportIntroduceActivity$ViewHolder_ViewBinding(
      LibraryReportIntroduceActivity.ViewHolder target, View source) {
    this.target = target;

    target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryReportIntroduceActivity.ViewHolder target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind call fails
    // here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiXinPay = null;
    target.alPay = null;
    target.cardView = null;
    target.popupBg = null;
  }
}
