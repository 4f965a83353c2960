/*
 * Binds TurnCard's count text view from the card's root view on construction and clears it on
 * unbind, which may run only once.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TurnCard_ViewBinding implements Unbinder {
  private TurnCard target;

  @UiThread
  public TurnCard_ViewBinding(TurnCard target, View source) {
    this.target = target;

    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnCard target = this.target;
    // A null target means unbind already ran, so the second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCount = null;
  }
}
