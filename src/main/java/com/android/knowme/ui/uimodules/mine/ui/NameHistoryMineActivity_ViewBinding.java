/*
 * Binds the four view fields of NameHistoryMineActivity to the views with matching ids in a view
 * tree, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that tree, while the two-argument form accepts any root view.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.xrv.LRecyclerView;

public class NameHistoryMineActivity_ViewBinding implements Unbinder {
    private NameHistoryMineActivity target;

    @UiThread
    public NameHistoryMineActivity_ViewBinding(NameHistoryMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameHistoryMineActivity_ViewBinding(NameHistoryMineActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // field name is used in that failure's message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", LRecyclerView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameHistoryMineActivity target = this.target;
        // Calling unbind a second time throws. The target reference is dropped before the fields
        // are nulled, so a later call is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
    }
}
