/*
 * Binds the title, price and checkImg views of one PayRecAdapter row by id from the row's view,
 * failing with an exception if any is missing or of the wrong type. unbind nulls the three fields
 * once and throws IllegalStateException on a second call.
 */
package com.android.knowme.ui.uimodules.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class PayRecAdapter$Holder_ViewBinding implements Unbinder {
  private PayRecAdapter.Holder target;

  @UiThread
  public PayRecAdapter$Holder_ViewBinding(PayRecAdapter.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.checkImg, "field 'checkImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.price = null;
    target.checkImg = null;
  }
}
