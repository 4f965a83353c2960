/*
 * Connects a RecHolder to its inflated layout. The constructor looks up the required view with id
 * rec_main_item_rec and stores it as the holder's RecyclerView field rec. unbind reverses this.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class RecommendMainRecAdapter$RecHolder_ViewBinding implements Unbinder {
  private RecommendMainRecAdapter.RecHolder target;

  @UiThread
  public RecommendMainRecAdapter$RecHolder_ViewBinding(RecommendMainRecAdapter.RecHolder target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec_main_item_rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMainRecAdapter.RecHolder target = this.target;
    // Throws on a repeated unbind, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
