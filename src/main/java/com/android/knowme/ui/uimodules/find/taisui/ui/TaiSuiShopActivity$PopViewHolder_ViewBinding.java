/*
 * Binds the share button and background container of the shop popup into
 * TaiSuiShopActivity.PopViewHolder and clears them on unbind. The constructor throws if either id
 * is missing from the popup view. unbind works once, because it clears the target before clearing
 * the fields, so a second call throws.
 */
package com.android.knowme.ui.uimodules.find.taisui.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TaiSuiShopActivity$PopViewHolder_ViewBinding implements Unbinder {
  private TaiSuiShopActivity.PopViewHolder target;

  @UiThread
  public TaiSuiShopActivity$PopViewHolder_ViewBinding(TaiSuiShopActivity.PopViewHolder target,
      View source) {
    this.target = target;

    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    target.popup_bg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popup_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaiSuiShopActivity.PopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareBtn = null;
    target.popup_bg = null;
  }
}
