/*
 * Wires two views of a SolarTermsCard from the card's root view when it is constructed, and undoes
 * that wiring on unbind, after which a second unbind throws.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class SolarTermsCard_ViewBinding implements Unbinder {
  private SolarTermsCard target;

  @UiThread
  public SolarTermsCard_ViewBinding(SolarTermsCard target, View source) {
    this.target = target;

    // A required lookup: if the id is absent or the view is not an ImageView, it throws, and the
    // quoted field text goes into the message.
    target.solarBg = Utils.findRequiredViewAsType(source, R.id.iv_solar_bg, "field 'solarBg'", ImageView.class);
    target.shareHint = Utils.findRequiredViewAsType(source, R.id.share_hint, "field 'shareHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolarTermsCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.solarBg = null;
    target.shareHint = null;
  }
}
