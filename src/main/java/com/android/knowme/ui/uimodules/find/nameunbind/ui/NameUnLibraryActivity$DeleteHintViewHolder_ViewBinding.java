/*
 * Connects a DeleteHintViewHolder to the views inside its hint layout. The constructor looks up
 * three required views by id, assigns them to the holder's fields and sends clicks on the cancel
 * view to the holder's onClick. unbind reverses this by nulling the fields and detaching the
 * listener, and it may run only once per binding.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameUnLibraryActivity$DeleteHintViewHolder_ViewBinding implements Unbinder {
  private NameUnLibraryActivity.DeleteHintViewHolder target;

  private View pinDialogCancleView;

  @UiThread
  public NameUnLibraryActivity$DeleteHintViewHolder_ViewBinding(
      final NameUnLibraryActivity.DeleteHintViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    // The view is kept so that unbind can still detach its click listener after the holder's field
    // has been nulled.
    pinDialogCancleView = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, then
    // passes the rest to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txt_show_type_sure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txt_show_type_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameUnLibraryActivity.DeleteHintViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinDialogCancle = null;
    target.txtShowType = null;
    target.txt_show_type_sure = null;

    pinDialogCancleView.setOnClickListener(null);
    pinDialogCancleView = null;
  }
}
