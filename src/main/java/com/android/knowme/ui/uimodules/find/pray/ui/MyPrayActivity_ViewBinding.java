/*
 * Binds MyPrayActivity's tabs, pager, new-bless button and toolbar to its layout and routes button
 * clicks to the activity's onClick. The button is first found as a plain View, so the same
 * reference can be cast into the field and also kept for detaching its listener later. unbind
 * clears the fields, removes that listener and can run only once.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.google.android.material.tabs.TabLayout;

public class MyPrayActivity_ViewBinding implements Unbinder {
  private MyPrayActivity target;

  /**
   * Kept apart from the activity field so unbind can still remove the listener after the
   * activity's fields are nulled.
   */
  private View prayBtnView;

  @UiThread
  public MyPrayActivity_ViewBinding(MyPrayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrayActivity_ViewBinding(final MyPrayActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.prayMyPrayVp = Utils.findRequiredViewAsType(source, R.id.pray_my_pray_vp, "field 'prayMyPrayVp'", ViewPager.class);
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.pray_btn_new_bless, "field 'prayBtnNewBless' and method 'onClick'");
    target.prayBtnNewBless = Utils.castView(view, R.id.pray_btn_new_bless, "field 'prayBtnNewBless'", Button.class);
    prayBtnView = view;
    // The debouncing listener ignores repeat clicks that arrive right after one was handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.prayMyPrayVp = null;
    target.prayBtnNewBless = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    prayBtnView.setOnClickListener(null);
    prayBtnView = null;
  }
}
