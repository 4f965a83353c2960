/*
 * Wires NameLibraryActivity to its layout. Ten views are looked up by id and stored on the
 * activity, and the share text and unlock button get a debouncing listener that forwards to
 * onViewClicked. The one-argument constructor binds against the window's decor view. unbind clears
 * those fields and detaches both listeners; it may run only once.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.utils.CustomViewPager;

public class NameLibraryActivity_ViewBinding implements Unbinder {
  private NameLibraryActivity target;

  private View shareView;

  private View unlockView;

  @UiThread
  public NameLibraryActivity_ViewBinding(NameLibraryActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NameLibraryActivity_ViewBinding(final NameLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The id decides which view is bound, not the field name: mCustomViewpageAr comes from
    // home_name_pager.
    target.mCustomViewpageAr = Utils.findRequiredViewAsType(source, R.id.home_name_pager, "field 'mCustomViewpageAr'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'txt_share' and method 'onViewClicked'");
    target.txt_share = Utils.castView(view, R.id.txt_share, "field 'txt_share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.line_two_hundred = Utils.findRequiredViewAsType(source, R.id.line_two_hundred, "field 'line_two_hundred'", LinearLayout.class);
    // Required view: a layout without btn_unlock makes binding fail, and the quoted text names
    // both the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'btnUnLock' and method 'onViewClicked'");
    target.btnUnLock = Utils.castView(view, R.id.btn_unlock, "field 'btnUnLock'", Button.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txt_good_name = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txt_good_name'", TextView.class);
    // imageViewb is bound from id imageView32.
    target.imageViewb = Utils.findRequiredViewAsType(source, R.id.imageView32, "field 'imageViewb'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.mNametype = Utils.findRequiredViewAsType(source, R.id.txt_name_type, "field 'mNametype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.mCustomViewpageAr = null;
    target.txt_share = null;
    target.line_two_hundred = null;
    target.btnUnLock = null;
    target.txt_good_name = null;
    target.imageViewb = null;
    target.cardView = null;
    target.mNametype = null;

    // Detaches the listeners, which hold the activity, before dropping the references.
    shareView.setOnClickListener(null);
    shareView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
  }
}
