/*
 * Connects the activity's seven view fields to the views with matching ids under a root view, and
 * clears them again on unbind. Each lookup is required, so a layout that lacks one of these ids,
 * or holds one with another type, makes binding fail with an exception.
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

public class OwnReportManagerActivity_ViewBinding implements Unbinder {
  private OwnReportManagerActivity target;

  @UiThread
  public OwnReportManagerActivity_ViewBinding(OwnReportManagerActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnReportManagerActivity_ViewBinding(OwnReportManagerActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mTxtTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtTitleBar'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnReportManagerActivity target = this.target;
    // A second unbind is rejected because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; the views themselves are left
    // unchanged.
    target.rvList = null;
    target.mTxtTitleBar = null;
    target.smartRefresh = null;
    target.ivHintImage = null;
    target.tvHintContent = null;
    target.toolbarBackIv = null;
    target.toolbar = null;
  }
}
