/*
 * Injects OwnLoveSayActivity's toolbar, list, hint and refresh views by id from a root view,
 * casting each to its field's type. unbind sets each of those fields to null, and it can run only
 * once.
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

public class OwnLoveSayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private OwnLoveSayActivity target;

  @UiThread
  public OwnLoveSayActivity_ViewBinding(OwnLoveSayActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnLoveSayActivity_ViewBinding(OwnLoveSayActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not the expected class. The quoted
    // string names the field in the error.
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
    OwnLoveSayActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.rvList = null;
    target.ivHintImage = null;
    target.tvHintContent = null;
    target.smartRefresh = null;
    target.txtTitleBar = null;
    target.toolbarBackIv = null;
    target.toolbar = null;
  }
}
