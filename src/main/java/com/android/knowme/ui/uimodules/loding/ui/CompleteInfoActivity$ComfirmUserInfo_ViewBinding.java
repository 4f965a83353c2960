package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

/**
 * Binds a ComfirmUserInfo holder to its confirmation popup. The cancel, confirm and background
 * views are stored into the holder's fields, each cast to its declared type, and given debounced
 * listeners that forward to the holder's onClick. The card view is only stored. unbind nulls all
 * four holder fields first and then removes the three listeners through the views kept here, and
 * it may run only once per binding.
 */
public class CompleteInfoActivity$ComfirmUserInfo_ViewBinding implements Unbinder {
    private CompleteInfoActivity.ComfirmUserInfo target;

    private View cancelView;

    private View confirmView;

    private View bgView;

    @UiThread
    public CompleteInfoActivity$ComfirmUserInfo_ViewBinding(final CompleteInfoActivity.ComfirmUserInfo target,
                                                            View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, and castView then checks that the
        // found view is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.popup_btn_cancel, "field 'popupBtnCancel' and method 'onClick'");
        target.popupBtnCancel = Utils.castView(view, R.id.popup_btn_cancel, "field 'popupBtnCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_btn_confirm, "field 'popupBtnConfirm' and method 'onClick'");
        target.popupBtnConfirm = Utils.castView(view, R.id.popup_btn_confirm, "field 'popupBtnConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The card gets no listener here, because the holder attaches its own touch listener right
        // after binding.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        // The background is stored as a ConstraintLayout, so popup_bg in this layout must be that
        // class or castView fails.
        view = Utils.findRequiredView(source, R.id.popup_bg, "field 'popupBg' and method 'onClick'");
        target.popupBg = Utils.castView(view, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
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
        CompleteInfoActivity.ComfirmUserInfo target = this.target;
        // A null target means unbind already ran once for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popupBtnCancel = null;
        target.popupBtnConfirm = null;
        target.cardView = null;
        target.popupBg = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
