/*
 * Binds StartLibraryFragmentNew's button into its field and routes clicks on both the button and
 * the view with id "view" to onViewClicked. There is no decor-view constructor, so a root view
 * must always be passed. The two clicked views are kept so that unbind can detach their listeners.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class StartLibraryFragmentNew_ViewBinding implements Unbinder {
  private StartLibraryFragmentNew target;

  /**
   * Kept only so that unbind can remove the button's listener.
   */
  private View btnView;

  /**
   * The "view" id has no field in the fragment; this reference exists only for unbind.
   */
  private View viewView;

  @UiThread
  public StartLibraryFragmentNew_ViewBinding(final StartLibraryFragmentNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap opens
    // SelectActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Looked up only to attach a listener, so its error text names the method and not a field.
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLibraryFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;

    // Both listeners are removed because each anonymous listener holds the fragment.
    btnView.setOnClickListener(null);
    btnView = null;
    viewView.setOnClickListener(null);
    viewView = null;
  }
}
