/*
 * Connects UnNameShareDetailActivity's fields to views in its layout, sends clicks on two views to
 * the activity's onClick, and undoes all of this in unbind. The constructor fills every field
 * before it sets any listener. unbind clears both the fields and the listeners, so the detached
 * views stop referring to the activity. The two clickable views are kept in fields of this class
 * only so that unbind can reach them.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class UnNameShareDetailActivity_ViewBinding implements Unbinder {
    private UnNameShareDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listener; the activity has no field for this
     * view.
     */
    private View cardView;

    private View shareView;

    @UiThread
    public UnNameShareDetailActivity_ViewBinding(UnNameShareDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnNameShareDetailActivity_ViewBinding(final UnNameShareDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view is not of the given class. A layout change that drops one of these ids
        // therefore fails here at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // Several field names differ from their layout ids, such as txt_rich reading textView119
        // and txt_qiankun reading textView108, so search by id, not by field name, when editing
        // the layout.
        target.txt_rich = Utils.findRequiredViewAsType(source, R.id.textView119, "field 'txt_rich'", TextView.class);
        target.nameFir = Utils.findRequiredViewAsType(source, R.id.textView100, "field 'nameFir'", TextView.class);
        target.mTxtNameSec = Utils.findRequiredViewAsType(source, R.id.txt_sec, "field 'mTxtNameSec'", TextView.class);
        target.mTxtNameThr = Utils.findRequiredViewAsType(source, R.id.txt_thr, "field 'mTxtNameThr'", TextView.class);
        target.mTxtNamefou = Utils.findRequiredViewAsType(source, R.id.txt_fou, "field 'mTxtNamefou'", TextView.class);
        target.imgSec = Utils.findRequiredViewAsType(source, R.id.img_sec, "field 'imgSec'", ImageView.class);
        target.imgThr = Utils.findRequiredViewAsType(source, R.id.img_thr, "field 'imgThr'", ImageView.class);
        target.imgFou = Utils.findRequiredViewAsType(source, R.id.img_fou, "field 'imgFou'", ImageView.class);
        target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
        target.txt_qiankun = Utils.findRequiredViewAsType(source, R.id.textView108, "field 'txt_qiankun'", TextView.class);
        target.mTxtYear = Utils.findRequiredViewAsType(source, R.id.textView115, "field 'mTxtYear'", TextView.class);
        target.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.textView116, "field 'mTxtMonth'", TextView.class);
        target.mTxtDay = Utils.findRequiredViewAsType(source, R.id.textView117, "field 'mTxtDay'", TextView.class);
        target.mTxtHour = Utils.findRequiredViewAsType(source, R.id.textView118, "field 'mTxtHour'", TextView.class);
        target.mTxtFace = Utils.findRequiredViewAsType(source, R.id.textView122, "field 'mTxtFace'", TextView.class);
        target.mTxtmean = Utils.findRequiredViewAsType(source, R.id.txt_mean, "field 'mTxtmean'", TextView.class);
        target.mTxtYd = Utils.findRequiredViewAsType(source, R.id.txt_yd, "field 'mTxtYd'", TextView.class);
        target.mTxtZx = Utils.findRequiredViewAsType(source, R.id.textView126, "field 'mTxtZx'", TextView.class);
        target.mTxtbirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mTxtbirthday'", TextView.class);
        target.jin = Utils.findRequiredViewAsType(source, R.id.progress_jin, "field 'jin'", ProgressBar.class);
        target.mu = Utils.findRequiredViewAsType(source, R.id.progress_mu, "field 'mu'", ProgressBar.class);
        target.shui = Utils.findRequiredViewAsType(source, R.id.progress_shui, "field 'shui'", ProgressBar.class);
        target.huo = Utils.findRequiredViewAsType(source, R.id.progress_huo, "field 'huo'", ProgressBar.class);
        target.tu = Utils.findRequiredViewAsType(source, R.id.progress_tu, "field 'tu'", ProgressBar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.cons_share=Utils.findRequiredViewAsType(source, R.id.cons_share, "field 'cons_share'", ConstraintLayout.class);
        // consss is bound to the id cons, not to an id named like the field.
        target.consss=Utils.findRequiredViewAsType(source, R.id.cons, "field 'consss'", ConstraintLayout.class);
        target.mTxtSccore=Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'mTxtSccore'", TextView.class);
        // An untyped lookup is enough because only setOnClickListener is needed; the description
        // names the handler, so a missing id reports which method lost its view.
        view = Utils.findRequiredView(source, R.id.cardView, "method 'onClick'");
        cardView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession. Both cardView
        // and txt_share call the same onClick, so the activity has to branch on v to tell them
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnNameShareDetailActivity target = this.target;
        // Calling unbind a second time throws, because target is already null; callers must unbind
        // at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer holds these views after unbind.
        target.toolbar = null;
        target.rvList = null;
        target.txt_rich = null;
        target.nameFir = null;
        target.mTxtNameSec = null;
        target.mTxtNameThr = null;
        target.mTxtNamefou = null;
        target.imgSec = null;
        target.imgThr = null;
        target.imgFou = null;
        target.txt_sex = null;
        target.txt_qiankun = null;
        target.mTxtYear = null;
        target.mTxtMonth = null;
        target.mTxtDay = null;
        target.mTxtHour = null;
        target.mTxtFace = null;
        target.mTxtmean = null;
        target.mTxtYd = null;
        target.mTxtZx = null;
        target.mTxtbirthday = null;
        target.jin = null;
        target.mu = null;
        target.shui = null;
        target.huo = null;
        target.tu = null;
        target.nestedScrollView = null;
        target.cons_share=null;
        target.consss=null;
        target.mTxtSccore=null;

        // Removing the listeners drops the anonymous classes that capture target, and setting
        // cardView and shareView to null then releases the views themselves.
        cardView.setOnClickListener(null);
        cardView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
