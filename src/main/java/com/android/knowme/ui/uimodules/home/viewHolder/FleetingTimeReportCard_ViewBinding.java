/*
 * Looks up the card's four views in the item view by id and clears them again on unbind. A binding
 * can be unbound only once; a second call throws IllegalStateException.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class FleetingTimeReportCard_ViewBinding implements Unbinder {
  private FleetingTimeReportCard target;

  @UiThread
  public FleetingTimeReportCard_ViewBinding(FleetingTimeReportCard target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // type, so the layout must hold all four.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.coutentTv = Utils.findRequiredViewAsType(source, R.id.coutent, "field 'coutentTv'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetingTimeReportCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind is stopped by the check above.
    this.target = null;

    target.titleTv = null;
    target.coutentTv = null;
    target.img2 = null;
    target.img = null;
  }
}
