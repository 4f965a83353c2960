/*
 * Looks up the prayer card's name, date, count and image views by id and clears them on unbind; a
 * second unbind throws IllegalStateException.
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

public class OfiPrayCard_ViewBinding implements Unbinder {
  private OfiPrayCard target;

  @UiThread
  public OfiPrayCard_ViewBinding(OfiPrayCard target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout needs
    // all four.
    target.cardPrayName = Utils.findRequiredViewAsType(source, R.id.card_pray_name, "field 'cardPrayName'", TextView.class);
    target.cardPrayDate = Utils.findRequiredViewAsType(source, R.id.card_pray_date, "field 'cardPrayDate'", TextView.class);
    target.cardPrayCount = Utils.findRequiredViewAsType(source, R.id.card_pray_count, "field 'cardPrayCount'", TextView.class);
    target.cardPrayImg = Utils.findRequiredViewAsType(source, R.id.card_pray_img, "field 'cardPrayImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfiPrayCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind again fails at the check above.
    this.target = null;

    target.cardPrayName = null;
    target.cardPrayDate = null;
    target.cardPrayCount = null;
    target.cardPrayImg = null;
  }
}
