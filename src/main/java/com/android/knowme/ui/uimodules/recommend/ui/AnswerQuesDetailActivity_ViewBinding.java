/*
 * Looks up the activity's seven bound views inside its window decor view, or inside a given view,
 * and stores them in its fields. It also routes clicks on img_like to onViewClicked. unbind clears
 * the fields and removes that click listener.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class AnswerQuesDetailActivity_ViewBinding implements Unbinder {
    private AnswerQuesDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener from the like image.
     */
    private View imgLikeView;

    @UiThread
    public AnswerQuesDetailActivity_ViewBinding(AnswerQuesDetailActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerQuesDetailActivity_ViewBinding(final AnswerQuesDetailActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // One lookup serves both the field and the click listener, and its error message names
        // both uses.
        view = Utils.findRequiredView(source, R.id.img_like, "field 'img_like' and method 'onViewClicked'");
        target.img_like = Utils.castView(view, R.id.img_like, "field 'img_like'", ImageView.class);
        imgLikeView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap triggers a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
        target.txt_num_like = Utils.findRequiredViewAsType(source, R.id.txt_num_like, "field 'txt_num_like'", TextView.class);
        target.txtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'txtUpdate'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerQuesDetailActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of clearing everything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTxtTitle = null;
        target.img_like = null;
        target.txt_content = null;
        target.txt_num_like = null;
        target.txtUpdate = null;
        target.txtType = null;

        // Removing the listener stops it from calling onViewClicked on an activity whose fields
        // are now null.
        imgLikeView.setOnClickListener(null);
        imgLikeView = null;
    }
}
