/*
 * Connects a BannerHolder to its inflated layout. The constructor looks up the required banner
 * view by id and stores it in the holder's field, typed as BannerViewPager. unbind reverses this.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.zhpan.bannerview.BannerViewPager;

public class RecommendMainRecAdapter$BannerHolder_ViewBinding implements Unbinder {
  private RecommendMainRecAdapter.BannerHolder target;

  @UiThread
  public RecommendMainRecAdapter$BannerHolder_ViewBinding(RecommendMainRecAdapter.BannerHolder target,
      View source) {
    this.target = target;

    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.rec_main_item_mZBannerView, "field 'mBannerViewPager'", BannerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMainRecAdapter.BannerHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerViewPager = null;
  }
}
