/*
 * Fills a time row holder's title, time, content, delete icon, two linear layouts, slide layout
 * and alpha overlay from the row view, and unbind clears all eight fields. The constructor has to
 * run once per holder before any of these fields is read, and unbind may run only once.
 */
package com.android.knowme.ui.uimodules.find.time.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.slidelayout.SlideLayout;

public class TimeManagementRecAdapter$TimeViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which is how a repeated unbind is detected.
   */
  private TimeManagementRecAdapter.TimeViewHolder target;

  @UiThread
  public TimeManagementRecAdapter$TimeViewHolder_ViewBinding(
      TimeManagementRecAdapter.TimeViewHolder target, View source) {
    this.target = target;

    // Each typed lookup fails when the id is absent from source or the found view has another
    // class, so a layout change that drops or retypes one of these views breaks binding.
    target.timeItemTitle = Utils.findRequiredViewAsType(source, R.id.time_item_title, "field 'timeItemTitle'", TextView.class);
    target.timeItemTime = Utils.findRequiredViewAsType(source, R.id.time_item_time, "field 'timeItemTime'", TextView.class);
    target.timeItemContent = Utils.findRequiredViewAsType(source, R.id.time_item_content, "field 'timeItemContent'", TextView.class);
    target.timeItemDelete = Utils.findRequiredViewAsType(source, R.id.time_item_delete, "field 'timeItemDelete'", ImageView.class);
    target.timeItemLlHidden = Utils.findRequiredViewAsType(source, R.id.time_item_ll_hidden, "field 'timeItemLlHidden'", LinearLayout.class);
    target.timeItemLlItem = Utils.findRequiredViewAsType(source, R.id.time_item_ll_item, "field 'timeItemLlItem'", LinearLayout.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.sl_slide, "field 'slideLayout'", SlideLayout.class);
    // The overlay is looked up without a type check because its field is a plain View.
    target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeManagementRecAdapter.TimeViewHolder target = this.target;
    // Calling unbind twice throws instead of nulling an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeItemTitle = null;
    target.timeItemTime = null;
    target.timeItemContent = null;
    target.timeItemDelete = null;
    target.timeItemLlHidden = null;
    target.timeItemLlItem = null;
    target.slideLayout = null;
    target.viewAlpha = null;
  }
}
