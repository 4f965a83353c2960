/*
 * Connects a FindFragment to its inflated layout. The constructor looks up the container and seven
 * tile views by id and stores each in the fragment's field. It also keeps its own reference to
 * each tile and gives it a click listener that forwards to the fragment's onClick. unbind reverses
 * this: it nulls the fragment's fields and detaches the listeners. It may run only once per
 * binding, and a second call throws.
 */
package com.android.knowme.ui.uimodules.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private FindFragment target;

  /**
   * The binding's own references to the clickable tiles. unbind uses them to detach the listeners
   * after the fragment's fields have been nulled.
   */
  private View nameChildView;
  private View timeView;
  private View prayView;
  private View jienameView;
  private View taisuiView;
  private View jiemengView;
  private View xingzuoView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout has no view with this id or the view
    // is not a NestedScrollView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", NestedScrollView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both. The
    // same four steps (find, cast into the field, keep a reference, attach a listener) repeat for
    // each tile below.
    view = Utils.findRequiredView(source, R.id.name_child_btn, "field 'nameChildBtn' and method 'onClick'");
    target.nameChildBtn = Utils.castView(view, R.id.name_child_btn, "field 'nameChildBtn'", ConstraintLayout.class);
    nameChildView = view;
    // The debouncing base class filters out rapid repeat clicks before doClick runs. The anonymous
    // listener captures the fragment, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = Utils.castView(view, R.id.time_btn, "field 'timeBtn'", ConstraintLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_btn, "field 'prayBtn' and method 'onClick'");
    target.prayBtn = Utils.castView(view, R.id.pray_btn, "field 'prayBtn'", ConstraintLayout.class);
    prayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiename_btn, "field 'jienameBtn' and method 'onClick'");
    target.jienameBtn = Utils.castView(view, R.id.jiename_btn, "field 'jienameBtn'", ConstraintLayout.class);
    jienameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.taisui_btn, "field 'taisuiBtn' and method 'onClick'");
    target.taisuiBtn = Utils.castView(view, R.id.taisui_btn, "field 'taisuiBtn'", ConstraintLayout.class);
    taisuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiemeng_btn, "field 'jiemengBtn' and method 'onClick'");
    target.jiemengBtn = Utils.castView(view, R.id.jiemeng_btn, "field 'jiemengBtn'", ConstraintLayout.class);
    jiemengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingzuo_btn, "field 'xingzuoBtn' and method 'onClick'");
    target.xingzuoBtn = Utils.castView(view, R.id.xingzuo_btn, "field 'xingzuoBtn'", ConstraintLayout.class);
    xingzuoView = view;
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
    FindFragment target = this.target;
    // The target is read into a local and the field is nulled right after, so a second unbind call
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameChildBtn = null;
    target.timeBtn = null;
    target.prayBtn = null;
    target.jienameBtn = null;
    target.taisuiBtn = null;
    target.jiemengBtn = null;
    target.xingzuoBtn = null;

    // Detaching each listener drops the fragment reference that the view held through it. The view
    // references are then nulled, so the binding keeps no views either.
    nameChildView.setOnClickListener(null);
    nameChildView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    prayView.setOnClickListener(null);
    prayView = null;
    jienameView.setOnClickListener(null);
    jienameView = null;
    taisuiView.setOnClickListener(null);
    taisuiView = null;
    jiemengView.setOnClickListener(null);
    jiemengView = null;
    xingzuoView.setOnClickListener(null);
    xingzuoView = null;
  }
}
