/*
 * Looks up TaiSuiCard's title, content and image views by id under the card's root view and
 * assigns them into its fields, then nulls those fields again on unbind.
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

public class TaiSuiCard_ViewBinding implements Unbinder {
  private TaiSuiCard target;

  @UiThread
  public TaiSuiCard_ViewBinding(TaiSuiCard target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.coutentTv = Utils.findRequiredViewAsType(source, R.id.coutent, "field 'coutentTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaiSuiCard target = this.target;
    // Unbind works once: target is cleared before the fields, so any later call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.coutentTv = null;
    target.img = null;
  }
}
