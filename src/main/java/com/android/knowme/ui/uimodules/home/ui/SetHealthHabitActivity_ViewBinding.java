/*
 * Connects SetHealthHabitActivity to its layout. It finds the back button, the toolbar and the
 * RecyclerView by id, failing if any of them is missing or of the wrong type, and sends
 * back-button clicks to the activity's onClick. The one-argument constructor searches from the
 * window's decor view. unbind nulls the three fields and detaches the click listener. It can run
 * only once: a second call finds target null and throws IllegalStateException.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class SetHealthHabitActivity_ViewBinding implements Unbinder {
  private SetHealthHabitActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the activity's fields are
   * cleared.
   */
  private View toolbarBackView;

  @UiThread
  public SetHealthHabitActivity_ViewBinding(SetHealthHabitActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SetHealthHabitActivity_ViewBinding(final SetHealthHabitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the pending
    // one has been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHealthHabitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbar = null;
    target.rec = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
