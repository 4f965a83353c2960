/*
 * Connects OfficialPrayActivity's six view fields to the inflated screen. A constructor finds each
 * view by id under a root view and assigns it, cast to its declared type, to the activity field;
 * unbind clears those fields.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class OfficialPrayActivity_ViewBinding implements Unbinder {
private OfficialPrayActivity target;

/**
 * Uses the window's decor view as the search root, so the lookups cover the activity's whole
 * content. It must run after the layout is set, or the required lookups throw.
 */
@UiThread public OfficialPrayActivity_ViewBinding(OfficialPrayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

@UiThread public OfficialPrayActivity_ViewBinding(OfficialPrayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prayIvImage = Utils.findRequiredViewAsType(source, R.id.pray_iv_image, "field 'prayIvImage'", ImageView.class);
    target.prayTvDays = Utils.findRequiredViewAsType(source, R.id.pray_tv_days, "field 'prayTvDays'", TextView.class);
    target.prayTvBlessCount = Utils.findRequiredViewAsType(source, R.id.pray_tv_bless_count, "field 'prayTvBlessCount'", TextView.class);
    target.prayTvTitle = Utils.findRequiredViewAsType(source, R.id.pray_tv_title, "field 'prayTvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

/**
 * A second call finds target already null and throws. Otherwise the six fields are set to null, so
 * the activity no longer holds its views.
 */
@Override  @CallSuper public void unbind() {
    OfficialPrayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.prayIvImage = null;
    target.prayTvDays = null;
    target.prayTvBlessCount = null;
    target.prayTvTitle = null;
    target.recyclerview = null;
  }
}
