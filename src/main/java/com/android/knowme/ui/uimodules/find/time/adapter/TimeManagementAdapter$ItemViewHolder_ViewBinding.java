/*
 * Connects the views of a time row to the fields of a TimeManagementAdapter.ItemViewHolder and
 * later releases them. The constructor looks up each view by id in the given row view and fails
 * when one is missing or is of another type. unbind clears the same fields, so the holder no
 * longer refers to the views.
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

public class TimeManagementAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TimeManagementAdapter.ItemViewHolder target;

  @UiThread
  public TimeManagementAdapter$ItemViewHolder_ViewBinding(TimeManagementAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.timeItemTitle = Utils.findRequiredViewAsType(source, R.id.time_item_title, "field 'timeItemTitle'", TextView.class);
    target.timeItemTime = Utils.findRequiredViewAsType(source, R.id.time_item_time, "field 'timeItemTime'", TextView.class);
    target.timeItemContent = Utils.findRequiredViewAsType(source, R.id.time_item_content, "field 'timeItemContent'", TextView.class);
    target.timeItemLlItem = Utils.findRequiredViewAsType(source, R.id.time_item_ll_item, "field 'timeItemLlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeManagementAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeItemTitle = null;
    target.timeItemTime = null;
    target.timeItemContent = null;
    target.timeItemLlItem = null;
  }
}
