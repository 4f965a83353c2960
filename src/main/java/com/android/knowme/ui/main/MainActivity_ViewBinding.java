/*
 * Binds MainActivity's bottom tab bar and pager by id from a root view, and clears both fields on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.android.knowme.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without either view fails here.
    activity.homeBottomTab = Utils.findRequiredViewAsType(view, R.id.home_bottom_tab, "field 'homeBottomTab'", BottomNavigationView.class);
    activity.homeVp = Utils.findRequiredViewAsType(view, R.id.home_vp, "field 'homeVp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = activity;
    // unbind works only once; a second call throws because activity has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.homeBottomTab = null;
    target.homeVp = null;
  }
}
