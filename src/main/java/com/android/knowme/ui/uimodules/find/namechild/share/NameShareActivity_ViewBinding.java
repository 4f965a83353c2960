/*
 * Fills the share activity's view fields by looking each one up by id under a root view, and nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as the root, so
 * it must run after the activity's content is in place. Every lookup is required: a missing id or
 * a view of the wrong class makes Utils throw, and the quoted field name appears in the error
 * message. Unbinding works once; a second call throws.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on this being null to detect a repeated
   * call.
   */
  private NameShareActivity target;

  @UiThread
  public NameShareActivity_ViewBinding(NameShareActivity target) {
    // The decor view is the top of the window hierarchy, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameShareActivity_ViewBinding(NameShareActivity target, View source) {
    this.target = target;

    // The AsType variant also casts to the given class. The plain findRequiredView calls used for
    // the in_ fields return an untyped View.
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", ScrollView.class);
    target.mTxtNameType = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'mTxtNameType'", TextView.class);
    target.fontMusic = Utils.findRequiredView(source, R.id.in_fontmusic, "field 'fontMusic'");
    target.fontMusicTop = Utils.findRequiredView(source, R.id.in_fontmusic_top, "field 'fontMusicTop'");
    target.textView44 = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'textView44'", TextView.class);
    target.moralView = Utils.findRequiredView(source, R.id.in_moral, "field 'moralView'");
    target.woodView = Utils.findRequiredView(source, R.id.in_wood, "field 'woodView'");
    target.pentameterView = Utils.findRequiredView(source, R.id.in_pentameter, "field 'pentameterView'");
    target.mHexagramView = Utils.findRequiredView(source, R.id.in_hexagram, "field 'mHexagramView'");
    target.mStemsZero = Utils.findRequiredViewAsType(source, R.id.txt_stems_zero, "field 'mStemsZero'", TextView.class);
    target.mStemsOne = Utils.findRequiredViewAsType(source, R.id.txt_stems_one, "field 'mStemsOne'", TextView.class);
    target.mStemsTwo = Utils.findRequiredViewAsType(source, R.id.txt_stems_two, "field 'mStemsTwo'", TextView.class);
    target.mStemsThree = Utils.findRequiredViewAsType(source, R.id.txt_stems_three, "field 'mStemsThree'", TextView.class);
    target.mStemsFour = Utils.findRequiredViewAsType(source, R.id.txt_stems_four, "field 'mStemsFour'", TextView.class);
    target.mStemsFive = Utils.findRequiredViewAsType(source, R.id.txt_stems_five, "field 'mStemsFive'", TextView.class);
    target.mStemsSex = Utils.findRequiredViewAsType(source, R.id.txt_stems_sex, "field 'mStemsSex'", TextView.class);
    target.mStemsSeven = Utils.findRequiredViewAsType(source, R.id.txt_stems_seven, "field 'mStemsSeven'", TextView.class);
    target.mTxtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'mTxtBookName'", TextView.class);
    target.mTxtTwoBook = Utils.findRequiredViewAsType(source, R.id.txt_two_book, "field 'mTxtTwoBook'", TextView.class);
    target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
    target.img_three = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'img_three'", ImageView.class);
    target.img_four = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'img_four'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any later unbind call fails the check
    // above.
    this.target = null;

    // Every field assigned in the constructor is reset here. After unbind the activity no longer
    // holds these views, and its code must not read them.
    target.shareContent = null;
    target.mTxtNameType = null;
    target.fontMusic = null;
    target.fontMusicTop = null;
    target.textView44 = null;
    target.moralView = null;
    target.woodView = null;
    target.pentameterView = null;
    target.mHexagramView = null;
    target.mStemsZero = null;
    target.mStemsOne = null;
    target.mStemsTwo = null;
    target.mStemsThree = null;
    target.mStemsFour = null;
    target.mStemsFive = null;
    target.mStemsSex = null;
    target.mStemsSeven = null;
    target.mTxtBookName = null;
    target.mTxtTwoBook = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
  }
}
