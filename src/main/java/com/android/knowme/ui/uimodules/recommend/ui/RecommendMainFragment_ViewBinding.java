/*
 * Binds RecommendMainFragment's recMainRec to the required RecyclerView with that id inside the
 * given root, and clears it on unbind. A second unbind throws IllegalStateException because the
 * target has already been dropped.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class RecommendMainFragment_ViewBinding implements Unbinder {
  private RecommendMainFragment target;

  @UiThread
  public RecommendMainFragment_ViewBinding(RecommendMainFragment target, View source) {
    this.target = target;

    target.recMainRec = Utils.findRequiredViewAsType(source, R.id.recMainRec, "field 'recMainRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMainRec = null;
  }
}
