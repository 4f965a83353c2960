/*
 * Wires the views of one liked-topic row into an OwnLoveAdapter111.Holder and clears them again.
 * The constructor looks up each view id in the row and stores the view in the matching holder
 * field. unbind nulls those same fields and may run only once per binding.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.slidelayout.SlideLayout;

public class OwnLoveAdapter111$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OwnLoveAdapter111.Holder target;

  @UiThread
  public OwnLoveAdapter111$Holder_ViewBinding(OwnLoveAdapter111.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent from the row or the
    // view has another type. The row layout must therefore contain all nine ids.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtDoubt = Utils.findRequiredViewAsType(source, R.id.txt_doubt, "field 'txtDoubt'", TextView.class);
    target.txtBuyType = Utils.findRequiredViewAsType(source, R.id.txt_buy_type, "field 'txtBuyType'", TextView.class);
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.txt_buy_num, "field 'txtBuyNum'", TextView.class);
    target.txtBuy = Utils.findRequiredViewAsType(source, R.id.txt_buy, "field 'txtBuy'", TextView.class);
    // rlItem is declared as a plain View, so this lookup needs no type cast.
    target.rlItem = Utils.findRequiredView(source, R.id.rl_item_bg, "field 'rlItem'");
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.timeItemLlHidden = Utils.findRequiredViewAsType(source, R.id.time_item_ll_hidden, "field 'timeItemLlHidden'", LinearLayout.class);
    target.slSlide = Utils.findRequiredViewAsType(source, R.id.sl_slide, "field 'slSlide'", SlideLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnLoveAdapter111.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the state check above fails on any later call.
    this.target = null;

    target.imgIcon = null;
    target.txtDoubt = null;
    target.txtBuyType = null;
    target.txtBuyNum = null;
    target.txtBuy = null;
    target.rlItem = null;
    target.itemDelete = null;
    target.timeItemLlHidden = null;
    target.slSlide = null;
  }
}
