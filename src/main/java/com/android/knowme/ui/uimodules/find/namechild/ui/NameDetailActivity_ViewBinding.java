/*
 * Binds the name-detail screen's views into fields of NameDetailActivity by looking each one up by
 * id under a root view, and nulls those fields again on unbind. The binding sets no click
 * listeners and only fills fields. The activity must therefore create it after its layout is set
 * and call unbind at most once.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; it is null after unbind, which is how a repeated unbind is detected.
     */
    private NameDetailActivity activity;

    @UiThread
    public NameDetailActivity_ViewBinding(NameDetailActivity activity) {
        // Searches from the window's decor view, so the activity's content must already be
        // attached when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NameDetailActivity_ViewBinding(NameDetailActivity activity, View source) {
        this.activity = activity;

        // Any id missing from the hierarchy, or bound to a view of another class than requested,
        // makes findRequiredViewAsType throw IllegalStateException with the quoted field
        // description, which stops the rest of the binding.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        activity.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        // The field named mTxtScore is filled from txt_name_score, so a layout change must keep
        // that id.
        activity.mTxtScore = Utils.findRequiredViewAsType(source, R.id.txt_name_score, "field 'mTxtScore'", TextView.class);
        activity.mTxtNameType = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'mTxtNameType'", TextView.class);
        activity.textView44 = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'textView44'", TextView.class);
        // These five fields are bound with findRequiredView and keep the plain View type, so only
        // the view's presence is checked, not its class.
        activity.fontMusic = Utils.findRequiredView(source, R.id.in_fontmusic, "field 'fontMusic'");
        activity.moralView = Utils.findRequiredView(source, R.id.in_moral, "field 'moralView'");
        activity.woodView = Utils.findRequiredView(source, R.id.in_wood, "field 'woodView'");
        activity.pentameterView = Utils.findRequiredView(source, R.id.in_pentameter, "field 'pentameterView'");
        activity.mHexagramView = Utils.findRequiredView(source, R.id.in_hexagram, "field 'mHexagramView'");
        activity.mScrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollview'", ScrollView.class);
        // The eight mStems fields map in order to ids txt_stems_zero through txt_stems_seven, and
        // a missing one fails the whole binding.
        activity.mStemsZero = Utils.findRequiredViewAsType(source, R.id.txt_stems_zero, "field 'mStemsZero'", TextView.class);
        activity.mStemsOne = Utils.findRequiredViewAsType(source, R.id.txt_stems_one, "field 'mStemsOne'", TextView.class);
        activity.mStemsTwo = Utils.findRequiredViewAsType(source, R.id.txt_stems_two, "field 'mStemsTwo'", TextView.class);
        activity.mStemsThree = Utils.findRequiredViewAsType(source, R.id.txt_stems_three, "field 'mStemsThree'", TextView.class);
        activity.mStemsFour = Utils.findRequiredViewAsType(source, R.id.txt_stems_four, "field 'mStemsFour'", TextView.class);
        activity.mStemsFive = Utils.findRequiredViewAsType(source, R.id.txt_stems_five, "field 'mStemsFive'", TextView.class);
        activity.mStemsSex = Utils.findRequiredViewAsType(source, R.id.txt_stems_sex, "field 'mStemsSex'", TextView.class);
        activity.mStemsSeven = Utils.findRequiredViewAsType(source, R.id.txt_stems_seven, "field 'mStemsSeven'", TextView.class);
        activity.textView41 = Utils.findRequiredViewAsType(source, R.id.textView41, "field 'textView41'", TextView.class);
        activity.mTxtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'mTxtBookName'", TextView.class);
        activity.mTxtTwoBook = Utils.findRequiredViewAsType(source, R.id.txt_two_book, "field 'mTxtTwoBook'", TextView.class);
        activity.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
        activity.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
        activity.img_three = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'img_three'", ImageView.class);
        activity.img_four = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'img_four'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and nulling the field first means a second call finds null and
        // throws rather than quietly succeeding.
        NameDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Every field assigned in the constructor is reset here; a field added to one list must be
        // added to the other, or its view outlives unbind.
        activity.toolbar = null;
        activity.rvList = null;
        activity.txtName = null;
        activity.mTxtScore = null;
        activity.mTxtNameType = null;
        activity.textView44 = null;
        activity.fontMusic = null;
        activity.moralView = null;
        activity.woodView = null;
        activity.pentameterView = null;
        activity.mHexagramView = null;
        activity.mScrollview = null;
        activity.mStemsZero = null;
        activity.mStemsOne = null;
        activity.mStemsTwo = null;
        activity.mStemsThree = null;
        activity.mStemsFour = null;
        activity.mStemsFive = null;
        activity.mStemsSex = null;
        activity.mStemsSeven = null;
        activity.textView41 = null;
        activity.mTxtBookName = null;
        activity.mTxtTwoBook = null;
        activity.img_one = null;
        activity.img_two = null;
        activity.img_three = null;
        activity.img_four = null;
    }
}
