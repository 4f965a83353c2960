/*
 * Binds the four views of the pay popup's ViewHolder from a given root view and clears them again.
 * The constructor looks each id up through Utils.findRequiredViewAsType, which fails with the
 * quoted field description if a view is missing or has the wrong type. unbind nulls every
 * reference and can run once per binding.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class UnNameUnUnscrambleShareActivity$ViewHolder_ViewBinding implements Unbinder {
    private UnNameUnUnscrambleShareActivity.ViewHolder target;

    @UiThread
    public UnNameUnUnscrambleShareActivity$ViewHolder_ViewBinding(UnNameUnUnscrambleShareActivity.ViewHolder target, View source) {
        // The target is kept so unbind can clear its fields; once unbind has run, a null target
        // marks the binding as spent.
        this.target = target;

        target.weiXinPay = Utils.findRequiredViewAsType(source, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
        target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.popupBg = Utils.findRequiredViewAsType(source, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UnNameUnUnscrambleShareActivity.ViewHolder target = this.target;
        // A second unbind call throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weiXinPay = null;
        target.alPay = null;
        target.cardView = null;
        target.popupBg = null;
    }
}
