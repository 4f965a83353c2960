/*
 * Connects EntropyActivity's annotated fields to views found under a root view and routes clicks
 * on the toolbar's right button to EntropyActivity.onClick. The one-argument constructor uses the
 * activity window's decor view as that root. unbind nulls every field, detaches the click listener
 * and may succeed only once.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.google.android.material.tabs.TabLayout;

public class EntropyActivity_ViewBinding implements Unbinder {
  private EntropyActivity target;

  /**
   * Holds the button separately so that unbind can still remove its listener after
   * target.toolbarRightBtn has been nulled.
   */
  private View toolbarRightBtnView;

  @UiThread
  public EntropyActivity_ViewBinding(EntropyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntropyActivity_ViewBinding(final EntropyActivity target, View source) {
    this.target = target;

    View view;
    target.recommendTab = Utils.findRequiredViewAsType(source, R.id.recommend_tab, "field 'recommendTab'", TabLayout.class);
    target.recommendVp = Utils.findRequiredViewAsType(source, R.id.recommend_vp, "field 'recommendVp'", ViewPager.class);
    // findRequiredView throws if the id is absent, and the description names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = Utils.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    toolbarRightBtnView = view;
    // DebouncingOnClickListener ignores clicks that come right after a previous one, so a quick
    // double tap starts the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntropyActivity target = this.target;
    // A cleared target marks a binding that has already been unbound, so a second unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendTab = null;
    target.recommendVp = null;
    target.toolbarRightBtn = null;
    target.toolbarBack = null;
    target.toolbar = null;

    toolbarRightBtnView.setOnClickListener(null);
    toolbarRightBtnView = null;
  }
}
