/*
 * Binds the four views that MyCouponLoseEfficacyFragment needs by id from a root view and clears
 * them again. The constructor finds each required view and casts it to its field type, failing at
 * once if an id is missing or has the wrong type. unbind drops the fragment reference and nulls
 * the fields.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponLoseEfficacyFragment_ViewBinding implements Unbinder {
  private MyCouponLoseEfficacyFragment target;

  @UiThread
  public MyCouponLoseEfficacyFragment_ViewBinding(MyCouponLoseEfficacyFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponLoseEfficacyFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment holds no views after it is unbound.
    target.rvList = null;
    target.ivHintImage = null;
    target.tvHintContent = null;
    target.smartRefresh = null;
  }
}
