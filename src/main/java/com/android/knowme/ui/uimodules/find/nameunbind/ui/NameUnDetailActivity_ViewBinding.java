/*
 * Fills the view fields of NameUnDetailActivity from a view tree and clears them again on unbind.
 * Most fields are looked up with a required type; the included sections (fontMusic, moralView,
 * woodView, pentameterView, mHexagramView) are bound as plain View. Each lookup fails when its id
 * is missing or the view has another type. After unbind the activity's view fields are null and
 * this binding holds no activity; a second unbind throws.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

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

public class NameUnDetailActivity_ViewBinding implements Unbinder {
  private NameUnDetailActivity activity;

  @UiThread
  public NameUnDetailActivity_ViewBinding(NameUnDetailActivity activity) {
    // Uses the activity window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NameUnDetailActivity_ViewBinding(NameUnDetailActivity activity, View source) {
    this.activity = activity;

    // Lookup order does not matter, because each field is set independently from the same source
    // view.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    activity.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    activity.mTxtScore = Utils.findRequiredViewAsType(source, R.id.txt_name_score, "field 'mTxtScore'", TextView.class);
    // The field names differ from some of the layout ids (textView43 fills mTxtNameType,
    // scroll_view fills mScrollview), so match fields by the id passed here.
    activity.mTxtNameType = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'mTxtNameType'", TextView.class);
    activity.textView44 = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'textView44'", TextView.class);
    // Bound as plain View, without a type check, so the activity must look up the children it
    // needs inside these included sections itself.
    activity.fontMusic = Utils.findRequiredView(source, R.id.in_fontmusic, "field 'fontMusic'");
    activity.moralView = Utils.findRequiredView(source, R.id.in_moral, "field 'moralView'");
    activity.woodView = Utils.findRequiredView(source, R.id.in_wood, "field 'woodView'");
    activity.pentameterView = Utils.findRequiredView(source, R.id.in_pentameter, "field 'pentameterView'");
    activity.mHexagramView = Utils.findRequiredView(source, R.id.in_hexagram, "field 'mHexagramView'");
    activity.mScrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollview'", ScrollView.class);
    // The eight stems views fill mStemsZero through mStemsSeven, from txt_stems_zero through
    // txt_stems_seven.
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
    // The four images and the two text views after them are typed lookups like the rest, and they
    // fail the same way when absent.
    activity.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
    activity.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
    activity.img_three = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'img_three'", ImageView.class);
    activity.img_four = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'img_four'", ImageView.class);
    activity.txt_wood = Utils.findRequiredViewAsType(source, R.id.txt_wood, "field 'txt_wood'", TextView.class);
    activity.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameUnDetailActivity target = this.activity;
    // Reading the activity reference first lets a second call throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are nulled, so a call that overlaps this
    // one also throws.
    this.activity = null;

    // Clears every field this binding set, in the order they were bound, so the activity keeps no
    // references to views from the old layout.
    target.toolbar = null;
    target.rvList = null;
    target.txtName = null;
    target.mTxtScore = null;
    target.mTxtNameType = null;
    target.textView44 = null;
    target.fontMusic = null;
    target.moralView = null;
    target.woodView = null;
    target.pentameterView = null;
    target.mHexagramView = null;
    target.mScrollview = null;
    target.mStemsZero = null;
    target.mStemsOne = null;
    target.mStemsTwo = null;
    target.mStemsThree = null;
    target.mStemsFour = null;
    target.mStemsFive = null;
    target.mStemsSex = null;
    target.mStemsSeven = null;
    target.textView41 = null;
    target.mTxtBookName = null;
    target.mTxtTwoBook = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.txt_wood = null;
    target.txt_title = null;
  }
}
