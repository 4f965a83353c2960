/*
 * Binds the library fragment's tab bar and pager fields from its root view and sends clicks on the
 * search-other-info view to the fragment's onViewClicked, with rapid repeat taps debounced. unbind
 * clears both fields and the listener, and throws if called twice.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.google.android.material.tabs.TabLayout;

public class LibraryMainFragment_ViewBinding implements Unbinder {
  private LibraryMainFragment target;

  /**
   * The fragment has no field for this view, only a click handler, so the binding keeps the
   * reference itself for unbind.
   */
  private View searchOtherInfoView;

  @UiThread
  public LibraryMainFragment_ViewBinding(final LibraryMainFragment target, View source) {
    this.target = target;

    View view;
    target.libraryMainTab = Utils.findRequiredViewAsType(source, R.id.library_main_tab, "field 'libraryMainTab'", TabLayout.class);
    target.libraryMainVp = Utils.findRequiredViewAsType(source, R.id.library_main_vp, "field 'libraryMainVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.library_main_to_search_other_info, "method 'onViewClicked'");
    searchOtherInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.libraryMainTab = null;
    target.libraryMainVp = null;

    // Removing the listener drops its captured reference to the fragment.
    searchOtherInfoView.setOnClickListener(null);
    searchOtherInfoView = null;
  }
}
