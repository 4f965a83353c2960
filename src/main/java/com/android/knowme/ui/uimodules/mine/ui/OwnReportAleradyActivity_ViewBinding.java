/*
 * Binds OwnReportAleradyActivity's seven view fields from a source view and sets no click
 * handlers. The one-argument constructor uses the window's decor view as the source, so it must
 * run after the content view is set. unbind sets the same fields back to null and works only once.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnReportAleradyActivity_ViewBinding implements Unbinder {
  private OwnReportAleradyActivity target;

  @UiThread
  public OwnReportAleradyActivity_ViewBinding(OwnReportAleradyActivity target) {
    // The decor view holds the whole inflated layout, so each required id must be present in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnReportAleradyActivity_ViewBinding(OwnReportAleradyActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when its id is missing or its view has a different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mTxttitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxttitleBar'", TextView.class);
    target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnReportAleradyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind is detected even though the field-clearing below
    // runs only once.
    this.target = null;

    target.rvList = null;
    target.mTxttitleBar = null;
    target.ivHintImage = null;
    target.tvHintContent = null;
    target.smartRefresh = null;
    target.toolbarBackIv = null;
    target.toolbar = null;
  }
}
