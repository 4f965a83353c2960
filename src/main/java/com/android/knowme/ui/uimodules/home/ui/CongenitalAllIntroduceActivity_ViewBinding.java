/*
 * Binds the toolbar and pay button of CongenitalAllIntroduceActivity and routes the button's
 * clicks to its onClick method. unbind clears both fields and detaches the listener.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CongenitalAllIntroduceActivity_ViewBinding implements Unbinder {

    private CongenitalAllIntroduceActivity target;

    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View btnView;

    @UiThread
    public CongenitalAllIntroduceActivity_ViewBinding(CongenitalAllIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CongenitalAllIntroduceActivity_ViewBinding(final CongenitalAllIntroduceActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The button is fetched once as a plain View to carry the listener, then cast to TextView
        // for the field.
        btnView = Utils.findRequiredView(view, R.id.congenital_pay_all_btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(btnView, R.id.congenital_pay_all_btn, "field 'btn'", TextView.class);
        // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick.
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CongenitalAllIntroduceActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.btn = null;

        // Removing the listener releases its reference to the activity.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
