/*
 * Connects MineFragment to its inflated layout and clears the links again. The constructor looks
 * up each view by id in the source view and stores the ones the fragment reads in its fields. It
 * gives twenty-one views a debouncing listener that forwards the tapped view to onViewClicked, so
 * the fragment tells the taps apart by view id. Every tapped view is also kept in a field of this
 * binding, because unbind needs it to remove the listener, and sixteen of them have no field on
 * the fragment. unbind may run only once, and only after the constructor has finished; it nulls
 * the fragment's fields and each listener.
 */
package com.android.knowme.ui.uimodules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.knowme.R;
import com.android.knowme.widgets.CheckableTextView;

/**
 * Binds MineFragment's eleven fields and sends taps on every entry of its @OnClick list to
 * onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * Each view field here holds a view that got a click listener in the constructor, kept only so
   * unbind can call setOnClickListener(null) on it; the fragment's own fields cannot serve, since
   * most of these views have no field there.
   */
  private View viewImgSetting;

  private View viewImgMessage;

  private View viewTextDyInfo;

  private View viewBtnHuati;

  private View viewTxtNickName;

  private View viewImgHead;

  private View viewOwnLoveTopicLayout;

  private View viewOwnCollectSayLayout;

  private View viewPrayRecord;

  private View viewOwnReportManagerView;

  private View viewOwnLoveNameLayout;

  private View viewOwnPayHistoryLayout;

  private View viewOwnPayAlredyLayout;

  private View viewOwnPayAlerdySayLayout;

  private View viewOwnBrowseRecordLayout;

  private View viewOwnHistoryLayout;

  private View viewMyCoupon;

  private View viewMineToNameRecord;

  private View viewMineToUnNameRecord;

  private View viewOwnMyInfo;

  private View viewUserInfoEdit;

  /**
   * Runs on the UI thread; source is the root the fragment inflated, and every id below must exist
   * in it or the constructor throws partway, leaving the later fields unset.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field and method from the
    // description string when the id is missing, so a layout that lacks img_head fails here and
    // not later on a null field.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field name on a
    // mismatch, so changing the view type in the layout needs the field type changed too.
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    // DebouncingOnClickListener lets one tap through and drops further taps until a runnable
    // posted to the main thread re-enables clicks, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so onViewClicked must switch on its id to tell the
        // twenty-one targets apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'mImgmessage' and method 'onViewClicked'");
    target.mImgmessage = Utils.castView(view, R.id.img_message, "field 'mImgmessage'", ImageView.class);
    viewImgMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_nick_name, "field 'txtNickName' and method 'onViewClicked'");
    target.txtNickName = Utils.castView(view, R.id.txt_nick_name, "field 'txtNickName'", TextView.class);
    viewTxtNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnHuati is cast to the app's CheckableTextView, so the layout must use that widget for
    // btn_huati.
    view = Utils.findRequiredView(source, R.id.btn_huati, "field 'btnHuati' and method 'onViewClicked'");
    target.btnHuati = Utils.castView(view, R.id.btn_huati, "field 'btnHuati'", CheckableTextView.class);
    viewBtnHuati = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener here, so findRequiredViewAsType does the lookup and the
    // type check in one call and no binding field keeps them.
    target.textView136 = Utils.findRequiredViewAsType(source, R.id.textView136, "field 'textView136'", TextView.class);
    target.textView137 = Utils.findRequiredViewAsType(source, R.id.textView137, "field 'textView137'", TextView.class);
    // The toolbar is bound as a ConstraintLayout, not a Toolbar widget; the cast fails if that
    // layout element changes type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.ivMineBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_mine_bottom_bg, "field 'ivMineBottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_dy_info, "field 'textDyInfo' and method 'onViewClicked'");
    target.textDyInfo = Utils.castView(view, R.id.text_dy_info, "field 'textDyInfo'", TextView.class);
    viewTextDyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMessageBg is an ImageView despite its prefix; the cast follows the class given here, not
    // the name.
    target.tvMessageBg = Utils.findRequiredViewAsType(source, R.id.tv_message_bg, "field 'tvMessageBg'", ImageView.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    // From here on each view is bound only for its click: the fragment has no field for it, so the
    // binding field is the only reference unbind has.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding another entry means repeating this block and adding the matching two lines in unbind,
    // or its listener stays set after unbind.
    view = Utils.findRequiredView(source, R.id.own_love_topic_layout, "method 'onViewClicked'");
    viewOwnLoveTopicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_collect_say_layout, "method 'onViewClicked'");
    viewOwnCollectSayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pray_record, "method 'onViewClicked'");
    viewPrayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_report_manager_view, "method 'onViewClicked'");
    viewOwnReportManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_love_name_layout, "method 'onViewClicked'");
    viewOwnLoveNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_pay_history_layout, "method 'onViewClicked'");
    viewOwnPayHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_pay_alredy_layout, "method 'onViewClicked'");
    viewOwnPayAlredyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_pay_alerdy_say_layout, "method 'onViewClicked'");
    viewOwnPayAlerdySayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_browse_record_layout, "method 'onViewClicked'");
    viewOwnBrowseRecordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_history_layout, "method 'onViewClicked'");
    viewOwnHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon, "method 'onViewClicked'");
    viewMyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_name_record, "method 'onViewClicked'");
    viewMineToNameRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_un_name_record, "method 'onViewClicked'");
    viewMineToUnNameRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.own_my_info, "method 'onViewClicked'");
    viewOwnMyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_edit, "method 'onViewClicked'");
    viewUserInfoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws instead of touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call throws, even if this one stops partway.
    this.target = null;

    // Drops the fragment's references to the views so they can be garbage-collected even while the
    // fragment object itself stays reachable.
    target.imgHead = null;
    target.mImgmessage = null;
    target.txtNickName = null;
    target.btnHuati = null;
    target.textView136 = null;
    target.textView137 = null;
    target.toolbar = null;
    target.ivMineBottomBg = null;
    target.textDyInfo = null;
    target.tvMessageBg = null;
    target.tvMessageCount = null;

    // Each listener is removed before its reference is dropped; the listener captures the
    // fragment, so a view kept alive elsewhere would otherwise keep the fragment reachable.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgMessage.setOnClickListener(null);
    viewImgMessage = null;
    viewTextDyInfo.setOnClickListener(null);
    viewTextDyInfo = null;
    viewBtnHuati.setOnClickListener(null);
    viewBtnHuati = null;
    viewTxtNickName.setOnClickListener(null);
    viewTxtNickName = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewOwnLoveTopicLayout.setOnClickListener(null);
    viewOwnLoveTopicLayout = null;
    viewOwnCollectSayLayout.setOnClickListener(null);
    viewOwnCollectSayLayout = null;
    viewPrayRecord.setOnClickListener(null);
    viewPrayRecord = null;
    viewOwnReportManagerView.setOnClickListener(null);
    viewOwnReportManagerView = null;
    viewOwnLoveNameLayout.setOnClickListener(null);
    viewOwnLoveNameLayout = null;
    viewOwnPayHistoryLayout.setOnClickListener(null);
    viewOwnPayHistoryLayout = null;
    viewOwnPayAlredyLayout.setOnClickListener(null);
    viewOwnPayAlredyLayout = null;
    viewOwnPayAlerdySayLayout.setOnClickListener(null);
    viewOwnPayAlerdySayLayout = null;
    viewOwnBrowseRecordLayout.setOnClickListener(null);
    viewOwnBrowseRecordLayout = null;
    viewOwnHistoryLayout.setOnClickListener(null);
    viewOwnHistoryLayout = null;
    viewMyCoupon.setOnClickListener(null);
    viewMyCoupon = null;
    viewMineToNameRecord.setOnClickListener(null);
    viewMineToNameRecord = null;
    viewMineToUnNameRecord.setOnClickListener(null);
    viewMineToUnNameRecord = null;
    viewOwnMyInfo.setOnClickListener(null);
    viewOwnMyInfo = null;
    viewUserInfoEdit.setOnClickListener(null);
    viewUserInfoEdit = null;
  }
}
