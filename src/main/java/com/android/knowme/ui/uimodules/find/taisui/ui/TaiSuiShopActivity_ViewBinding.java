/*
 * Binds the back button and background image of TaiSuiShopActivity, by default from the window's
 * decor view, so the content view must be set first. unbind clears both fields once and throws on
 * any later call.
 */
package com.android.knowme.ui.uimodules.find.taisui.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TaiSuiShopActivity_ViewBinding implements Unbinder {
  private TaiSuiShopActivity target;

  @UiThread
  public TaiSuiShopActivity_ViewBinding(TaiSuiShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaiSuiShopActivity_ViewBinding(TaiSuiShopActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not an ImageView.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    target.shopBg = Utils.findRequiredViewAsType(source, R.id.shop_bg, "field 'shopBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaiSuiShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.shopBg = null;
  }
}
