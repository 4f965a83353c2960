/*
 * Fills and releases the view fields of one OwnPayAlreadyAdapter111.Holder. The constructor
 * resolves nine view ids from the inflated row and assigns each view to its holder field. unbind
 * nulls the same fields and refuses a second call.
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

public class OwnPayAlreadyAdapter111$Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the views were already released.
   */
  private OwnPayAlreadyAdapter111.Holder target;

  @UiThread
  public OwnPayAlreadyAdapter111$Holder_ViewBinding(OwnPayAlreadyAdapter111.Holder target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when an id is missing from the row or
    // points to a view of another type. The row must supply every id listed.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtDoubt = Utils.findRequiredViewAsType(source, R.id.txt_doubt, "field 'txtDoubt'", TextView.class);
    target.txtBuyType = Utils.findRequiredViewAsType(source, R.id.txt_buy_type, "field 'txtBuyType'", TextView.class);
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.txt_buy_num, "field 'txtBuyNum'", TextView.class);
    target.txtBuy = Utils.findRequiredViewAsType(source, R.id.txt_buy, "field 'txtBuy'", TextView.class);
    // A plain View field, so this lookup checks presence only and applies no cast.
    target.rlItem = Utils.findRequiredView(source, R.id.rl_item_bg, "field 'rlItem'");
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.timeItemLlHidden = Utils.findRequiredViewAsType(source, R.id.time_item_ll_hidden, "field 'timeItemLlHidden'", LinearLayout.class);
    target.slSlide = Utils.findRequiredViewAsType(source, R.id.sl_slide, "field 'slSlide'", SlideLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnPayAlreadyAdapter111.Holder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even a partial run leaves this binding marked as
    // released.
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
