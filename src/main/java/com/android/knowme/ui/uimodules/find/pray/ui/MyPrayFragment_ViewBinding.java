/*
 * Binds MyPrayFragment's single RecyclerView from the given root view and clears it on unbind.
 * There is no one-argument constructor, so the caller must pass the fragment's inflated view.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class MyPrayFragment_ViewBinding implements Unbinder {
  private MyPrayFragment target;

  @UiThread
  public MyPrayFragment_ViewBinding(MyPrayFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrayFragment target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
