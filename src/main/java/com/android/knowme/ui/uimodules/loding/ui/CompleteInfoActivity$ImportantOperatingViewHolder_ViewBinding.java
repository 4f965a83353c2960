/*
 * Binds the important-operation dialog's two text fields and its cancel and sure buttons into an
 * ImportantOperatingViewHolder. Both buttons are stored in the holder and also get debounced
 * listeners that call its onClick. That onClick picks its action from the dialog mode as well as
 * from the button. unbind clears the four fields and then the two listeners, and throws if it is
 * called twice.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivity$ImportantOperatingViewHolder_ViewBinding implements Unbinder {
    private CompleteInfoActivity.ImportantOperatingViewHolder target;

    private View cancelView;

    private View sureView;

    @UiThread
    public CompleteInfoActivity$ImportantOperatingViewHolder_ViewBinding(
            final CompleteInfoActivity.ImportantOperatingViewHolder target, View source) {
        this.target = target;

        View view;
        target.txtShowType = Utils.findRequiredViewAsType(source, R.id.txt_show_type, "field 'txtShowType'", TextView.class);
        target.txtShowTypeSure = Utils.findRequiredViewAsType(source, R.id.txt_show_type_sure, "field 'txtShowTypeSure'", TextView.class);
        // The layout ids are pin_dialog_cancle and pin_dialog_sure; a layout without either id
        // fails here at binding time rather than later on a click.
        view = Utils.findRequiredView(source, R.id.pin_dialog_cancle, "field 'pinDialogCancle' and method 'onClick'");
        target.pinDialogCancle = Utils.castView(view, R.id.pin_dialog_cancle, "field 'pinDialogCancle'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pin_dialog_sure, "field 'pinDialogSure' and method 'onClick'");
        target.pinDialogSure = Utils.castView(view, R.id.pin_dialog_sure, "field 'pinDialogSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteInfoActivity.ImportantOperatingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtShowType = null;
        target.txtShowTypeSure = null;
        target.pinDialogCancle = null;
        target.pinDialogSure = null;

        // Listeners are removed through the view references kept in this class, since the holder's
        // own fields were already nulled above.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
