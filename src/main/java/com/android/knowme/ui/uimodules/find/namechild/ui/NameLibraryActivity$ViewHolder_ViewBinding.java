/*
 * Binds a ViewHolder to the pay popup layout: four required views are found by id, cast and
 * assigned to the holder. unbind later nulls them and drops the target, so a second call throws.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameLibraryActivity$ViewHolder_ViewBinding implements Unbinder {
  private NameLibraryActivity.ViewHolder target;

  @UiThread
  public NameLibraryActivity$ViewHolder_ViewBinding(NameLibraryActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // popup_bg is bound as a ConstraintLayout here while the share popup binds the same id as an
    // ImageView; each lookup searches only its own source view, so both layouts can reuse the id.
    target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameLibraryActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiXinPay = null;
    target.alPay = null;
    target.cardView = null;
    target.popupBg = null;
  }
}
