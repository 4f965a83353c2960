/*
 * Finds the RecyclerView with id rec under the given root view and assigns it to
 * HabitFragment.rec; unbind nulls the field again. A second unbind throws. There is only a
 * two-argument constructor, so the caller must pass the fragment's root view.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class HabitFragment_ViewBinding implements Unbinder {
  private HabitFragment target;

  @UiThread
  public HabitFragment_ViewBinding(HabitFragment target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
