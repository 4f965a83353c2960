/*
 * Binds the report-row holder's thirty-five view fields to views in the report layout, attaches
 * click handling to twenty of them, and undoes both on unbind. Each of the twenty clickable views
 * gets a debouncing listener that forwards the tapped view to the holder's onViewClicked. A
 * reference to each clickable view is kept in a private field so unbind can remove its listener
 * later. The other fields (buy icons, price texts, groups, the row container, and the pay and
 * innate-entry views) are only looked up here. The holder attaches the pay and innate-entry
 * listeners itself.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class LibraryMainReportRecNewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, and a null value means unbind has already run.
   */
  private LibraryMainReportRecNewAdapter.ItemViewHolder target;

  /**
   * The twenty View fields below each hold one clickable view so unbind can remove its listener.
   * They come in five groups of four: emotion, wealth, cause, friend and health. Each group holds
   * the arrow image, then the type, content and number texts.
   */
  private View imgToEmotionView;

  private View tvEmotionTypeView;

  private View tvEmotionContentView;

  private View tvEmotionNumView;

  /**
   * Wealth group, in the same image, type, content and number order as emotion above.
   */
  private View imgToWealthView;

  private View tvWealthTypeView;

  private View tvWealthContentView;

  private View tvWealthNumView;

  /**
   * Cause group. Its views fall in the cause branch of onViewClicked, which reads sub-score slot
   * 0.
   */
  private View imgToCauseView;

  private View tvCauseTypeView;

  private View tvCauseContentView;

  private View tvCauseNumView;

  /**
   * Friend group. Its views fall in the friend branch of onViewClicked, which reads sub-score slot
   * 3.
   */
  private View imgToFriendView;

  private View tvFriendTypeView;

  private View tvFriendContentView;

  private View tvFriendNumView;

  /**
   * Health group, the last category. onViewClicked maps these views to sub-score slot 4.
   */
  private View imgToHealthView;

  private View tvHealthTypeView;

  private View tvHealthContentView;

  private View tvHealthNumView;

  /**
   * The target parameter is final because every anonymous listener below captures it to call
   * target.onViewClicked. Each listener therefore keeps the holder reachable until unbind removes
   * it from its view.
   */
  @UiThread
  public LibraryMainReportRecNewAdapter$ItemViewHolder_ViewBinding(
      final LibraryMainReportRecNewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is found as a plain View, cast into the
    // holder's field, stored in its private field, and only then given its listener.
    View view;
    // Fields with no click handling are fetched in one step with findRequiredViewAsType, which
    // finds the view and checks its class together.
    target.libraryMainItemTitle = Utils.findRequiredViewAsType(source, R.id.library_main_item_title, "field 'libraryMainItemTitle'", TextView.class);
    // Looked up as a plain View, with no cast and no listener here. The holder sets its own
    // listener on it in initClickListeners, which opens the life-report activity.
    target.libraryMainItemToConInnate = Utils.findRequiredView(source, R.id.library_main_item_to_conInnate, "field 'libraryMainItemToConInnate'");
    target.libraryMainItemConInnateNum = Utils.findRequiredViewAsType(source, R.id.library_main_item_con_innate_num, "field 'libraryMainItemConInnateNum'", TextView.class);
    // The description names both the field and onViewClicked, so an error for a missing id also
    // names the method that depends on it.
    view = Utils.findRequiredView(source, R.id.library_main_item_img_to_emotion, "field 'libraryMainItemImgToEmotion' and method 'onViewClicked'");
    // castView throws an IllegalStateException naming the field if the found view is not an
    // ImageView. The field is assigned only after that check passes.
    target.libraryMainItemImgToEmotion = Utils.castView(view, R.id.library_main_item_img_to_emotion, "field 'libraryMainItemImgToEmotion'", ImageView.class);
    imgToEmotionView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts to
    // the view runs. A rapid second tap is therefore dropped, and the activity is started once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself. onViewClicked switches on its id to pick the category,
        // which lets all twenty listeners share one method.
        target.onViewClicked(v);
      }
    });
    // The emotion type, content and number texts repeat the image's pattern with a TextView cast.
    // Tapping any of the four emotion views reaches onViewClicked with a different id but the same
    // category.
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_emotion_type, "field 'libraryMainItemTvEmotionType' and method 'onViewClicked'");
    target.libraryMainItemTvEmotionType = Utils.castView(view, R.id.library_main_item_tv_emotion_type, "field 'libraryMainItemTvEmotionType'", TextView.class);
    tvEmotionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_emotion_content, "field 'libraryMainItemTvEmotionContent' and method 'onViewClicked'");
    target.libraryMainItemTvEmotionContent = Utils.castView(view, R.id.library_main_item_tv_emotion_content, "field 'libraryMainItemTvEmotionContent'", TextView.class);
    tvEmotionContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_emotion_num, "field 'libraryMainItemTvEmotionNum' and method 'onViewClicked'");
    target.libraryMainItemTvEmotionNum = Utils.castView(view, R.id.library_main_item_tv_emotion_num, "field 'libraryMainItemTvEmotionNum'", TextView.class);
    tvEmotionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Wealth views start here, in the same image, type, content, number order used for emotion.
    view = Utils.findRequiredView(source, R.id.library_main_item_img_to_wealth, "field 'libraryMainItemImgToWealth' and method 'onViewClicked'");
    target.libraryMainItemImgToWealth = Utils.castView(view, R.id.library_main_item_img_to_wealth, "field 'libraryMainItemImgToWealth'", ImageView.class);
    imgToWealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_wealth_type, "field 'libraryMainItemTvWealthType' and method 'onViewClicked'");
    target.libraryMainItemTvWealthType = Utils.castView(view, R.id.library_main_item_tv_wealth_type, "field 'libraryMainItemTvWealthType'", TextView.class);
    tvWealthTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_wealth_content, "field 'libraryMainItemTvWealthContent' and method 'onViewClicked'");
    target.libraryMainItemTvWealthContent = Utils.castView(view, R.id.library_main_item_tv_wealth_content, "field 'libraryMainItemTvWealthContent'", TextView.class);
    tvWealthContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_wealth_num, "field 'libraryMainItemTvWealthNum' and method 'onViewClicked'");
    target.libraryMainItemTvWealthNum = Utils.castView(view, R.id.library_main_item_tv_wealth_num, "field 'libraryMainItemTvWealthNum'", TextView.class);
    tvWealthNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wealth and emotion buy icons get no listener. bindReport only toggles their visibility
    // from each sub-report's state.
    target.libraryMainItemImgWealthBuy = Utils.findRequiredViewAsType(source, R.id.library_main_item_img_wealth_buy, "field 'libraryMainItemImgWealthBuy'", ImageView.class);
    target.libraryMainItemImgEmotionBuy = Utils.findRequiredViewAsType(source, R.id.library_main_item_img_emotion_buy, "field 'libraryMainItemImgEmotionBuy'", ImageView.class);
    // Cause views follow the same four-view pattern. Their ids land in the cause case of
    // onViewClicked's switch.
    view = Utils.findRequiredView(source, R.id.library_main_item_img_to_cause, "field 'libraryMainItemImgToCause' and method 'onViewClicked'");
    target.libraryMainItemImgToCause = Utils.castView(view, R.id.library_main_item_img_to_cause, "field 'libraryMainItemImgToCause'", ImageView.class);
    imgToCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_cause_type, "field 'libraryMainItemTvCauseType' and method 'onViewClicked'");
    target.libraryMainItemTvCauseType = Utils.castView(view, R.id.library_main_item_tv_cause_type, "field 'libraryMainItemTvCauseType'", TextView.class);
    tvCauseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_cause_content, "field 'libraryMainItemTvCauseContent' and method 'onViewClicked'");
    target.libraryMainItemTvCauseContent = Utils.castView(view, R.id.library_main_item_tv_cause_content, "field 'libraryMainItemTvCauseContent'", TextView.class);
    tvCauseContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_cause_num, "field 'libraryMainItemTvCauseNum' and method 'onViewClicked'");
    target.libraryMainItemTvCauseNum = Utils.castView(view, R.id.library_main_item_tv_cause_num, "field 'libraryMainItemTvCauseNum'", TextView.class);
    tvCauseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cause buy icon: looked up only, like the other buy icons.
    target.libraryMainItemImgCauseBuy = Utils.findRequiredViewAsType(source, R.id.library_main_item_img_cause_buy, "field 'libraryMainItemImgCauseBuy'", ImageView.class);
    // Friend views, same pattern. The friend case in onViewClicked reads the fourth sub-score.
    view = Utils.findRequiredView(source, R.id.library_main_item_img_to_friend, "field 'libraryMainItemImgToFriend' and method 'onViewClicked'");
    target.libraryMainItemImgToFriend = Utils.castView(view, R.id.library_main_item_img_to_friend, "field 'libraryMainItemImgToFriend'", ImageView.class);
    imgToFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_friend_type, "field 'libraryMainItemTvFriendType' and method 'onViewClicked'");
    target.libraryMainItemTvFriendType = Utils.castView(view, R.id.library_main_item_tv_friend_type, "field 'libraryMainItemTvFriendType'", TextView.class);
    tvFriendTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_friend_content, "field 'libraryMainItemTvFriendContent' and method 'onViewClicked'");
    target.libraryMainItemTvFriendContent = Utils.castView(view, R.id.library_main_item_tv_friend_content, "field 'libraryMainItemTvFriendContent'", TextView.class);
    tvFriendContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_friend_num, "field 'libraryMainItemTvFriendNum' and method 'onViewClicked'");
    target.libraryMainItemTvFriendNum = Utils.castView(view, R.id.library_main_item_tv_friend_num, "field 'libraryMainItemTvFriendNum'", TextView.class);
    tvFriendNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Friend buy icon, a plain lookup whose visibility bindReport sets from the friend
    // sub-report's state.
    target.libraryMainItemImgFriendBuy = Utils.findRequiredViewAsType(source, R.id.library_main_item_img_friend_buy, "field 'libraryMainItemImgFriendBuy'", ImageView.class);
    // Health views, the last of the five categories. onViewClicked maps them to the fifth
    // sub-score.
    view = Utils.findRequiredView(source, R.id.library_main_item_img_to_health, "field 'libraryMainItemImgToHealth' and method 'onViewClicked'");
    target.libraryMainItemImgToHealth = Utils.castView(view, R.id.library_main_item_img_to_health, "field 'libraryMainItemImgToHealth'", ImageView.class);
    imgToHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_health_type, "field 'libraryMainItemTvHealthType' and method 'onViewClicked'");
    target.libraryMainItemTvHealthType = Utils.castView(view, R.id.library_main_item_tv_health_type, "field 'libraryMainItemTvHealthType'", TextView.class);
    tvHealthTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_health_content, "field 'libraryMainItemTvHealthContent' and method 'onViewClicked'");
    target.libraryMainItemTvHealthContent = Utils.castView(view, R.id.library_main_item_tv_health_content, "field 'libraryMainItemTvHealthContent'", TextView.class);
    tvHealthContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_main_item_tv_health_num, "field 'libraryMainItemTvHealthNum' and method 'onViewClicked'");
    target.libraryMainItemTvHealthNum = Utils.castView(view, R.id.library_main_item_tv_health_num, "field 'libraryMainItemTvHealthNum'", TextView.class);
    tvHealthNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are plain lookups used by bindReport: the health buy icon, the pay view
    // (whose listener comes from the holder), the two price texts, the two groups it hides or
    // shows, the all-bought label, and the row container whose background it may set.
    target.libraryMainItemImgHealthBuy = Utils.findRequiredViewAsType(source, R.id.library_main_item_img_health_buy, "field 'libraryMainItemImgHealthBuy'", ImageView.class);
    target.libraryMainItemPayBtn = Utils.findRequiredView(source, R.id.library_main_item_pay_btn, "field 'libraryMainItemPayBtn'");
    target.libraryMainItemDisPrice = Utils.findRequiredViewAsType(source, R.id.library_main_item_disPrice, "field 'libraryMainItemDisPrice'", TextView.class);
    target.libraryMainItemPrice = Utils.findRequiredViewAsType(source, R.id.library_main_item_price, "field 'libraryMainItemPrice'", TextView.class);
    target.group6 = Utils.findRequiredViewAsType(source, R.id.group6, "field 'group6'", Group.class);
    target.libraryMainItemAlredlyAllBuy = Utils.findRequiredViewAsType(source, R.id.library_main_item_alredly_all_buy, "field 'libraryMainItemAlredlyAllBuy'", TextView.class);
    target.group7 = Utils.findRequiredViewAsType(source, R.id.group7, "field 'group7'", Group.class);
    target.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
  }

  /**
   * Clears the holder's fields first, then the listeners of the twenty stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LibraryMainReportRecNewAdapter.ItemViewHolder target = this.target;
    // A second call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-five holder fields drops the holder's references to the row's views.
    target.libraryMainItemTitle = null;
    target.libraryMainItemToConInnate = null;
    target.libraryMainItemConInnateNum = null;
    target.libraryMainItemImgToEmotion = null;
    target.libraryMainItemTvEmotionType = null;
    target.libraryMainItemTvEmotionContent = null;
    target.libraryMainItemTvEmotionNum = null;
    target.libraryMainItemImgToWealth = null;
    target.libraryMainItemTvWealthType = null;
    target.libraryMainItemTvWealthContent = null;
    target.libraryMainItemTvWealthNum = null;
    target.libraryMainItemImgWealthBuy = null;
    target.libraryMainItemImgEmotionBuy = null;
    target.libraryMainItemImgToCause = null;
    target.libraryMainItemTvCauseType = null;
    target.libraryMainItemTvCauseContent = null;
    target.libraryMainItemTvCauseNum = null;
    target.libraryMainItemImgCauseBuy = null;
    target.libraryMainItemImgToFriend = null;
    target.libraryMainItemTvFriendType = null;
    target.libraryMainItemTvFriendContent = null;
    target.libraryMainItemTvFriendNum = null;
    target.libraryMainItemImgFriendBuy = null;
    target.libraryMainItemImgToHealth = null;
    target.libraryMainItemTvHealthType = null;
    target.libraryMainItemTvHealthContent = null;
    target.libraryMainItemTvHealthNum = null;
    target.libraryMainItemImgHealthBuy = null;
    target.libraryMainItemPayBtn = null;
    target.libraryMainItemDisPrice = null;
    target.libraryMainItemPrice = null;
    target.group6 = null;
    target.libraryMainItemAlredlyAllBuy = null;
    target.group7 = null;
    target.cons = null;

    // Each stored view loses its listener, which also drops that listener's captured reference to
    // the holder; the stored field is then nulled. Every stored view is used here without a null
    // check, so unbind expects the constructor to have finished.
    imgToEmotionView.setOnClickListener(null);
    imgToEmotionView = null;
    tvEmotionTypeView.setOnClickListener(null);
    tvEmotionTypeView = null;
    tvEmotionContentView.setOnClickListener(null);
    tvEmotionContentView = null;
    tvEmotionNumView.setOnClickListener(null);
    tvEmotionNumView = null;
    imgToWealthView.setOnClickListener(null);
    imgToWealthView = null;
    tvWealthTypeView.setOnClickListener(null);
    tvWealthTypeView = null;
    tvWealthContentView.setOnClickListener(null);
    tvWealthContentView = null;
    tvWealthNumView.setOnClickListener(null);
    tvWealthNumView = null;
    imgToCauseView.setOnClickListener(null);
    imgToCauseView = null;
    tvCauseTypeView.setOnClickListener(null);
    tvCauseTypeView = null;
    tvCauseContentView.setOnClickListener(null);
    tvCauseContentView = null;
    tvCauseNumView.setOnClickListener(null);
    tvCauseNumView = null;
    imgToFriendView.setOnClickListener(null);
    imgToFriendView = null;
    tvFriendTypeView.setOnClickListener(null);
    tvFriendTypeView = null;
    tvFriendContentView.setOnClickListener(null);
    tvFriendContentView = null;
    tvFriendNumView.setOnClickListener(null);
    tvFriendNumView = null;
    imgToHealthView.setOnClickListener(null);
    imgToHealthView = null;
    tvHealthTypeView.setOnClickListener(null);
    tvHealthTypeView = null;
    tvHealthContentView.setOnClickListener(null);
    tvHealthContentView = null;
    tvHealthNumView.setOnClickListener(null);
    tvHealthNumView = null;
  }
}
