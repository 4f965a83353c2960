/*
 * Wires the confirm button and the background of the age hint popup to Age12ViewHolder.onClick
 * through debounced click listeners. Both views are kept so that unbind can remove the listeners
 * again. The holder has no bound fields, so unbind only clears the listeners and its own target
 * reference.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CompleteInfoActivity$Age12ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and it doubles as the already-unbound flag checked there.
     */
    private CompleteInfoActivity.Age12ViewHolder target;

    private View confirmView;

    private View bgView;

    @UiThread
    public CompleteInfoActivity$Age12ViewHolder_ViewBinding(final CompleteInfoActivity.Age12ViewHolder target,
                                                            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.popup_btn_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The background reaches the same onClick as confirm, and the holder treats both ids
        // alike.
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
        CompleteInfoActivity.Age12ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
