/*
 * Fills the bound view fields of a BuyGiftCardActivity by looking up each view id under a root
 * view, and clears them again on unbind. One constructor uses the activity's window decor view as
 * the root, and the other accepts any root. The instance holds the activity only until unbind,
 * which may be called once.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class BuyGiftCardActivity_ViewBinding implements Unbinder {
  private BuyGiftCardActivity target;

  @UiThread
  public BuyGiftCardActivity_ViewBinding(BuyGiftCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGiftCardActivity_ViewBinding(BuyGiftCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view is not of the given
    // class; the quoted text names the field in that error.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGiftCardActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rv = null;
  }
}
