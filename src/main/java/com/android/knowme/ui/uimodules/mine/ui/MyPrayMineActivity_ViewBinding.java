/*
 * Wires MyPrayMineActivity's six views to its fields and routes the new-bless button's clicks to
 * its onClick method. The one-argument constructor uses the window's decor view as the root for
 * the lookups. The two-argument constructor finds each required view by id and casts it, failing
 * at once if an id is missing. It also keeps the button view so unbind can detach the click
 * listener. unbind clears the activity reference, nulls every bound field, and removes that
 * listener.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.Button;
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

public class MyPrayMineActivity_ViewBinding implements Unbinder {
  private MyPrayMineActivity target;

  /**
   * The button view is kept separately from the activity's field, because unbind nulls that field
   * but still has to remove the listener.
   */
  private View viewPrayBtnNewBless;

  @UiThread
  public MyPrayMineActivity_ViewBinding(MyPrayMineActivity target) {
    // Uses the activity's decor view as the root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrayMineActivity_ViewBinding(final MyPrayMineActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.prayMyPrayVp = Utils.findRequiredViewAsType(source, R.id.pray_my_pray_vp, "field 'prayMyPrayVp'", ViewPager.class);
    // The button is fetched as a plain View first, so the same reference can be stored for unbind
    // and then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.pray_btn_new_bless, "field 'prayBtnNewBless' and method 'onClick'");
    target.prayBtnNewBless = Utils.castView(view, R.id.pray_btn_new_bless, "field 'prayBtnNewBless'", Button.class);
    viewPrayBtnNewBless = view;
    // The debouncing listener drops clicks that come too quickly after one another, so a double
    // tap starts StartPrayActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrayMineActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.prayMyPrayVp = null;
    target.prayBtnNewBless = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Detaching the listener stops a later click from reaching the activity through
    // target.onClick.
    viewPrayBtnNewBless.setOnClickListener(null);
    viewPrayBtnNewBless = null;
  }
}
