/*
 * Binds the pay popup's views (two payment option labels, the card and the background) into an
 * OwnBrowseRecordActivity.ViewHolder. No listeners are attached here, because the holder sets its
 * own. unbind nulls the four fields and throws if it is called again.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class OwnBrowseRecordActivity$ViewHolder_ViewBinding implements Unbinder {
  private OwnBrowseRecordActivity.ViewHolder target;

  @UiThread
  public OwnBrowseRecordActivity$ViewHolder_ViewBinding(OwnBrowseRecordActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source, so the inflated popup layout must
    // contain all four views.
    target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnBrowseRecordActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiXinPay = null;
    target.alPay = null;
    target.cardView = null;
    target.popupBg = null;
  }
}
