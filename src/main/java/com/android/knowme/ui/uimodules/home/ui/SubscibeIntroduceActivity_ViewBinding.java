/*
 * Connects SubscibeIntroduceActivity to its layout. toolbarTitle and toolbar are looked up by id
 * and assigned, and the subscribe and single-purchase buttons get debounced click listeners that
 * call the activity's onClick. The one-argument constructor searches from the window's decor view.
 * The two button views are held in fields of this class because the activity has no fields for
 * them, and unbind needs them to detach the listeners. unbind nulls everything it set and works
 * only once; a second call throws IllegalStateException.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class SubscibeIntroduceActivity_ViewBinding implements Unbinder {
  private SubscibeIntroduceActivity target;

  private View subscribeButtonView;

  private View buyButtonView;

  @UiThread
  public SubscibeIntroduceActivity_ViewBinding(SubscibeIntroduceActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SubscibeIntroduceActivity_ViewBinding(final SubscibeIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The failure message names only the method, since this button is bound for clicks and not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.subscibe_btn, "method 'onClick'");
    subscribeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_single_btn, "method 'onClick'");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscibeIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    // Detaching the listeners drops their references to the activity, which they hold through
    // target.
    subscribeButtonView.setOnClickListener(null);
    subscribeButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
