/*
 * Wires the subscription dialog's three views into a ViewHolder and sends a click on any of them
 * to the holder's single onClick(View). For each id the constructor finds the view, casts it into
 * the holder field, keeps its own reference to it and attaches a debouncing click listener. unbind
 * may run only once: it clears the holder fields, then uses the kept references to remove each
 * listener, so the views stop calling into a released holder.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class SubscribeActivity$ViewHolder_ViewBinding implements Unbinder {
  private SubscribeActivity.ViewHolder holder;

  private View dialogCancleView;

  private View constraintLayoutView;

  private View dialogLayoutView;

  @UiThread
  public SubscribeActivity$ViewHolder_ViewBinding(final SubscribeActivity.ViewHolder holder, View source) {
    this.holder = holder;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_cancle, "field 'dialogCancle' and method 'onClick'");
    holder.dialogCancle = Utils.castView(view, R.id.dialog_cancle, "field 'dialogCancle'", TextView.class);
    // A separate reference is kept because unbind nulls the holder fields but still needs the view
    // to remove its listener.
    dialogCancleView = view;
    // The ButterKnife debouncing listener collapses rapid repeated clicks into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'onClick'");
    holder.constraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_layout, "field 'dialogLayout' and method 'onClick'");
    holder.dialogLayout = Utils.castView(view, R.id.dialog_layout, "field 'dialogLayout'", ConstraintLayout.class);
    dialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        holder.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a repeated call fails fast.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.dialogCancle = null;
    holder.constraintLayout = null;
    holder.dialogLayout = null;

    dialogCancleView.setOnClickListener(null);
    dialogCancleView = null;
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
    dialogLayoutView.setOnClickListener(null);
    dialogLayoutView = null;
  }
}
