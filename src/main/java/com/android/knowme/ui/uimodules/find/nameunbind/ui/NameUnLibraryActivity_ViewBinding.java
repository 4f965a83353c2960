/*
 * Connects NameUnLibraryActivity to its layout. The constructor looks up required views under a
 * root view and assigns them to the activity's fields: toolbar, list, labels, CustomViewPager and
 * a linear layout. The share text and the unlock button also get debouncing listeners that forward
 * to onViewClicked, and both views are kept here. unbind clears every field and detaches both
 * listeners. A second unbind throws.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.utils.CustomViewPager;

public class NameUnLibraryActivity_ViewBinding implements Unbinder {
  private NameUnLibraryActivity target;

  private View shareView;

  private View unlockView;

  @UiThread
  public NameUnLibraryActivity_ViewBinding(NameUnLibraryActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameUnLibraryActivity_ViewBinding(final NameUnLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mNametype = Utils.findRequiredViewAsType(source, R.id.txt_name_type, "field 'mNametype'", TextView.class);
    target.txt_good_name = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txt_good_name'", TextView.class);
    // The layout id home_name_pager is bound to the field mCustomViewpageAr; the field name and
    // the id differ.
    target.mCustomViewpageAr = Utils.findRequiredViewAsType(source, R.id.home_name_pager, "field 'mCustomViewpageAr'", CustomViewPager.class);
    // The share text is both a field and a click source; shareView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'txt_share' and method 'onViewClicked'");
    target.txt_share = Utils.castView(view, R.id.txt_share, "field 'txt_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Share and unlock both arrive in onViewClicked, which must branch on the view id.
        target.onViewClicked(clickedView);
      }
    });
    // The id is btn_unlock, while the field is btnUnLock.
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'btnUnLock' and method 'onViewClicked'");
    target.btnUnLock = Utils.castView(view, R.id.btn_unlock, "field 'btnUnLock'", Button.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.line_two_hundred = Utils.findRequiredViewAsType(source, R.id.line_two_hundred, "field 'line_two_hundred'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameUnLibraryActivity target = this.target;
    // Guards against clearing twice; the binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.mNametype = null;
    target.txt_good_name = null;
    target.mCustomViewpageAr = null;
    target.txt_share = null;
    target.btnUnLock = null;
    target.line_two_hundred = null;

    // Detaching the listeners releases the captured activity reference from the two views.
    shareView.setOnClickListener(null);
    shareView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
  }
}
