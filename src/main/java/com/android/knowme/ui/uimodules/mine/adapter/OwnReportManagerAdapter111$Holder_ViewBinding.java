/*
 * Binds the nine views of an OwnReportManagerAdapter111 row holder from its item view, and clears
 * them again on unbind. The constructor looks up each view by id inside the given source view,
 * casts it to the declared type and stores it in the holder's package-visible field. unbind nulls
 * the same fields and can run once. ButterKnife.bind in the holder's constructor reaches this
 * class through the holder's binary class name.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.slidelayout.SlideLayout;

public class OwnReportManagerAdapter111$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null so that a second call can be detected.
   */
  private OwnReportManagerAdapter111.Holder target;

  @UiThread
  public OwnReportManagerAdapter111$Holder_ViewBinding(OwnReportManagerAdapter111.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.txtDoubt = Utils.findRequiredViewAsType(source, R.id.txt_doubt, "field 'txtDoubt'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.txtContentTime = Utils.findRequiredViewAsType(source, R.id.txt_content_time, "field 'txtContentTime'", TextView.class);
    target.txtBuyType = Utils.findRequiredViewAsType(source, R.id.txt_buy_type, "field 'txtBuyType'", TextView.class);
    target.txtBuyNum = Utils.findRequiredViewAsType(source, R.id.txt_buy_num, "field 'txtBuyNum'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_bg, "field 'rlItem'", ConstraintLayout.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.timeItemLlHidden = Utils.findRequiredViewAsType(source, R.id.time_item_ll_hidden, "field 'timeItemLlHidden'", LinearLayout.class);
    target.slSlide = Utils.findRequiredViewAsType(source, R.id.sl_slide, "field 'slSlide'", SlideLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnReportManagerAdapter111.Holder target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer points at views of the inflated row
    // layout.
    target.txtDoubt = null;
    target.ivSex = null;
    target.txtContentTime = null;
    target.txtBuyType = null;
    target.txtBuyNum = null;
    target.rlItem = null;
    target.itemDelete = null;
    target.timeItemLlHidden = null;
    target.slSlide = null;
  }
}
