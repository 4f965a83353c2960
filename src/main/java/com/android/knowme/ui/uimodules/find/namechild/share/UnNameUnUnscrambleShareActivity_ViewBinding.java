/*
 * Binds the share screen's views into fields of UnNameUnUnscrambleShareActivity and wires two
 * clickable views to its onClick method. The constructor looks up each required view under a root
 * view and stores it on the activity. It keeps the two clickable views in its own fields. unbind
 * later nulls every activity field and detaches those two listeners. The binding must be built
 * after the activity's layout is set, since any missing id makes a lookup fail. unbind may be
 * called only once per binding.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class UnNameUnUnscrambleShareActivity_ViewBinding implements Unbinder {
    /**
     * Target activity, set by the constructor and cleared by unbind; unbind uses null here to
     * detect a second call.
     */
    private UnNameUnUnscrambleShareActivity activity;
    /**
     * Kept only so unbind can remove this view's click listener; the view is not stored on the
     * activity.
     */
    private View cardView;
    private View shareView;

    @UiThread
    public UnNameUnUnscrambleShareActivity_ViewBinding(UnNameUnUnscrambleShareActivity activity) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or every required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public UnNameUnUnscrambleShareActivity_ViewBinding(final UnNameUnUnscrambleShareActivity activity, View source) {
        this.activity = activity;

        // Each findRequiredViewAsType call throws IllegalStateException naming the field when the
        // id is absent under source or the view is not the requested class, so one bad id aborts
        // the whole binding.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        activity.txt_rich = Utils.findRequiredViewAsType(source, R.id.textView119, "field 'txt_rich'", TextView.class);
        activity.nameFir = Utils.findRequiredViewAsType(source, R.id.textView100, "field 'nameFir'", TextView.class);
        activity.mTxtNameSec = Utils.findRequiredViewAsType(source, R.id.txt_sec, "field 'mTxtNameSec'", TextView.class);
        activity.mTxtNameThr = Utils.findRequiredViewAsType(source, R.id.txt_thr, "field 'mTxtNameThr'", TextView.class);
        activity.mTxtNamefou = Utils.findRequiredViewAsType(source, R.id.txt_fou, "field 'mTxtNamefou'", TextView.class);
        activity.imgSec = Utils.findRequiredViewAsType(source, R.id.img_sec, "field 'imgSec'", ImageView.class);
        activity.imgThr = Utils.findRequiredViewAsType(source, R.id.img_thr, "field 'imgThr'", ImageView.class);
        activity.imgFou = Utils.findRequiredViewAsType(source, R.id.img_fou, "field 'imgFou'", ImageView.class);
        activity.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
        activity.txt_qiankun = Utils.findRequiredViewAsType(source, R.id.textView108, "field 'txt_qiankun'", TextView.class);
        activity.mTxtYear = Utils.findRequiredViewAsType(source, R.id.textView115, "field 'mTxtYear'", TextView.class);
        activity.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.textView116, "field 'mTxtMonth'", TextView.class);
        activity.mTxtDay = Utils.findRequiredViewAsType(source, R.id.textView117, "field 'mTxtDay'", TextView.class);
        activity.mTxtHour = Utils.findRequiredViewAsType(source, R.id.textView118, "field 'mTxtHour'", TextView.class);
        activity.mTxtFace = Utils.findRequiredViewAsType(source, R.id.textView122, "field 'mTxtFace'", TextView.class);
        activity.mTxtmean = Utils.findRequiredViewAsType(source, R.id.txt_mean, "field 'mTxtmean'", TextView.class);
        activity.mTxtYd = Utils.findRequiredViewAsType(source, R.id.txt_yd, "field 'mTxtYd'", TextView.class);
        activity.mTxtZx = Utils.findRequiredViewAsType(source, R.id.textView126, "field 'mTxtZx'", TextView.class);
        activity.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
        activity.mTxtbirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mTxtbirthday'", TextView.class);
        // The five progress bars follow the same pattern, and all five must exist in the layout
        // for binding to succeed.
        activity.metalProgress = Utils.findRequiredViewAsType(source, R.id.progress_jin, "field 'metalProgress'", ProgressBar.class);
        activity.woodProgress = Utils.findRequiredViewAsType(source, R.id.progress_mu, "field 'woodProgress'", ProgressBar.class);
        activity.waterProgress = Utils.findRequiredViewAsType(source, R.id.progress_shui, "field 'waterProgress'", ProgressBar.class);
        activity.fireProgress = Utils.findRequiredViewAsType(source, R.id.progress_huo, "field 'fireProgress'", ProgressBar.class);
        activity.earthProgress = Utils.findRequiredViewAsType(source, R.id.progress_tu, "field 'earthProgress'", ProgressBar.class);
        activity.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
        activity.mTxtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'mTxtScore'", TextView.class);
        // The two clickable views are found without a type check because they only need
        // setOnClickListener, which every View has.
        View view;
        view = Utils.findRequiredView(source, R.id.cardView, "method 'onClick'");
        cardView = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // has cycled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both listeners forward the clicked view to the same handler, so onClick must
                // tell cardView and txt_share apart by the view it receives.
                activity.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and then nulling the field makes a second unbind hit the null check
        // and throw instead of clearing twice.
        UnNameUnUnscrambleShareActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Drops the activity's references to every bound view; any later use of these fields in
        // the activity sees null.
        activity.toolbar = null;
        activity.rvList = null;
        activity.txt_rich = null;
        activity.nameFir = null;
        activity.mTxtNameSec = null;
        activity.mTxtNameThr = null;
        activity.mTxtNamefou = null;
        activity.imgSec = null;
        activity.imgThr = null;
        activity.imgFou = null;
        activity.txt_sex = null;
        activity.txt_qiankun = null;
        activity.mTxtYear = null;
        activity.mTxtMonth = null;
        activity.mTxtDay = null;
        activity.mTxtHour = null;
        activity.mTxtFace = null;
        activity.mTxtmean = null;
        activity.mTxtYd = null;
        activity.mTxtZx = null;
        activity.btn = null;
        activity.mTxtbirthday = null;
        activity.metalProgress = null;
        activity.woodProgress = null;
        activity.waterProgress = null;
        activity.fireProgress = null;
        activity.earthProgress = null;
        activity.nestedScrollView = null;
        activity.mTxtScore = null;

        // Detaching the listeners stops late clicks from calling onClick on an activity whose view
        // fields are now null.
        cardView.setOnClickListener(null);
        cardView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
