package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

/**
 * Binds the views of InnateReportCard; a missing id or a wrong view type throws at bind time.
 */
public class InnateReportCard_ViewBinding implements Unbinder {
  private InnateReportCard target;

  @UiThread
  public InnateReportCard_ViewBinding(InnateReportCard target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.coutentTv = Utils.findRequiredViewAsType(source, R.id.coutent, "field 'coutentTv'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnateReportCard target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.coutentTv = null;
    target.img2 = null;
    target.img = null;
  }
}
