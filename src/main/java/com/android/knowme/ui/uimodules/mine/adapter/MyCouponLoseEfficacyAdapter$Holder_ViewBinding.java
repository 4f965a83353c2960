/*
 * Connects a coupon row holder to its views. The constructor looks up six child views of the row
 * by resource id, checks each against the expected view class and stores it in a holder field;
 * unbind later sets those fields to null. Binding must happen before the holder reads any field,
 * and unbind may run only once per binding.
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

public class MyCouponLoseEfficacyAdapter$Holder_ViewBinding implements Unbinder {
  private MyCouponLoseEfficacyAdapter.Holder target;

  @UiThread
  public MyCouponLoseEfficacyAdapter$Holder_ViewBinding(MyCouponLoseEfficacyAdapter.Holder target,
      View source) {
    this.target = target;

    // The string names the field, so that a failed lookup can say which binding was missing or had
    // the wrong type.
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
    MyCouponLoseEfficacyAdapter.Holder target = this.target;
    // Clearing target before the fields means a second unbind throws instead of quietly setting
    // the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.source = null;
    target.title = null;
    target.txtBuyType = null;
    target.txtDate = null;
    target.presentedBtn = null;
    target.rlItem = null;
  }
}
