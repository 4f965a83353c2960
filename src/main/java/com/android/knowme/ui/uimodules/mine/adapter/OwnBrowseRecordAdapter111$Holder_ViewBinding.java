/*
 * Connects a browse-record row holder to its views. The constructor looks up eleven child views of
 * the row by resource id, checks each against the expected class, including a SlideLayout, and
 * stores them in the holder's fields. unbind clears target first and throws IllegalStateException
 * if it was already cleared. It then sets every field to null, so it can run once per binding.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.slidelayout.SlideLayout;

public class OwnBrowseRecordAdapter111$Holder_ViewBinding implements Unbinder {
  private OwnBrowseRecordAdapter111.Holder target;

  @UiThread
  public OwnBrowseRecordAdapter111$Holder_ViewBinding(OwnBrowseRecordAdapter111.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or the view there has a different class.
    // The inflated layout must therefore contain every id listed here, each with the matching view
    // class.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtDoubt = Utils.findRequiredViewAsType(source, R.id.txt_doubt, "field 'txtDoubt'", TextView.class);
    target.txtContentTime = Utils.findRequiredViewAsType(source, R.id.txt_content_time, "field 'txtContentTime'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtBuyType = Utils.findRequiredViewAsType(source, R.id.txt_buy_type, "field 'txtBuyType'", TextView.class);
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.txt_buy_num, "field 'txtBuyNum'", TextView.class);
    target.txtBuy = Utils.findRequiredViewAsType(source, R.id.txt_buy, "field 'txtBuy'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_bg, "field 'rlItem'", RelativeLayout.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.timeItemLlHidden = Utils.findRequiredViewAsType(source, R.id.time_item_ll_hidden, "field 'timeItemLlHidden'", LinearLayout.class);
    target.slSlide = Utils.findRequiredViewAsType(source, R.id.sl_slide, "field 'slSlide'", SlideLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnBrowseRecordAdapter111.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields ensures that a repeated call reaches the exception
    // above.
    this.target = null;

    target.imgIcon = null;
    target.txtDoubt = null;
    target.txtContentTime = null;
    target.txtContent = null;
    target.txtBuyType = null;
    target.txtBuyNum = null;
    target.txtBuy = null;
    target.rlItem = null;
    target.itemDelete = null;
    target.timeItemLlHidden = null;
    target.slSlide = null;
  }
}
