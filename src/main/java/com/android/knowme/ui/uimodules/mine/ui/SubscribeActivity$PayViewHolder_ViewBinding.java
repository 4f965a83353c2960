/*
 * Binds the four views of the payment popup into a PayViewHolder and later releases them. The
 * constructor finds each view by id inside source and assigns it to the matching holder field.
 * unbind clears the holder reference before the fields, so a second call throws
 * IllegalStateException instead of running again.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class SubscribeActivity$PayViewHolder_ViewBinding implements Unbinder {
  private SubscribeActivity.PayViewHolder holder;

  @UiThread
  public SubscribeActivity$PayViewHolder_ViewBinding(SubscribeActivity.PayViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    holder.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    holder.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    holder.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    holder.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity.PayViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.weiXinPay = null;
    holder.alPay = null;
    holder.cardView = null;
    holder.popupBg = null;
  }
}
