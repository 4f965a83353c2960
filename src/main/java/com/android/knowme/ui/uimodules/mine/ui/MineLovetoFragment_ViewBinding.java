/*
 * Binds the list, hint image, hint text and refresh layout that MineLovetoFragment uses, looking
 * each one up by id in the fragment's root view and throwing if any is missing or has another
 * type. unbind sets those fields to null and clears target, so a second unbind throws
 * IllegalStateException.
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

public class MineLovetoFragment_ViewBinding implements Unbinder {
  private MineLovetoFragment target;

  @UiThread
  public MineLovetoFragment_ViewBinding(MineLovetoFragment target, View source) {
    this.target = target;

    // The class passed to findRequiredViewAsType must match the field's type, or the lookup fails.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLovetoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivHintImage = null;
    target.tvHintContent = null;
    target.smartRefresh = null;
  }
}
