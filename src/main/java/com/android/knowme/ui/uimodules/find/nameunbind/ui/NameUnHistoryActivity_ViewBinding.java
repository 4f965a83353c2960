/*
 * Binds the history activity's three @BindView fields by looking up each id in a root view and
 * assigning the typed view. unbind clears those fields again and may be called only once.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.xrv.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NameUnHistoryActivity_ViewBinding implements Unbinder {
  private NameUnHistoryActivity target;

  @UiThread
  public NameUnHistoryActivity_ViewBinding(NameUnHistoryActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameUnHistoryActivity_ViewBinding(NameUnHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has a different type;
    // the quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", LRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameUnHistoryActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
