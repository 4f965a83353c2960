/*
 * Attaches the nested list view of the last adapter row to a TimeManagementAdapter.RecViewHolder
 * and detaches it in unbind, which may be called only once.
 */
package com.android.knowme.ui.uimodules.find.time.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.xrv.LRecyclerView;

public class TimeManagementAdapter$RecViewHolder_ViewBinding implements Unbinder {
  private TimeManagementAdapter.RecViewHolder target;

  @UiThread
  public TimeManagementAdapter$RecViewHolder_ViewBinding(TimeManagementAdapter.RecViewHolder target,
      View source) {
    this.target = target;

    // The row must contain time_rv as an LRecyclerView, or construction fails.
    target.timeRec = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'timeRec'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeManagementAdapter.RecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeRec = null;
  }
}
