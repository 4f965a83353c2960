/*
 * Binds the toolbar, list and refresh layout of NameHistoryActivity by id under a root view and
 * nulls them on unbind. A missing id or wrong view class makes construction throw, and a second
 * unbind also throws.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.xrv.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NameHistoryActivity_ViewBinding implements Unbinder {
    private NameHistoryActivity activity;

    @UiThread
    public NameHistoryActivity_ViewBinding(NameHistoryActivity activity) {
        // Uses the window's decor view as the root, so the layout must be set first.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NameHistoryActivity_ViewBinding(NameHistoryActivity activity, View source) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // rvList is bound as LRecyclerView, so the layout's view with this id must be of that
        // class.
        activity.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", LRecyclerView.class);
        activity.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameHistoryActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.toolbar = null;
        activity.rvList = null;
        activity.smartRefresh = null;
    }
}
