/*
 * Connects a MinePrayActivity to the views in its layout and later releases them. The one-argument
 * constructor uses the window's decor view as the search root and passes it to the two-argument
 * one. That constructor looks up each id and assigns the typed view to the matching activity
 * field; a missing id or a wrong view type makes Utils throw while binding. unbind clears those
 * same fields and can succeed only once per binding.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MinePrayActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already released.
   */
  private MinePrayActivity target;

  @UiThread
  public MinePrayActivity_ViewBinding(MinePrayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePrayActivity_ViewBinding(MinePrayActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the given class; the quoted text names the
    // field in the error raised when the view is absent or of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.prayIvBg = Utils.findRequiredViewAsType(source, R.id.pray_iv_bg, "field 'prayIvBg'", ImageView.class);
    target.collTab = Utils.findRequiredViewAsType(source, R.id.coll_tab, "field 'collTab'", CollapsingToolbarLayout.class);
    target.prayTvBlessContent = Utils.findRequiredViewAsType(source, R.id.pray_tv_bless_content, "field 'prayTvBlessContent'", TextView.class);
    target.prayTvBlessCountDatein = Utils.findRequiredViewAsType(source, R.id.pray_tv_bless_count_datein, "field 'prayTvBlessCountDatein'", TextView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.toolbarImgShare = Utils.findRequiredViewAsType(source, R.id.toolbar_img_share, "field 'toolbarImgShare'", TextView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePrayActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields on an activity this binding
    // no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity even though
    // the local copy is still used below.
    this.target = null;

    target.recyclerview = null;
    target.toolbar = null;
    target.fab = null;
    target.prayIvBg = null;
    target.collTab = null;
    target.prayTvBlessContent = null;
    target.prayTvBlessCountDatein = null;
    target.imgSetting = null;
    target.toolbarImgShare = null;
    target.appbarlayout = null;
  }
}
