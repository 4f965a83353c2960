/*
 * Binds the two text views of a TaiSuiVpAdapter.Holder from its inflated item view and clears them
 * on unbind. The constructor must run before the holder uses its fields, and unbind works once: a
 * second call finds no target and throws.
 */
package com.android.knowme.ui.uimodules.find.taisui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.JustifyTaisuiTextView;

public class TaiSuiVpAdapter$Holder_ViewBinding implements Unbinder {
  private TaiSuiVpAdapter.Holder target;

  @UiThread
  public TaiSuiVpAdapter$Holder_ViewBinding(TaiSuiVpAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.taiSuiType = Utils.findRequiredViewAsType(source, R.id.taiSui_type, "field 'taiSuiType'", TextView.class);
    target.taiSuiContent = Utils.findRequiredViewAsType(source, R.id.taiSui_Content, "field 'taiSuiContent'", JustifyTaisuiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaiSuiVpAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taiSuiType = null;
    target.taiSuiContent = null;
  }
}
