/*
 * Binds the views of the horoscope screen to fields on a HoroscopeActivityNew and later clears
 * them again, as ButterKnife's Unbinder contract requires. A constructor looks up each required
 * view by resource id in a source view and assigns it straight onto the activity's fields. It also
 * attaches a click listener to the btn view that forwards clicks to the activity's onViewClicked.
 * unbind reverses this: it nulls every field, detaches that listener and marks the binding as
 * spent, so it may run only once per instance.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.CircleRelativeLayout;

/**
 * Two pieces of state are held between binding and unbinding: the activity itself and the one view
 * that carries a listener.
 */
public class HoroscopeActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null and later uses that null to reject
   * a second call.
   */
  private HoroscopeActivityNew target;

  /**
   * The raw btn view is kept so that unbind can remove its click listener, because target.btn has
   * been nulled by that point.
   */
  private View btnView;

  /**
   * Uses the activity's window decor view as the root of every lookup, so the activity's content
   * view must already be set or the required lookups below fail.
   */
  @UiThread
  public HoroscopeActivityNew_ViewBinding(HoroscopeActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoroscopeActivityNew_ViewBinding(final HoroscopeActivityNew target, View source) {
    this.target = target;

    // Each palace number from 1 to 12 gets three text views: palaceN, starNR and starNL, bound in
    // that order.
    target.palace1 = Utils.findRequiredViewAsType(source, R.id.palace1, "field 'palace1'", TextView.class);
    target.star1R = Utils.findRequiredViewAsType(source, R.id.star_1_r, "field 'star1R'", TextView.class);
    target.star1L = Utils.findRequiredViewAsType(source, R.id.star_1_l, "field 'star1L'", TextView.class);
    target.palace2 = Utils.findRequiredViewAsType(source, R.id.palace2, "field 'palace2'", TextView.class);
    target.star2R = Utils.findRequiredViewAsType(source, R.id.star_2_r, "field 'star2R'", TextView.class);
    target.star2L = Utils.findRequiredViewAsType(source, R.id.star_2_l, "field 'star2L'", TextView.class);
    target.palace3 = Utils.findRequiredViewAsType(source, R.id.palace3, "field 'palace3'", TextView.class);
    target.star3R = Utils.findRequiredViewAsType(source, R.id.star_3_r, "field 'star3R'", TextView.class);
    target.star3L = Utils.findRequiredViewAsType(source, R.id.star_3_l, "field 'star3L'", TextView.class);
    target.palace4 = Utils.findRequiredViewAsType(source, R.id.palace4, "field 'palace4'", TextView.class);
    target.star4R = Utils.findRequiredViewAsType(source, R.id.star_4_r, "field 'star4R'", TextView.class);
    target.star4L = Utils.findRequiredViewAsType(source, R.id.star_4_l, "field 'star4L'", TextView.class);
    target.palace5 = Utils.findRequiredViewAsType(source, R.id.palace5, "field 'palace5'", TextView.class);
    target.star5R = Utils.findRequiredViewAsType(source, R.id.star_5_r, "field 'star5R'", TextView.class);
    target.star5L = Utils.findRequiredViewAsType(source, R.id.star_5_l, "field 'star5L'", TextView.class);
    target.palace6 = Utils.findRequiredViewAsType(source, R.id.palace6, "field 'palace6'", TextView.class);
    target.star6R = Utils.findRequiredViewAsType(source, R.id.star_6_r, "field 'star6R'", TextView.class);
    target.star6L = Utils.findRequiredViewAsType(source, R.id.star_6_l, "field 'star6L'", TextView.class);
    target.palace7 = Utils.findRequiredViewAsType(source, R.id.palace7, "field 'palace7'", TextView.class);
    target.star7R = Utils.findRequiredViewAsType(source, R.id.star_7_r, "field 'star7R'", TextView.class);
    target.star7L = Utils.findRequiredViewAsType(source, R.id.star_7_l, "field 'star7L'", TextView.class);
    target.palace8 = Utils.findRequiredViewAsType(source, R.id.palace8, "field 'palace8'", TextView.class);
    target.star8R = Utils.findRequiredViewAsType(source, R.id.star_8_r, "field 'star8R'", TextView.class);
    target.star8L = Utils.findRequiredViewAsType(source, R.id.star_8_l, "field 'star8L'", TextView.class);
    target.palace9 = Utils.findRequiredViewAsType(source, R.id.palace9, "field 'palace9'", TextView.class);
    target.star9R = Utils.findRequiredViewAsType(source, R.id.star_9_r, "field 'star9R'", TextView.class);
    target.star9L = Utils.findRequiredViewAsType(source, R.id.star_9_l, "field 'star9L'", TextView.class);
    target.palace10 = Utils.findRequiredViewAsType(source, R.id.palace10, "field 'palace10'", TextView.class);
    target.star10R = Utils.findRequiredViewAsType(source, R.id.star_10_r, "field 'star10R'", TextView.class);
    target.star10L = Utils.findRequiredViewAsType(source, R.id.star_10_l, "field 'star10L'", TextView.class);
    target.palace11 = Utils.findRequiredViewAsType(source, R.id.palace11, "field 'palace11'", TextView.class);
    target.star11R = Utils.findRequiredViewAsType(source, R.id.star_11_r, "field 'star11R'", TextView.class);
    target.star11L = Utils.findRequiredViewAsType(source, R.id.star_11_l, "field 'star11L'", TextView.class);
    target.palace12 = Utils.findRequiredViewAsType(source, R.id.palace12, "field 'palace12'", TextView.class);
    target.star12R = Utils.findRequiredViewAsType(source, R.id.star_12_r, "field 'star12R'", TextView.class);
    target.star12L = Utils.findRequiredViewAsType(source, R.id.star_12_l, "field 'star12L'", TextView.class);
    // Three progress bar and image pairs, numbered 1 to 3, are bound here. They are followed by a
    // separate progressBar and a ConstraintLayout Group.
    target.pro1 = Utils.findRequiredViewAsType(source, R.id.pro1, "field 'pro1'", ProgressBar.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.pro2 = Utils.findRequiredViewAsType(source, R.id.pro2, "field 'pro2'", ProgressBar.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.pro3 = Utils.findRequiredViewAsType(source, R.id.pro3, "field 'pro3'", ProgressBar.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    View view;
    // btn is looked up as a plain View first rather than through findRequiredViewAsType. The same
    // instance both receives the listener and is stored in btnView, and castView then checks that
    // it is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final constructor parameter, not the field, so this call does not depend
        // on the binding's own state. Once unbind has removed the listener, it is no longer
        // reached.
        target.onViewClicked();
      }
    });
    // The twelve horoscopeN containers use the project's CircleRelativeLayout type. The lookup
    // throws if the view for an id is a different class.
    target.horoscope1 = Utils.findRequiredViewAsType(source, R.id.horoscope1, "field 'horoscope1'", CircleRelativeLayout.class);
    target.horoscope2 = Utils.findRequiredViewAsType(source, R.id.horoscope2, "field 'horoscope2'", CircleRelativeLayout.class);
    target.horoscope3 = Utils.findRequiredViewAsType(source, R.id.horoscope3, "field 'horoscope3'", CircleRelativeLayout.class);
    target.horoscope4 = Utils.findRequiredViewAsType(source, R.id.horoscope4, "field 'horoscope4'", CircleRelativeLayout.class);
    target.horoscope5 = Utils.findRequiredViewAsType(source, R.id.horoscope5, "field 'horoscope5'", CircleRelativeLayout.class);
    target.horoscope6 = Utils.findRequiredViewAsType(source, R.id.horoscope6, "field 'horoscope6'", CircleRelativeLayout.class);
    target.horoscope7 = Utils.findRequiredViewAsType(source, R.id.horoscope7, "field 'horoscope7'", CircleRelativeLayout.class);
    target.horoscope8 = Utils.findRequiredViewAsType(source, R.id.horoscope8, "field 'horoscope8'", CircleRelativeLayout.class);
    target.horoscope9 = Utils.findRequiredViewAsType(source, R.id.horoscope9, "field 'horoscope9'", CircleRelativeLayout.class);
    target.horoscope10 = Utils.findRequiredViewAsType(source, R.id.horoscope10, "field 'horoscope10'", CircleRelativeLayout.class);
    target.horoscope11 = Utils.findRequiredViewAsType(source, R.id.horoscope11, "field 'horoscope11'", CircleRelativeLayout.class);
    target.horoscope12 = Utils.findRequiredViewAsType(source, R.id.horoscope12, "field 'horoscope12'", CircleRelativeLayout.class);
    // The remaining header text views and the eight starDizhi views are bound the same way as the
    // fields above.
    target.starDate = Utils.findRequiredViewAsType(source, R.id.star_date, "field 'starDate'", TextView.class);
    target.starName = Utils.findRequiredViewAsType(source, R.id.star_name, "field 'starName'", TextView.class);
    target.starYp = Utils.findRequiredViewAsType(source, R.id.star_yp, "field 'starYp'", TextView.class);
    target.starBirthday = Utils.findRequiredViewAsType(source, R.id.star_birthday, "field 'starBirthday'", TextView.class);
    target.starMaster = Utils.findRequiredViewAsType(source, R.id.star_master, "field 'starMaster'", TextView.class);
    target.starOwner = Utils.findRequiredViewAsType(source, R.id.star_owner, "field 'starOwner'", TextView.class);
    target.starDizhi1 = Utils.findRequiredViewAsType(source, R.id.star_dizhi1, "field 'starDizhi1'", TextView.class);
    target.starDizhi2 = Utils.findRequiredViewAsType(source, R.id.star_dizhi2, "field 'starDizhi2'", TextView.class);
    target.starDizhi3 = Utils.findRequiredViewAsType(source, R.id.star_dizhi3, "field 'starDizhi3'", TextView.class);
    target.starDizhi4 = Utils.findRequiredViewAsType(source, R.id.star_dizhi4, "field 'starDizhi4'", TextView.class);
    target.starDizhi5 = Utils.findRequiredViewAsType(source, R.id.star_dizhi5, "field 'starDizhi5'", TextView.class);
    target.starDizhi6 = Utils.findRequiredViewAsType(source, R.id.star_dizhi6, "field 'starDizhi6'", TextView.class);
    target.starDizhi7 = Utils.findRequiredViewAsType(source, R.id.star_dizhi7, "field 'starDizhi7'", TextView.class);
    target.starDizhi8 = Utils.findRequiredViewAsType(source, R.id.star_dizhi8, "field 'starDizhi8'", TextView.class);
    // textview18 is the last required view. If any lookup above throws, the fields assigned before
    // it keep their values and btnView may already hold a listener.
    target.textview18 = Utils.findRequiredViewAsType(source, R.id.textview18, "field 'textview18'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoroscopeActivityNew target = this.target;
    // A second call, or a call after an earlier unbind, fails fast here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's views are, so even if a later step throws, the
    // binding is already treated as released.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Code that reads any of
    // these fields after unbind will see null.
    target.palace1 = null;
    target.star1R = null;
    target.star1L = null;
    target.palace2 = null;
    target.star2R = null;
    target.star2L = null;
    target.palace3 = null;
    target.star3R = null;
    target.star3L = null;
    target.palace4 = null;
    target.star4R = null;
    target.star4L = null;
    target.palace5 = null;
    target.star5R = null;
    target.star5L = null;
    target.palace6 = null;
    target.star6R = null;
    target.star6L = null;
    target.palace7 = null;
    target.star7R = null;
    target.star7L = null;
    target.palace8 = null;
    target.star8R = null;
    target.star8L = null;
    target.palace9 = null;
    target.star9R = null;
    target.star9L = null;
    target.palace10 = null;
    target.star10R = null;
    target.star10L = null;
    target.palace11 = null;
    target.star11R = null;
    target.star11L = null;
    target.palace12 = null;
    target.star12R = null;
    target.star12L = null;
    target.pro1 = null;
    target.img1 = null;
    target.pro2 = null;
    target.img2 = null;
    target.pro3 = null;
    target.img3 = null;
    target.progressBar = null;
    target.group = null;
    // Only the field is cleared here. The listener is still attached to the view until btnView is
    // handled at the end of the method.
    target.btn = null;
    target.horoscope1 = null;
    target.horoscope2 = null;
    target.horoscope3 = null;
    target.horoscope4 = null;
    target.horoscope5 = null;
    target.horoscope6 = null;
    target.horoscope7 = null;
    target.horoscope8 = null;
    target.horoscope9 = null;
    target.horoscope10 = null;
    target.horoscope11 = null;
    target.horoscope12 = null;
    target.starDate = null;
    target.starName = null;
    target.starYp = null;
    target.starBirthday = null;
    target.starMaster = null;
    target.starOwner = null;
    target.starDizhi1 = null;
    target.starDizhi2 = null;
    target.starDizhi3 = null;
    target.starDizhi4 = null;
    target.starDizhi5 = null;
    target.starDizhi6 = null;
    target.starDizhi7 = null;
    target.starDizhi8 = null;
    // Each field bound in the constructor is cleared here, so a field added there needs a matching
    // line in this list.
    target.textview18 = null;

    // Removing the listener drops the anonymous DebouncingOnClickListener, which captures the
    // activity. The view then no longer keeps the activity reachable, and no further clicks reach
    // onViewClicked.
    btnView.setOnClickListener(null);
    // btnView is cleared last. The earlier null check on target means this line is never reached
    // twice for the same binding.
    btnView = null;
  }
}
