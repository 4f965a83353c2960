/*
 * Binds PrayCard's five view fields to the views with matching ids under the given root, and
 * unbind clears them again. findRequiredViewAsType fails when a view is missing or of another
 * type, naming the field in its message.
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

public class PrayCard_ViewBinding implements Unbinder {
  private PrayCard target;

  @UiThread
  public PrayCard_ViewBinding(PrayCard target, View source) {
    this.target = target;

    target.cardPrayName = Utils.findRequiredViewAsType(source, R.id.card_pray_name, "field 'cardPrayName'", TextView.class);
    target.cardPrayDate = Utils.findRequiredViewAsType(source, R.id.card_pray_date, "field 'cardPrayDate'", TextView.class);
    target.cardPrayContent = Utils.findRequiredViewAsType(source, R.id.card_pray_content, "field 'cardPrayContent'", TextView.class);
    target.cardPrayCount = Utils.findRequiredViewAsType(source, R.id.card_pray_count, "field 'cardPrayCount'", TextView.class);
    target.cardPrayImg = Utils.findRequiredViewAsType(source, R.id.card_pray_img, "field 'cardPrayImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayCard target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardPrayName = null;
    target.cardPrayDate = null;
    target.cardPrayContent = null;
    target.cardPrayCount = null;
    target.cardPrayImg = null;
  }
}
