/*
 * Binds the fragment's report RecyclerView field to the view with that id inside source, failing
 * at construction if it is absent or not a RecyclerView. unbind nulls the field. A second unbind
 * throws, because the stored target was cleared on the first call.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LibraryMainReportFragment_ViewBinding implements Unbinder {
  private LibraryMainReportFragment target;

  @UiThread
  public LibraryMainReportFragment_ViewBinding(LibraryMainReportFragment target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.library_main_report_rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryMainReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
