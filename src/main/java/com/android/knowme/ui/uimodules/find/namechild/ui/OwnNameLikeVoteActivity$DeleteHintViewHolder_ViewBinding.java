/*
 * Binds the delete-confirmation holder inside OwnNameLikeVoteActivity to the views of its inflated
 * dialog layout. The cancel and confirm texts each get a field and a click handler, two labels get
 * fields only, and the outer dialog layout gets only a click handler. Every handler calls the
 * holder's single onClick, which tells the three apart by view id. There is no one-argument
 * constructor, so the caller must pass the root view, as the holder does with the inflated popup
 * view.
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

public class OwnNameLikeVoteActivity$DeleteHintViewHolder_ViewBinding implements Unbinder {
  private OwnNameLikeVoteActivity.DeleteHintViewHolder target;

  private View pinDialogCancleView;

  private View pinDialogSureView;

  private View pinDialogLayoutView;

  @UiThread
  public OwnNameLikeVoteActivity$DeleteHintViewHolder_ViewBinding(
      final OwnNameLikeVoteActivity.DeleteHintViewHolder target, View source) {
    this.target = target;

    View view;
    // Where one view needs both a field and a listener, it is found once with findRequiredView and
    // then cast, so the lookup is not repeated.
    view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
    target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
    pinDialogCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_dialog_sure, "field 'pinDialogSure' and method 'onClick'");
    target.pinDialogSure = Utils.castView(view, R.id.pin_dialog_sure, "field 'pinDialogSure'", TextView.class);
    pinDialogSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
    target.txtShowTypeSure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txtShowTypeSure'", TextView.class);
    // Taps on the dialog's background layout go to the same handler, which dismisses the popup.
    view = Utils.findRequiredView(source, R.id.pin_dialog_layout, "method 'onClick'");
    pinDialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnNameLikeVoteActivity.DeleteHintViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinDialogCancle = null;
    target.pinDialogSure = null;
    target.txtShowType = null;
    target.txtShowTypeSure = null;

    // Each stored view reference exists only for this detach step.
    pinDialogCancleView.setOnClickListener(null);
    pinDialogCancleView = null;
    pinDialogSureView.setOnClickListener(null);
    pinDialogSureView = null;
    pinDialogLayoutView.setOnClickListener(null);
    pinDialogLayoutView = null;
  }
}
