/*
 * Connects TurnCardActivity to its layout with ButterKnife. The constructor finds each required
 * view under a source view, checks its type and stores it in the activity's fields. It also
 * attaches a debouncing listener to each of the six card containers, and that listener forwards to
 * target.onClick. The six viewTurnCardN fields keep those containers for unbind, which nulls every
 * activity field it filled, removes the listeners and may run only once.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

/**
 * Binds TurnCardActivity's views and routes the six card taps to onClick; unbind clears them.
 */
public class TurnCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private TurnCardActivity target;

  /**
   * Keeps the container itself rather than reading target.turnCard1 later, because unbind nulls
   * the activity field before it detaches the listener.
   */
  private View viewTurnCard1;

  private View viewTurnCard2;

  private View viewTurnCard3;

  private View viewTurnCard4;

  private View viewTurnCard5;

  private View viewTurnCard6;

  @UiThread
  public TurnCardActivity_ViewBinding(TurnCardActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found. The content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnCardActivity_ViewBinding(final TurnCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another class. The quoted description names the field in that message.
    target.dayHint = Utils.findRequiredViewAsType(source, R.id.day_hint, "field 'dayHint'", TextView.class);
    target.lock01 = Utils.findRequiredViewAsType(source, R.id.lock01, "field 'lock01'", ImageView.class);
    target.lock02 = Utils.findRequiredViewAsType(source, R.id.lock02, "field 'lock02'", ImageView.class);
    target.lock03 = Utils.findRequiredViewAsType(source, R.id.lock03, "field 'lock03'", ImageView.class);
    target.lockCount = Utils.findRequiredViewAsType(source, R.id.lock_count, "field 'lockCount'", TextView.class);
    target.receivedState4 = Utils.findRequiredViewAsType(source, R.id.received_state4, "field 'receivedState4'", ImageView.class);
    target.receivedState5 = Utils.findRequiredViewAsType(source, R.id.received_state5, "field 'receivedState5'", ImageView.class);
    target.receivedState6 = Utils.findRequiredViewAsType(source, R.id.received_state6, "field 'receivedState6'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarRightBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.turn_card1, "field 'turnCard1' and method 'onClick'");
    // castView checks that the found view is a ConstraintLayout before it is stored, with the same
    // kind of failure as the typed lookup.
    target.turnCard1 = Utils.castView(view, R.id.turn_card1, "field 'turnCard1'", ConstraintLayout.class);
    // Saved here so unbind can still reach this container after target.turnCard1 has been nulled.
    viewTurnCard1 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances. It
    // ignores taps that arrive before the re-enable posted by the previous tap has run, so a quick
    // double tap on any card calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six cards share this single method, so onClick has to tell the cards apart by the
        // view it receives, for example by its id.
        target.onClick(v);
      }
    });
    // Card 2 repeats card 1's steps: lookup, typed cast, saved reference, debounced forward to
    // onClick.
    view = Utils.findRequiredView(source, R.id.turn_card2, "field 'turnCard2' and method 'onClick'");
    target.turnCard2 = Utils.castView(view, R.id.turn_card2, "field 'turnCard2'", ConstraintLayout.class);
    viewTurnCard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_card3, "field 'turnCard3' and method 'onClick'");
    target.turnCard3 = Utils.castView(view, R.id.turn_card3, "field 'turnCard3'", ConstraintLayout.class);
    viewTurnCard3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_card4, "field 'turnCard4' and method 'onClick'");
    target.turnCard4 = Utils.castView(view, R.id.turn_card4, "field 'turnCard4'", ConstraintLayout.class);
    viewTurnCard4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_card5, "field 'turnCard5' and method 'onClick'");
    target.turnCard5 = Utils.castView(view, R.id.turn_card5, "field 'turnCard5'", ConstraintLayout.class);
    viewTurnCard5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sixth and last card follows the same steps; the six saved references are exactly the
    // ones unbind detaches.
    view = Utils.findRequiredView(source, R.id.turn_card6, "field 'turnCard6' and method 'onClick'");
    target.turnCard6 = Utils.castView(view, R.id.turn_card6, "field 'turnCard6'", ConstraintLayout.class);
    viewTurnCard6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are found without listeners: six content texts, six images and six info
    // blocks, one of each per card.
    target.turnCardContent1 = Utils.findRequiredViewAsType(source, R.id.turn_card_content1, "field 'turnCardContent1'", TextView.class);
    target.turnCardContent2 = Utils.findRequiredViewAsType(source, R.id.turn_card_content2, "field 'turnCardContent2'", TextView.class);
    target.turnCardContent3 = Utils.findRequiredViewAsType(source, R.id.turn_card_content3, "field 'turnCardContent3'", TextView.class);
    target.turnCardContent4 = Utils.findRequiredViewAsType(source, R.id.turn_card_content4, "field 'turnCardContent4'", TextView.class);
    target.turnCardContent5 = Utils.findRequiredViewAsType(source, R.id.turn_card_content5, "field 'turnCardContent5'", TextView.class);
    target.turnCardContent6 = Utils.findRequiredViewAsType(source, R.id.turn_card_content6, "field 'turnCardContent6'", TextView.class);
    target.turnCardImgC1 = Utils.findRequiredViewAsType(source, R.id.turn_card_img_c1, "field 'turnCardImgC1'", ImageView.class);
    target.turnCardImgC2 = Utils.findRequiredViewAsType(source, R.id.turn_card_img_c2, "field 'turnCardImgC2'", ImageView.class);
    target.turnCardImgC3 = Utils.findRequiredViewAsType(source, R.id.turn_card_img_c3, "field 'turnCardImgC3'", ImageView.class);
    target.turnCardImgC4 = Utils.findRequiredViewAsType(source, R.id.turn_card_img_c4, "field 'turnCardImgC4'", ImageView.class);
    target.turnCardImgC5 = Utils.findRequiredViewAsType(source, R.id.turn_card_img_c5, "field 'turnCardImgC5'", ImageView.class);
    target.turnCardImgC6 = Utils.findRequiredViewAsType(source, R.id.turn_card_img_c6, "field 'turnCardImgC6'", ImageView.class);
    target.turnCardInfo1 = Utils.findRequiredViewAsType(source, R.id.turn_card_info1, "field 'turnCardInfo1'", ConstraintLayout.class);
    target.turnCardInfo2 = Utils.findRequiredViewAsType(source, R.id.turn_card_info2, "field 'turnCardInfo2'", ConstraintLayout.class);
    target.turnCardInfo3 = Utils.findRequiredViewAsType(source, R.id.turn_card_info3, "field 'turnCardInfo3'", ConstraintLayout.class);
    target.turnCardInfo4 = Utils.findRequiredViewAsType(source, R.id.turn_card_info4, "field 'turnCardInfo4'", ConstraintLayout.class);
    target.turnCardInfo5 = Utils.findRequiredViewAsType(source, R.id.turn_card_info5, "field 'turnCardInfo5'", ConstraintLayout.class);
    target.turnCardInfo6 = Utils.findRequiredViewAsType(source, R.id.turn_card_info6, "field 'turnCardInfo6'", ConstraintLayout.class);
    // The flipper is the last required view. A missing one still fails the whole binding, because
    // every lookup here is required.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the activity's
    // fields are nulled.
    TurnCardActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // itself lives on.
    target.dayHint = null;
    target.lock01 = null;
    target.lock02 = null;
    target.lock03 = null;
    target.lockCount = null;
    target.receivedState4 = null;
    target.receivedState5 = null;
    target.receivedState6 = null;
    target.toolbar = null;
    target.toolbarBack = null;
    target.toolbarRightBtn = null;
    target.turnCard1 = null;
    target.turnCard2 = null;
    target.turnCard3 = null;
    target.turnCard4 = null;
    target.turnCard5 = null;
    target.turnCard6 = null;
    target.turnCardContent1 = null;
    target.turnCardContent2 = null;
    target.turnCardContent3 = null;
    target.turnCardContent4 = null;
    target.turnCardContent5 = null;
    target.turnCardContent6 = null;
    target.turnCardImgC1 = null;
    target.turnCardImgC2 = null;
    target.turnCardImgC3 = null;
    target.turnCardImgC4 = null;
    target.turnCardImgC5 = null;
    target.turnCardImgC6 = null;
    target.turnCardInfo1 = null;
    target.turnCardInfo2 = null;
    target.turnCardInfo3 = null;
    target.turnCardInfo4 = null;
    target.turnCardInfo5 = null;
    target.turnCardInfo6 = null;
    target.viewFlipper = null;

    // The listeners are detached through the saved references, because the matching turnCardN
    // fields are already null. Each anonymous listener holds the activity, so removing it breaks
    // the view-to-activity link.
    viewTurnCard1.setOnClickListener(null);
    viewTurnCard1 = null;
    viewTurnCard2.setOnClickListener(null);
    viewTurnCard2 = null;
    viewTurnCard3.setOnClickListener(null);
    viewTurnCard3 = null;
    viewTurnCard4.setOnClickListener(null);
    viewTurnCard4 = null;
    viewTurnCard5.setOnClickListener(null);
    viewTurnCard5 = null;
    viewTurnCard6.setOnClickListener(null);
    // After this, both the activity and the six containers are unreachable from this binding
    // object.
    viewTurnCard6 = null;
  }
}
