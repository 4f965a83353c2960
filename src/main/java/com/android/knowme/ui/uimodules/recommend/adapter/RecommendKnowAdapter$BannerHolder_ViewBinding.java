/*
 * Fills the banner holder's RecyclerView field from the row view on construction, and clears it
 * again in unbind.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class RecommendKnowAdapter$BannerHolder_ViewBinding implements Unbinder {
  private RecommendKnowAdapter.BannerHolder target;

  @UiThread
  public RecommendKnowAdapter$BannerHolder_ViewBinding(RecommendKnowAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no R.id.rec view, or if that view is not a RecyclerView.
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mBannerRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendKnowAdapter.BannerHolder target = this.target;
    // A second unbind call fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerRecyclerView = null;
  }
}
