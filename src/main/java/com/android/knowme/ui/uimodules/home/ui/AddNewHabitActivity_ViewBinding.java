/*
 * Connects the four view fields of AddNewHabitActivity to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. unbind
 * nulls every field and may run only once.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.google.android.material.tabs.TabLayout;

public class AddNewHabitActivity_ViewBinding implements Unbinder {

    private AddNewHabitActivity target;

    @UiThread
    public AddNewHabitActivity_ViewBinding(AddNewHabitActivity target) {
        // The whole decor view is the search root, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNewHabitActivity_ViewBinding(AddNewHabitActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has a different type, so
        // the layout and the field must agree.
        target.recommendTab = Utils.findRequiredViewAsType(view, R.id.recommend_tab, "field 'recommendTab'", TabLayout.class);
        target.recommendVp = Utils.findRequiredViewAsType(view, R.id.recommend_vp, "field 'recommendVp'", ViewPager.class);
        target.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddNewHabitActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recommendTab = null;
        target.recommendVp = null;
        target.toolbarBack = null;
        target.toolbar = null;
    }
}
