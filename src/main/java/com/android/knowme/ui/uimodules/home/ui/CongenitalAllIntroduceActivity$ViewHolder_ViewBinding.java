/*
 * Binds the four popup views held by CongenitalAllIntroduceActivity.ViewHolder by searching the
 * root view passed in, and nulls them on unbind.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class CongenitalAllIntroduceActivity$ViewHolder_ViewBinding implements Unbinder {

    private CongenitalAllIntroduceActivity.ViewHolder target;

    @UiThread
    public CongenitalAllIntroduceActivity$ViewHolder_ViewBinding(CongenitalAllIntroduceActivity.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing from that view tree or is bound to a view of
        // another type.
        target.weiXinPay = Utils.findRequiredViewAsType(view, R.id.weiXinPay, "field 'weiXinPay'", TextView.class);
        target.alPay = Utils.findRequiredViewAsType(view, R.id.alPay, "field 'alPay'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
        target.popupBg = Utils.findRequiredViewAsType(view, R.id.popup_bg, "field 'popupBg'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CongenitalAllIntroduceActivity.ViewHolder target = this.target;
        // Unbind works only once; calling it again throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.weiXinPay = null;
        target.alPay = null;
        target.cardView = null;
        target.popupBg = null;
    }
}
