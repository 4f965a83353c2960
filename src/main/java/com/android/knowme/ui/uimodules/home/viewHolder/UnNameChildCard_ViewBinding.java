/*
 * ButterKnife view binder for UnNameChildCard. The constructor finds each annotated view by id
 * inside the given source view and assigns it to the matching field of the card. unbind nulls the
 * same fields so the card stops holding the views. The binder must be constructed before unbind is
 * called, and unbind can run only once.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.JustifyFontTextView;

public class UnNameChildCard_ViewBinding implements Unbinder {
  private UnNameChildCard target;

  @UiThread
  public UnNameChildCard_ViewBinding(UnNameChildCard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // source or the view has another type. The layout must therefore contain all eleven ids with
    // these types.
    target.nameChildCount = Utils.findRequiredViewAsType(source, R.id.name_child_count, "field 'nameChildCount'", TextView.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", JustifyFontTextView.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.centerTv, "field 'centerTv'", JustifyFontTextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", JustifyFontTextView.class);
    target.leftTv2 = Utils.findRequiredViewAsType(source, R.id.leftTv2, "field 'leftTv2'", JustifyFontTextView.class);
    target.centerTv2 = Utils.findRequiredViewAsType(source, R.id.centerTv2, "field 'centerTv2'", JustifyFontTextView.class);
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.rightTv2, "field 'rightTv2'", JustifyFontTextView.class);
    target.txt_fou2 = Utils.findRequiredViewAsType(source, R.id.txt_fou2, "field 'txt_fou2'", JustifyFontTextView.class);
    target.cons3 = Utils.findRequiredViewAsType(source, R.id.cons3, "field 'cons3'", ConstraintLayout.class);
    target.cons4 = Utils.findRequiredViewAsType(source, R.id.cons4, "field 'cons4'", ConstraintLayout.class);
    target.img_thr = Utils.findRequiredViewAsType(source, R.id.img_thr, "field 'img_thr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnNameChildCard target = this.target;
    // A second call finds target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference first. The card's fields are then cleared through the local
    // copy, so both links are gone when the method returns.
    this.target = null;

    target.nameChildCount = null;
    target.leftTv = null;
    target.centerTv = null;
    target.rightTv = null;
    target.leftTv2 = null;
    target.centerTv2 = null;
    target.rightTv2 = null;
    target.txt_fou2 = null;
    target.cons3 = null;
    target.cons4 = null;
    target.img_thr = null;
  }
}
