/*
 * Binds the four views of the payment popup's holder by resource id and clears them again. The
 * constructor fills the holder's fields and unbind nulls them. A binding can be cleared only once.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class UnNameShareDetailActivity$ViewHolder_ViewBinding implements Unbinder 
{
  private UnNameShareDetailActivity.ViewHolder target;
  
  @UiThread
  public UnNameShareDetailActivity$ViewHolder_ViewBinding(UnNameShareDetailActivity.ViewHolder target, View source)
  {
    this.target = target;
    // Each lookup throws if source has no view with that id or the view has another type, so the
    // popup layout must contain all four.
    target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    UnNameShareDetailActivity.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping target before nulling the fields makes any second unbind call fail at the check
    // above instead of silently repeating.
    this.target = null;
    target.weiXinPay = null;
    target.alPay = null;
    target.cardView = null;
    target.popupBg = null;
  }
}
