/*
 * Binds the four views of the fragment's pay popup holder: the constructor looks each one up by id
 * in the given view and stores it on the target, and unbind releases them. The lookups throw if an
 * id is absent, so the popup layout must hold all four. The holder reference doubles as a flag, so
 * a second unbind call fails instead of silently doing nothing.
 */
package com.android.knowme.ui.uimodules.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class RecommendFragment$ViewHolder_ViewBinding implements Unbinder {
  private RecommendFragment.ViewHolder holder;

  @UiThread
  public RecommendFragment$ViewHolder_ViewBinding(RecommendFragment.ViewHolder target,
      View source) {
    this.holder = target;

    target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first, so the holder's views are released even
    // though this instance keeps living.
    RecommendFragment.ViewHolder holder = this.holder;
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
