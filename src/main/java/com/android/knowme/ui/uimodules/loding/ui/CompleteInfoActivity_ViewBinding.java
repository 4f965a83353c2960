/*
 * Looks up the views of CompleteInfoActivity's layout by ID, stores them in the activity's fields,
 * and routes clicks on seven of them to the activity's single onClick method. The constructor does
 * all the lookups and listener wiring. It also keeps its own references to each clickable view, so
 * that unbind can remove those listeners after it has nulled the activity's fields. unbind is
 * meant to run once: it clears target first, so a second call throws.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.ChineseLimitEditText;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses a null value here to detect that the bindings
   * were already cleared.
   */
  private CompleteInfoActivity target;

  /**
   * This field and the six like it exist only so that unbind can reach each clickable view and
   * detach its listener, even after the matching activity field has been set to null.
   */
  private View switchBtnView;

  private View btnShowSunView;

  private View btnOkView;

  private View completeInfoAddressView;

  private View completeInfoDateBtnView;

  private View tvRadLadView;

  private View tvRadGirlView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, then cast into the activity field, kept in
    // this object, and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.completeInfoHint = Utils.findRequiredViewAsType(source, R.id.complete_info_hint, "field 'completeInfoHint'", TextView.class);
    // The description string only feeds ButterKnife's error message when the ID is missing or the
    // view has the wrong type. A failed lookup throws partway through, leaving the earlier fields
    // bound and the later ones unset.
    view = Utils.findRequiredView(source, R.id.switchBtn, "field 'switchBtn' and method 'onClick'");
    target.switchBtn = Utils.castView(view, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    switchBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread re-enables them, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven views share this one handler, so the activity must tell them apart by v's ID.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_sun, "field 'btnShowSun' and method 'onClick'");
    target.btnShowSun = Utils.castView(view, R.id.btn_show_sun, "field 'btnShowSun'", ImageView.class);
    btnShowSunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_info_address, "field 'completeInfoAddress' and method 'onClick'");
    target.completeInfoAddress = Utils.castView(view, R.id.complete_info_address, "field 'completeInfoAddress'", TextView.class);
    completeInfoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_info_date_btn, "field 'completeInfoDateBtn' and method 'onClick'");
    target.completeInfoDateBtn = Utils.castView(view, R.id.complete_info_date_btn, "field 'completeInfoDateBtn'", TextView.class);
    completeInfoDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound without listeners, so unbind only needs to null their activity fields.
    target.completeInfoName = Utils.findRequiredViewAsType(source, R.id.complete_info_name, "field 'completeInfoName'", ChineseLimitEditText.class);
    target.radLad = Utils.findRequiredViewAsType(source, R.id.radLad, "field 'radLad'", CheckBox.class);
    target.radGirl = Utils.findRequiredViewAsType(source, R.id.radGirl, "field 'radGirl'", CheckBox.class);
    target.viewLine4 = Utils.findRequiredViewAsType(source, R.id.view_line_4, "field 'viewLine4'", ImageView.class);
    target.viewLine5 = Utils.findRequiredViewAsType(source, R.id.view_line_5, "field 'viewLine5'", ImageView.class);
    target.birthplace = Utils.findRequiredViewAsType(source, R.id.birthplace, "field 'birthplace'", TextView.class);
    target.birthplaceIcon = Utils.findRequiredViewAsType(source, R.id.birthplace_icon, "field 'birthplaceIcon'", ImageView.class);
    target.userInfoHint = Utils.findRequiredViewAsType(source, R.id.user_info_hint, "field 'userInfoHint'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The two gender labels are clickable, while the CheckBoxes radLad and radGirl above get no
    // listener here; any toggling through the labels happens inside the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_radLad, "field 'tvRadLad' and method 'onClick'");
    target.tvRadLad = Utils.castView(view, R.id.tv_radLad, "field 'tvRadLad'", TextView.class);
    tvRadLadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_radGirl, "field 'tvRadGirl' and method 'onClick'");
    target.tvRadGirl = Utils.castView(view, R.id.tv_radGirl, "field 'tvRadGirl'", TextView.class);
    tvRadGirlView = view;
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
    CompleteInfoActivity target = this.target;
    // Guards against a double unbind, for example once from onDestroy and again from elsewhere.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call that fails later on still counts as unbound.
    this.target = null;

    // After this, any activity code that still touches these fields will see null.
    target.toolbar = null;
    target.completeInfoHint = null;
    target.switchBtn = null;
    target.btnShowSun = null;
    target.btnOk = null;
    target.completeInfoAddress = null;
    target.completeInfoDateBtn = null;
    target.completeInfoName = null;
    target.radLad = null;
    target.radGirl = null;
    target.viewLine4 = null;
    target.viewLine5 = null;
    target.birthplace = null;
    target.birthplaceIcon = null;
    target.userInfoHint = null;
    target.group = null;
    target.toolbarTitle = null;
    target.tvRadLad = null;
    target.tvRadGirl = null;

    // Each listener captures target, so removing it stops the views from holding the activity
    // through this object.
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    btnShowSunView.setOnClickListener(null);
    btnShowSunView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    completeInfoAddressView.setOnClickListener(null);
    completeInfoAddressView = null;
    completeInfoDateBtnView.setOnClickListener(null);
    completeInfoDateBtnView = null;
    tvRadLadView.setOnClickListener(null);
    tvRadLadView = null;
    tvRadGirlView.setOnClickListener(null);
    tvRadGirlView = null;
  }
}
