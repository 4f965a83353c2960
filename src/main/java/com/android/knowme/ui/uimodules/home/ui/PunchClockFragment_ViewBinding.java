/*
 * Binds the fragment's rec field to the RecyclerView with id rec under the given source view,
 * failing if it is missing or of the wrong type; unbind clears that field. unbind may run only
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class PunchClockFragment_ViewBinding implements Unbinder {
  private PunchClockFragment target;

  @UiThread
  public PunchClockFragment_ViewBinding(PunchClockFragment target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
