/*
 * Binds the four views of the payment popup (the two payment option labels, the card and the
 * background layout) onto a SubscibeIntroduceActivity.ViewHolder. Each view is looked up by id
 * under the popup's root view, and binding fails if one is missing or has the wrong type. unbind
 * nulls those fields and may be called only once; a second call throws IllegalStateException.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class SubscibeIntroduceActivity$ViewHolder_ViewBinding implements Unbinder {
  private SubscibeIntroduceActivity.ViewHolder target;

  /**
   * Reached from the ViewHolder constructor through ButterKnife.bind, before bindListeners uses
   * these fields.
   */
  @UiThread
  public SubscibeIntroduceActivity$ViewHolder_ViewBinding(SubscibeIntroduceActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscibeIntroduceActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiXinPay = null;
    target.alPay = null;
    target.cardView = null;
    target.popupBg = null;
  }
}
