/*
 * Connects an AddressViewHolder to the views of its address popup. The constructor, marked to run
 * on the UI thread, stores the card view into the holder. It gives the confirm, cancel and
 * background views debounced click listeners that all call the holder's onClick, which tells them
 * apart by view id. The three views are kept in fields only so that unbind can detach those
 * listeners later, and unbind also clears the holder's card field.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivity$AddressViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws instead of clearing twice.
     */
    private CompleteInfoActivity.AddressViewHolder target;

    private View confirmView;

    private View cancelView;

    private View bgView;

    @UiThread
    public CompleteInfoActivity$AddressViewHolder_ViewBinding(final CompleteInfoActivity.AddressViewHolder target,
                                                              View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from source, so the address layout must
        // contain all four ids used here.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.popup_timing_btn_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_timing_btn_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_bg, "method 'onClick'");
        bgView = view;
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
        CompleteInfoActivity.AddressViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the holder.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
