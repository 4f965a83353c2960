/*
 * Attaches the views of one report section row to the fields of LibraryReportInfeRecAdapter.Holder
 * and later detaches them. The constructor looks up each view by id under the given root and
 * assigns it straight into the holder. unbind clears those same fields and drops the holder
 * reference, so it works once per binding.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LibraryReportInfeRecAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a repeated call.
   */
  private LibraryReportInfeRecAdapter.Holder target;

  @UiThread
  public LibraryReportInfeRecAdapter$Holder_ViewBinding(LibraryReportInfeRecAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from the layout or the view is of another class, so a layout change shows up at holder
    // creation.
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.workIndexTv = Utils.findRequiredViewAsType(source, R.id.workIndexTv, "field 'workIndexTv'", TextView.class);
    target.friendIndexTv = Utils.findRequiredViewAsType(source, R.id.friendIndexTv, "field 'friendIndexTv'", TextView.class);
    // The layout id friendTitleTv fills the field titleTv; the names differ, so renaming either
    // side must keep this pairing.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.friendTitleTv, "field 'titleTv'", TextView.class);
    target.friendPro = Utils.findRequiredViewAsType(source, R.id.friendPro, "field 'friendPro'", ProgressBar.class);
    target.workPro = Utils.findRequiredViewAsType(source, R.id.workPro, "field 'workPro'", ProgressBar.class);
    target.cons1 = Utils.findRequiredViewAsType(source, R.id.cons1, "field 'cons1'", ConstraintLayout.class);
    // cons2 and cons3 are CardViews while cons1 is a ConstraintLayout, and the field types
    // declared in Holder must match these classes.
    target.cons2 = Utils.findRequiredViewAsType(source, R.id.cons2, "field 'cons2'", CardView.class);
    target.cons3 = Utils.findRequiredViewAsType(source, R.id.cons3, "field 'cons3'", CardView.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryReportInfeRecAdapter.Holder target = this.target;
    // A second unbind lands here, because the first one already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.workIndexTv = null;
    target.friendIndexTv = null;
    target.titleTv = null;
    target.friendPro = null;
    target.workPro = null;
    target.cons1 = null;
    target.cons2 = null;
    target.cons3 = null;
    target.imageView14 = null;
  }
}
