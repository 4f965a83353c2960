/*
 * Looks up the views of LibraryReportIntroduceActivity's layout by resource id, stores each in the
 * matching field of the activity, and sends clicks on the btn view to the activity's
 * onViewClicked. The constructor does every lookup at once, so each id must be in the inflated
 * hierarchy with the expected type or binding fails immediately. unbind reverses this work: it
 * clears every field it set and detaches the click listener, and it may run only once per binding.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.CircleRelativeLayout;

public class LibraryReportIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private LibraryReportIntroduceActivity target;

  /**
   * Holds the btn view apart from target.btn so unbind can still remove its listener after the
   * activity's fields are nulled.
   */
  private View btnView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public LibraryReportIntroduceActivity_ViewBinding(LibraryReportIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, naming the field in its message
   * string, if the id is absent under source or the view is not of the given class.
   */
  @UiThread
  public LibraryReportIntroduceActivity_ViewBinding(final LibraryReportIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.mainText, "field 'mainText'", TextView.class);
    // btn is fetched untyped first because the same view serves both the field and the click
    // listener; castView then checks its type separately.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // reset on the main thread, so a quick double tap calls onViewClicked once. The anonymous
    // class captures target, which keeps the activity reachable until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.introducePeople = Utils.findRequiredViewAsType(source, R.id.introducePeople, "field 'introducePeople'", TextView.class);
    target.introduceInfo = Utils.findRequiredViewAsType(source, R.id.introduceInfo, "field 'introduceInfo'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.cardIntroduce = Utils.findRequiredViewAsType(source, R.id.cardIntroduce, "field 'cardIntroduce'", CardView.class);
    target.introduceOtherTv1 = Utils.findRequiredViewAsType(source, R.id.introduceOtherTv1, "field 'introduceOtherTv1'", TextView.class);
    target.introduceTitle1 = Utils.findRequiredViewAsType(source, R.id.introduceTitle1, "field 'introduceTitle1'", TextView.class);
    target.introduceOtherTv2 = Utils.findRequiredViewAsType(source, R.id.introduceOtherTv2, "field 'introduceOtherTv2'", TextView.class);
    target.introduceTitle2 = Utils.findRequiredViewAsType(source, R.id.introduceTitle2, "field 'introduceTitle2'", TextView.class);
    target.introduceOtherTv3 = Utils.findRequiredViewAsType(source, R.id.introduceOtherTv3, "field 'introduceOtherTv3'", TextView.class);
    target.introduceTitle3 = Utils.findRequiredViewAsType(source, R.id.introduceTitle3, "field 'introduceTitle3'", TextView.class);
    target.introduceOtherTv4 = Utils.findRequiredViewAsType(source, R.id.introduceOtherTv4, "field 'introduceOtherTv4'", TextView.class);
    target.introduceTitle4 = Utils.findRequiredViewAsType(source, R.id.introduceTitle4, "field 'introduceTitle4'", TextView.class);
    target.introduceImg1 = Utils.findRequiredViewAsType(source, R.id.introduceImg1, "field 'introduceImg1'", CircleRelativeLayout.class);
    target.introduceImg2 = Utils.findRequiredViewAsType(source, R.id.introduceImg2, "field 'introduceImg2'", CircleRelativeLayout.class);
    target.introduceImg3 = Utils.findRequiredViewAsType(source, R.id.introduceImg3, "field 'introduceImg3'", CircleRelativeLayout.class);
    target.introduceImg4 = Utils.findRequiredViewAsType(source, R.id.introduceImg4, "field 'introduceImg4'", CircleRelativeLayout.class);
    target.group5 = Utils.findRequiredViewAsType(source, R.id.group5, "field 'group5'", Group.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryReportIntroduceActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.bg = null;
    target.mainText = null;
    target.btn = null;
    target.introducePeople = null;
    target.introduceInfo = null;
    target.introduce = null;
    target.cardIntroduce = null;
    target.introduceOtherTv1 = null;
    target.introduceTitle1 = null;
    target.introduceOtherTv2 = null;
    target.introduceTitle2 = null;
    target.introduceOtherTv3 = null;
    target.introduceTitle3 = null;
    target.introduceOtherTv4 = null;
    target.introduceTitle4 = null;
    target.introduceImg1 = null;
    target.introduceImg2 = null;
    target.introduceImg3 = null;
    target.introduceImg4 = null;
    target.group5 = null;
    target.textView22 = null;
    target.nestedScrollView = null;

    // Detaching the listener drops the view's hold on the captured activity; this goes through
    // btnView because target.btn was nulled above.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
