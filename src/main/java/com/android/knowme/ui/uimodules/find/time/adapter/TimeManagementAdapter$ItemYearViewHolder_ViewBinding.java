/*
 * Connects the views of the year row to a TimeManagementAdapter.ItemYearViewHolder and later
 * releases them. It binds the same fields as the time row, plus the percentage text. Each lookup
 * in the constructor fails when its id is missing from the row or names a view of another type.
 * unbind clears every field the constructor set.
 */
package com.android.knowme.ui.uimodules.find.time.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class TimeManagementAdapter$ItemYearViewHolder_ViewBinding implements Unbinder {
  private TimeManagementAdapter.ItemYearViewHolder target;

  @UiThread
  public TimeManagementAdapter$ItemYearViewHolder_ViewBinding(TimeManagementAdapter.ItemYearViewHolder target,
      View source) {
    this.target = target;

    target.timeItemTitle = Utils.findRequiredViewAsType(source, R.id.time_item_title, "field 'timeItemTitle'", TextView.class);
    target.timeItemTime = Utils.findRequiredViewAsType(source, R.id.time_item_time, "field 'timeItemTime'", TextView.class);
    target.timeItemContent = Utils.findRequiredViewAsType(source, R.id.time_item_content, "field 'timeItemContent'", TextView.class);
    // The field name string only labels the error raised when this lookup fails.
    target.timeItemBaiFenBi = Utils.findRequiredViewAsType(source, R.id.time_item_baifenbi, "field 'timeItemBaiFenBi'", TextView.class);
    target.timeItemLlItem = Utils.findRequiredViewAsType(source, R.id.time_item_ll_item, "field 'timeItemLlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeManagementAdapter.ItemYearViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeItemTitle = null;
    target.timeItemTime = null;
    target.timeItemContent = null;
    target.timeItemBaiFenBi = null;
    target.timeItemLlItem = null;
  }
}
