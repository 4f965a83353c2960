/*
 * Wires a DeleteHintViewHolder to the views of a hint dialog. The constructor looks up three
 * TextViews in the source view, stores them on the holder, and routes clicks on the cancel view to
 * the holder's onClick. unbind reverses this by clearing the fields and the click listener, and it
 * may run only once per binding.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameLibraryActivity$DeleteHintViewHolder_ViewBinding implements Unbinder {
  private NameLibraryActivity.DeleteHintViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set below; the other two views get no
   * listener and need no reference.
   */
  private View sourceView;

  @UiThread
  public NameLibraryActivity$DeleteHintViewHolder_ViewBinding(
      final NameLibraryActivity.DeleteHintViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description if the id is absent, so the
    // dialog layout must contain the cancel view.
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    sourceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txt_show_type_sure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txt_show_type_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameLibraryActivity.DeleteHintViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinDialogCancle = null;
    target.txtShowType = null;
    target.txt_show_type_sure = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
