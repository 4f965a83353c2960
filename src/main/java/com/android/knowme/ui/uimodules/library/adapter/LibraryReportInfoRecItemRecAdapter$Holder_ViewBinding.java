/*
 * Attaches the key and value text views of one nested report item to
 * LibraryReportInfoRecItemRecAdapter.Holder and clears them on unbind, which throws if called a
 * second time.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LibraryReportInfoRecItemRecAdapter$Holder_ViewBinding implements Unbinder {
  private LibraryReportInfoRecItemRecAdapter.Holder holder;

  @UiThread
  public LibraryReportInfoRecItemRecAdapter$Holder_ViewBinding(
      LibraryReportInfoRecItemRecAdapter.Holder target, View source) {
    this.holder = target;

    // Both lookups throw if library_report_info_rec_item_rec_item lacks the id or holds a
    // different view class.
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryReportInfoRecItemRecAdapter.Holder target = this.holder;
    // The cleared reference marks the binding as finished, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.key = null;
    target.value = null;
  }
}
