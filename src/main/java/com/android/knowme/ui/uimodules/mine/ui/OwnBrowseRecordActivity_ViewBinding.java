/*
 * Binds the browse-record screen's views into OwnBrowseRecordActivity's fields: the list, the
 * empty-state image and text, the refresh layout and the toolbar parts. The one-argument
 * constructor searches the activity's window decor view. unbind nulls the seven fields and may run
 * only once.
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

public class OwnBrowseRecordActivity_ViewBinding implements Unbinder {
  private OwnBrowseRecordActivity target;

  @UiThread
  public OwnBrowseRecordActivity_ViewBinding(OwnBrowseRecordActivity target) {
    // The decor view is the root of the activity's whole window, so the layout must already be set
    // before this call, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnBrowseRecordActivity_ViewBinding(OwnBrowseRecordActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
    target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitleBar'", TextView.class);
    target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnBrowseRecordActivity target = this.target;
    // target doubles as the bound flag. It is nulled just below, so a repeated unbind reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivHintImage = null;
    target.tvHintContent = null;
    target.smartRefresh = null;
    target.txtTitleBar = null;
    target.toolbarBackIv = null;
    target.toolbar = null;
  }
}
