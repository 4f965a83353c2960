/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id inside the given view and stores
 * them in its fields; unbind clears them again.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerKnowFragment_ViewBinding implements Unbinder {
    private AnswerKnowFragment target;

    @UiThread
    public AnswerKnowFragment_ViewBinding(AnswerKnowFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.rec = Utils.findRequiredViewAsType(source, R.id.answerKnowRec, "field 'rec'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerKnowFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec = null;
        target.smartRefresh = null;
    }
}
