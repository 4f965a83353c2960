/*
 * Finds the three views of a BirthdayCard under the card's root view and stores them in its
 * fields. unbind nulls those fields again and can run only once.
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

/**
 * Binds title, content and image views of a BirthdayCard.
 */
public class BirthdayCard_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to record that the bindings are cleared.
   */
  private BirthdayCard target;

  @UiThread
  public BirthdayCard_ViewBinding(BirthdayCard target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the card layout or the
    // view has a different class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.coutentTv = Utils.findRequiredViewAsType(source, R.id.coutent, "field 'coutentTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayCard target = this.target;
    // Calling unbind a second time throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.coutentTv = null;
    target.img = null;
  }
}
