/*
 * Connects the six view fields of a MyCouponAdapter.Holder to views in its row and sets them back
 * to null on unbind.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class MyCouponAdapter$Holder_ViewBinding implements Unbinder {
  private MyCouponAdapter.Holder target;

  @UiThread
  public MyCouponAdapter$Holder_ViewBinding(MyCouponAdapter.Holder target, View source) {
    this.target = target;

    // Looks up each view by id and checks its class, throwing with the field name if a view is
    // absent or of another class. Both coupon row layouts are bound through this class, so both
    // must contain all six ids.
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txtBuyType = Utils.findRequiredViewAsType(source, R.id.txt_buy_type, "field 'txtBuyType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.presentedBtn = Utils.findRequiredViewAsType(source, R.id.presented_btn, "field 'presentedBtn'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_bg, "field 'rlItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.Holder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the holder no longer references the row's views.
    target.source = null;
    target.title = null;
    target.txtBuyType = null;
    target.txtDate = null;
    target.presentedBtn = null;
    target.rlItem = null;
  }
}
