/*
 * Binds the RecyclerView with id rec into EssInfoFragment and nulls that field again on unbind. A
 * missing or mistyped view throws at bind time, and a second unbind throws too.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class EssInfoFragment_ViewBinding implements Unbinder {
  private EssInfoFragment target;

  @UiThread
  public EssInfoFragment_ViewBinding(EssInfoFragment target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssInfoFragment target = this.target;
    // A null target marks an unbind that already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rec = null;
  }
}
