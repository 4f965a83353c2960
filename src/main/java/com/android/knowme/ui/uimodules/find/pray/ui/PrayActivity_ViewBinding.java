/*
 * Wires a PrayActivity's list, title, toolbar and refresh layout into the activity's fields and
 * later clears them. The one-argument constructor searches under the window's decor view, so the
 * content view must already be set. Each lookup throws if its id is missing or has another type.
 * unbind releases the fields once, and a second call throws.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrayActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private PrayActivity target;

  @UiThread
  public PrayActivity_ViewBinding(PrayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrayActivity_ViewBinding(PrayActivity target, View source) {
    this.target = target;

    target.prayRv = Utils.findRequiredViewAsType(source, R.id.pray_rv, "field 'prayRv'", RecyclerView.class);
    target.prayTvTitle = Utils.findRequiredViewAsType(source, R.id.pray_tv_title, "field 'prayTvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prayRv = null;
    target.prayTvTitle = null;
    target.toolbar = null;
    target.smartRefresh = null;
  }
}
