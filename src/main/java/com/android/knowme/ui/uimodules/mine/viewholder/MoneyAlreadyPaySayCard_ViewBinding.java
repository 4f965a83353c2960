/*
 * Fills MoneyAlreadyPaySayCard's view fields by looking each one up by id under a given root view,
 * and sets them back to null on unbind; a binding object serves one target and can be unbound only
 * once.
 */
package com.android.knowme.ui.uimodules.mine.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class MoneyAlreadyPaySayCard_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and a later unbind uses that null to detect
   * the repeat.
   */
  private MoneyAlreadyPaySayCard target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
   * IllegalStateException, naming the quoted field, when the id is missing or the view has the
   * wrong type. A broken layout therefore fails here rather than at first use of a field.
   */
  @UiThread
  public MoneyAlreadyPaySayCard_ViewBinding(MoneyAlreadyPaySayCard target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ViewGroup.class);
    target.topContent = Utils.findRequiredViewAsType(source, R.id.top_content, "field 'topContent'", TextView.class);
    target.shareStarCenter = Utils.findRequiredViewAsType(source, R.id.share_star_center, "field 'shareStarCenter'", ImageView.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
    target.textView129 = Utils.findRequiredViewAsType(source, R.id.textView129, "field 'textView129'", TextView.class);
    target.textView127 = Utils.findRequiredViewAsType(source, R.id.textView127, "field 'textView127'", TextView.class);
    target.consss1 = Utils.findRequiredViewAsType(source, R.id.consss1, "field 'consss1'", ConstraintLayout.class);
    target.consss2 = Utils.findRequiredViewAsType(source, R.id.consss2, "field 'consss2'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyAlreadyPaySayCard target = this.target;
    // this.target is nulled right after this check, so only the first unbind passes it and every
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no reference to the views of the bound root.
    // Overrides of unbind must call it, per @CallSuper.
    target.topTitle = null;
    target.cons = null;
    target.topContent = null;
    target.shareStarCenter = null;
    target.bottomTitle = null;
    target.textView129 = null;
    target.textView127 = null;
    target.consss1 = null;
    target.consss2 = null;
  }
}
