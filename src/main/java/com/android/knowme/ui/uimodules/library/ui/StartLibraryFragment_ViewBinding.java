/*
 * Finds the views of StartLibraryFragment in a root view, assigns them to its annotated fields,
 * and routes clicks on the button to onViewClicked. unbind reverses this and may run only once.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class StartLibraryFragment_ViewBinding implements Unbinder {
  private StartLibraryFragment target;

  private View viewBtn;

  @UiThread
  public StartLibraryFragment_ViewBinding(final StartLibraryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the source view, and the message names the
    // field.
    target.starStarLeft = Utils.findRequiredViewAsType(source, R.id.star_star_left, "field 'starStarLeft'", ImageView.class);
    target.starStarRight = Utils.findRequiredViewAsType(source, R.id.star_star_right, "field 'starStarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    // The button view is kept so that unbind can remove its listener.
    viewBtn = view;
    // The debouncing listener ignores quick repeat taps, so onViewClicked does not fire twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.starStarLeft = null;
    target.starStarRight = null;
    target.btn = null;
    target.tv1 = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
