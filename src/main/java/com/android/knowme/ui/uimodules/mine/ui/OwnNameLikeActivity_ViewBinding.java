/*
 * Binds the views of OwnNameLikeActivity by id into its five annotated fields and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. unbind must follow a constructor call exactly once,
 * since it nulls target and throws IllegalStateException on a second call.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.d.lib.xrv.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnNameLikeActivity_ViewBinding implements Unbinder {
    private OwnNameLikeActivity target;

    @UiThread
    public OwnNameLikeActivity_ViewBinding(OwnNameLikeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OwnNameLikeActivity_ViewBinding(OwnNameLikeActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message when the id is absent or
        // the view has another type, so a layout missing one of these ids fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", LRecyclerView.class);
        target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
        target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OwnNameLikeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail fast at the check
        // above.
        this.target = null;

        target.toolbar = null;
        target.rvList = null;
        target.tvHintContent = null;
        target.ivHintImage = null;
        target.smartRefresh = null;
    }
}
