/*
 * Connects PalaceActivity to its layout with ButterKnife. The constructor looks up each required
 * view under a source view, checks its class and stores it in the activity. This covers a toolbar,
 * twelve palace texts, a central circle layout, twenty-four left and right star texts, several
 * labels and eight dizhi texts. Each of the twelve horoscope cells also gets a debouncing listener
 * that forwards to target.onViewClicked. The horoscopeNView fields keep those cells, so unbind can
 * null every activity field first and detach the listeners afterwards; a second unbind throws.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.CircleRelativeLayout;

/**
 * Binds the views of PalaceActivity and routes clicks on the twelve palace cells to
 * onViewClicked.
 */
public class PalaceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; null means the bindings are gone.
   */
  private PalaceActivity target;
  /**
   * The twelve raw cell references let unbind detach listeners after the matching
   * target.horoscopeN fields are already null.
   */
  private View horoscope1View;
  private View horoscope2View;
  private View horoscope3View;
  private View horoscope4View;
  private View horoscope5View;
  private View horoscope6View;
  private View horoscope7View;
  private View horoscope8View;
  private View horoscope9View;
  private View horoscope10View;
  private View horoscope11View;
  private View horoscope12View;

  @UiThread
  public PalaceActivity_ViewBinding(PalaceActivity target) {
    // The activity form searches from the window's decor view, so the layout must already be set
    // as the content view, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PalaceActivity_ViewBinding(final PalaceActivity target, View source) {
    // Kept for unbind, which reads it back, checks it and clears it.
    this.target = target;

    View view;
    // The layout id toolbar fills the field mSettingToobar and must be an androidx Toolbar, or the
    // typed lookup throws IllegalStateException.
    target.mSettingToobar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSettingToobar'", Toolbar.class);
    // Twelve palace text views, palace1 to palace12, are each required; any one missing stops the
    // binding with an exception naming that field.
    target.palace1 = Utils.findRequiredViewAsType(source, R.id.palace1, "field 'palace1'", TextView.class);
    target.palace2 = Utils.findRequiredViewAsType(source, R.id.palace2, "field 'palace2'", TextView.class);
    target.palace3 = Utils.findRequiredViewAsType(source, R.id.palace3, "field 'palace3'", TextView.class);
    target.palace4 = Utils.findRequiredViewAsType(source, R.id.palace4, "field 'palace4'", TextView.class);
    target.palace5 = Utils.findRequiredViewAsType(source, R.id.palace5, "field 'palace5'", TextView.class);
    target.palace6 = Utils.findRequiredViewAsType(source, R.id.palace6, "field 'palace6'", TextView.class);
    target.palace7 = Utils.findRequiredViewAsType(source, R.id.palace7, "field 'palace7'", TextView.class);
    target.palace8 = Utils.findRequiredViewAsType(source, R.id.palace8, "field 'palace8'", TextView.class);
    target.palace9 = Utils.findRequiredViewAsType(source, R.id.palace9, "field 'palace9'", TextView.class);
    target.palace10 = Utils.findRequiredViewAsType(source, R.id.palace10, "field 'palace10'", TextView.class);
    target.palace11 = Utils.findRequiredViewAsType(source, R.id.palace11, "field 'palace11'", TextView.class);
    target.palace12 = Utils.findRequiredViewAsType(source, R.id.palace12, "field 'palace12'", TextView.class);
    // The central circle is only found and stored; unlike the twelve horoscope cells it gets no
    // click listener here.
    target.horoscopeMain = Utils.findRequiredViewAsType(source, R.id.horoscopeMain, "field 'horoscopeMain'", CircleRelativeLayout.class);
    // Each of the twelve star slots has a right (R) and a left (L) text view, giving twenty-four
    // required lookups from star1R to star12L.
    target.star1R = Utils.findRequiredViewAsType(source, R.id.star_1_r, "field 'star1R'", TextView.class);
    target.star1L = Utils.findRequiredViewAsType(source, R.id.star_1_l, "field 'star1L'", TextView.class);
    target.star2R = Utils.findRequiredViewAsType(source, R.id.star_2_r, "field 'star2R'", TextView.class);
    target.star2L = Utils.findRequiredViewAsType(source, R.id.star_2_l, "field 'star2L'", TextView.class);
    target.star3R = Utils.findRequiredViewAsType(source, R.id.star_3_r, "field 'star3R'", TextView.class);
    target.star3L = Utils.findRequiredViewAsType(source, R.id.star_3_l, "field 'star3L'", TextView.class);
    target.star4R = Utils.findRequiredViewAsType(source, R.id.star_4_r, "field 'star4R'", TextView.class);
    target.star4L = Utils.findRequiredViewAsType(source, R.id.star_4_l, "field 'star4L'", TextView.class);
    target.star5R = Utils.findRequiredViewAsType(source, R.id.star_5_r, "field 'star5R'", TextView.class);
    target.star5L = Utils.findRequiredViewAsType(source, R.id.star_5_l, "field 'star5L'", TextView.class);
    target.star6R = Utils.findRequiredViewAsType(source, R.id.star_6_r, "field 'star6R'", TextView.class);
    target.star6L = Utils.findRequiredViewAsType(source, R.id.star_6_l, "field 'star6L'", TextView.class);
    target.star7R = Utils.findRequiredViewAsType(source, R.id.star_7_r, "field 'star7R'", TextView.class);
    target.star7L = Utils.findRequiredViewAsType(source, R.id.star_7_l, "field 'star7L'", TextView.class);
    target.star8R = Utils.findRequiredViewAsType(source, R.id.star_8_r, "field 'star8R'", TextView.class);
    target.star8L = Utils.findRequiredViewAsType(source, R.id.star_8_l, "field 'star8L'", TextView.class);
    target.star9R = Utils.findRequiredViewAsType(source, R.id.star_9_r, "field 'star9R'", TextView.class);
    target.star9L = Utils.findRequiredViewAsType(source, R.id.star_9_l, "field 'star9L'", TextView.class);
    target.star10R = Utils.findRequiredViewAsType(source, R.id.star_10_r, "field 'star10R'", TextView.class);
    target.star10L = Utils.findRequiredViewAsType(source, R.id.star_10_l, "field 'star10L'", TextView.class);
    target.star11R = Utils.findRequiredViewAsType(source, R.id.star_11_r, "field 'star11R'", TextView.class);
    target.star11L = Utils.findRequiredViewAsType(source, R.id.star_11_l, "field 'star11L'", TextView.class);
    target.star12R = Utils.findRequiredViewAsType(source, R.id.star_12_r, "field 'star12R'", TextView.class);
    target.star12L = Utils.findRequiredViewAsType(source, R.id.star_12_l, "field 'star12L'", TextView.class);
    // Single labels for name, date, birthday and similar text are bound one by one, with no
    // listeners.
    target.starName = Utils.findRequiredViewAsType(source, R.id.star_name, "field 'starName'", TextView.class);
    target.starYp = Utils.findRequiredViewAsType(source, R.id.star_yp, "field 'starYp'", TextView.class);
    target.starDate = Utils.findRequiredViewAsType(source, R.id.star_date, "field 'starDate'", TextView.class);
    target.starBirthday = Utils.findRequiredViewAsType(source, R.id.star_birthday, "field 'starBirthday'", TextView.class);
    target.textview18 = Utils.findRequiredViewAsType(source, R.id.textview18, "field 'textview18'", TextView.class);
    target.starMaster = Utils.findRequiredViewAsType(source, R.id.star_master, "field 'starMaster'", TextView.class);
    target.starOwner = Utils.findRequiredViewAsType(source, R.id.star_owner, "field 'starOwner'", TextView.class);
    // The dizhi texts run from 1 to 8 only, eight views in all.
    target.starDizhi1 = Utils.findRequiredViewAsType(source, R.id.star_dizhi1, "field 'starDizhi1'", TextView.class);
    target.starDizhi2 = Utils.findRequiredViewAsType(source, R.id.star_dizhi2, "field 'starDizhi2'", TextView.class);
    target.starDizhi3 = Utils.findRequiredViewAsType(source, R.id.star_dizhi3, "field 'starDizhi3'", TextView.class);
    target.starDizhi4 = Utils.findRequiredViewAsType(source, R.id.star_dizhi4, "field 'starDizhi4'", TextView.class);
    target.starDizhi5 = Utils.findRequiredViewAsType(source, R.id.star_dizhi5, "field 'starDizhi5'", TextView.class);
    target.starDizhi6 = Utils.findRequiredViewAsType(source, R.id.star_dizhi6, "field 'starDizhi6'", TextView.class);
    target.starDizhi7 = Utils.findRequiredViewAsType(source, R.id.star_dizhi7, "field 'starDizhi7'", TextView.class);
    target.starDizhi8 = Utils.findRequiredViewAsType(source, R.id.star_dizhi8, "field 'starDizhi8'", TextView.class);
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error text.
    view = Utils.findRequiredView(source, R.id.horoscope1, "field 'horoscope1' and method 'onViewClicked'");
    // castView requires a CircleRelativeLayout; a view of another class makes the binding throw.
    target.horoscope1 = Utils.castView(view, R.id.horoscope1, "field 'horoscope1'", CircleRelativeLayout.class);
    // Saved so unbind can remove this listener even after target.horoscope1 has been nulled.
    horoscope1View = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across instances. Taps that
    // arrive before the previous tap's re-enable runs are dropped, so a quick double tap on any
    // cell calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve cells call this one method with the tapped view, so onViewClicked must tell
        // them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // Cells 2 to 12 repeat these steps: required lookup, typed cast, saved reference and a
    // debounced forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.horoscope2, "field 'horoscope2' and method 'onViewClicked'");
    target.horoscope2 = Utils.castView(view, R.id.horoscope2, "field 'horoscope2'", CircleRelativeLayout.class);
    horoscope2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope3, "field 'horoscope3' and method 'onViewClicked'");
    target.horoscope3 = Utils.castView(view, R.id.horoscope3, "field 'horoscope3'", CircleRelativeLayout.class);
    horoscope3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope4, "field 'horoscope4' and method 'onViewClicked'");
    target.horoscope4 = Utils.castView(view, R.id.horoscope4, "field 'horoscope4'", CircleRelativeLayout.class);
    horoscope4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope5, "field 'horoscope5' and method 'onViewClicked'");
    target.horoscope5 = Utils.castView(view, R.id.horoscope5, "field 'horoscope5'", CircleRelativeLayout.class);
    horoscope5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope6, "field 'horoscope6' and method 'onViewClicked'");
    target.horoscope6 = Utils.castView(view, R.id.horoscope6, "field 'horoscope6'", CircleRelativeLayout.class);
    horoscope6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope7, "field 'horoscope7' and method 'onViewClicked'");
    target.horoscope7 = Utils.castView(view, R.id.horoscope7, "field 'horoscope7'", CircleRelativeLayout.class);
    horoscope7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope8, "field 'horoscope8' and method 'onViewClicked'");
    target.horoscope8 = Utils.castView(view, R.id.horoscope8, "field 'horoscope8'", CircleRelativeLayout.class);
    horoscope8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope9, "field 'horoscope9' and method 'onViewClicked'");
    target.horoscope9 = Utils.castView(view, R.id.horoscope9, "field 'horoscope9'", CircleRelativeLayout.class);
    horoscope9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope10, "field 'horoscope10' and method 'onViewClicked'");
    target.horoscope10 = Utils.castView(view, R.id.horoscope10, "field 'horoscope10'", CircleRelativeLayout.class);
    horoscope10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope11, "field 'horoscope11' and method 'onViewClicked'");
    target.horoscope11 = Utils.castView(view, R.id.horoscope11, "field 'horoscope11'", CircleRelativeLayout.class);
    horoscope11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The twelfth and last cell; exactly these twelve saved views are the ones unbind detaches.
    view = Utils.findRequiredView(source, R.id.horoscope12, "field 'horoscope12' and method 'onViewClicked'");
    target.horoscope12 = Utils.castView(view, R.id.horoscope12, "field 'horoscope12'", CircleRelativeLayout.class);
    horoscope12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so this.target can be cleared before the activity's fields
    // are nulled.
    PalaceActivity target = this.target;
    // A repeat call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity stops holding its view tree
    // after unbinding.
    target.mSettingToobar = null;
    target.palace1 = null;
    target.palace2 = null;
    target.palace3 = null;
    target.palace4 = null;
    target.palace5 = null;
    target.palace6 = null;
    target.palace7 = null;
    target.palace8 = null;
    target.palace9 = null;
    target.palace10 = null;
    target.palace11 = null;
    target.palace12 = null;
    target.horoscopeMain = null;
    target.star1R = null;
    target.star1L = null;
    target.star2R = null;
    target.star2L = null;
    target.star3R = null;
    target.star3L = null;
    target.star4R = null;
    target.star4L = null;
    target.star5R = null;
    target.star5L = null;
    target.star6R = null;
    target.star6L = null;
    target.star7R = null;
    target.star7L = null;
    target.star8R = null;
    target.star8L = null;
    target.star9R = null;
    target.star9L = null;
    target.star10R = null;
    target.star10L = null;
    target.star11R = null;
    target.star11L = null;
    target.star12R = null;
    target.star12L = null;
    target.starName = null;
    target.starYp = null;
    target.starDate = null;
    target.starBirthday = null;
    target.textview18 = null;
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
    // The horoscope fields are nulled here, but their listeners are still attached; the saved raw
    // references below remove them.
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

    // Detaching the anonymous listener drops the cell's reference to the activity. The cell is
    // then forgotten by this object as well.
    horoscope1View.setOnClickListener(null);
    horoscope1View = null;
    horoscope2View.setOnClickListener(null);
    horoscope2View = null;
    horoscope3View.setOnClickListener(null);
    horoscope3View = null;
    horoscope4View.setOnClickListener(null);
    horoscope4View = null;
    horoscope5View.setOnClickListener(null);
    horoscope5View = null;
    horoscope6View.setOnClickListener(null);
    horoscope6View = null;
    horoscope7View.setOnClickListener(null);
    horoscope7View = null;
    horoscope8View.setOnClickListener(null);
    horoscope8View = null;
    horoscope9View.setOnClickListener(null);
    horoscope9View = null;
    horoscope10View.setOnClickListener(null);
    horoscope10View = null;
    horoscope11View.setOnClickListener(null);
    horoscope11View = null;
    // The last cell is released, which leaves the binding holding neither the activity nor any
    // view.
    horoscope12View.setOnClickListener(null);
    horoscope12View = null;
  }
}
