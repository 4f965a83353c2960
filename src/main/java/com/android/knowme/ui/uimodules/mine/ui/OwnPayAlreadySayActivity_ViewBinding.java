/*
 * Binds the seven annotated views of OwnPayAlreadySayActivity by id into its fields and clears
 * them again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. Each lookup fails with the quoted field name in
 * its message if an id is missing or the view has another type, so the layout must hold all seven.
 * unbind may run only once per binding: it clears target first and throws IllegalStateException
 * when called again.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnPayAlreadySayActivity_ViewBinding implements Unbinder {
    private OwnPayAlreadySayActivity target;

    @UiThread
    public OwnPayAlreadySayActivity_ViewBinding(OwnPayAlreadySayActivity target) {
        // Delegates with the decor view so ids anywhere in the window's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OwnPayAlreadySayActivity_ViewBinding(OwnPayAlreadySayActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.txt_title_bar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txt_title_bar'", TextView.class);
        target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
        target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
        target.toolbarBackIv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBackIv'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OwnPayAlreadySayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once unbinding is done.
        target.rvList = null;
        target.smart_refresh = null;
        target.txt_title_bar = null;
        target.ivHintImage = null;
        target.tvHintContent = null;
        target.toolbarBackIv = null;
        target.toolbar = null;
    }
}
