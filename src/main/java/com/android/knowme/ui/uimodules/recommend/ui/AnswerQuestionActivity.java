/*
 * Shows a list of question topics under three tabs and offers a pay popup for priced topics.
 * initViews sets up the toolbar, tab styling, list, popup view and its ViewHolder, then creates
 * the order helper and registers for EventBus. loadData and the tab buttons ask the presenter for
 * a list, which arrives back through showTopicList. Tapping a topic stores its id and price, then
 * either opens the detail page or shows the popup. The popup's WeChat button creates an order,
 * saves its number and starts WeChat pay. A PayStatus event later closes the popup and, on code 1,
 * queries that order's state.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.recommend.today.AnswerQuestionEntity;
import com.android.knowme.data.entity.recommend.today.TopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.ui.uimodules.mine.ui.SubscribeActivity;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommTopTenMoreAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.TopIcPresenter;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.zys.paylib.alipay.PayTools.PayCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As a TopicSearchView, the activity receives list and message results from the presenter created
 * in createPresenter.
 */
public class AnswerQuestionActivity
  extends BaseMvpActivity
  implements ApiContracts.RecommendContracts.TopicSearchView {

  @BindView(R.id.btn_atten)
  Button btnAtten;

  @BindView(R.id.btnLookMore)
  Button btnLookMore;

  @BindView(R.id.btn_moremoney)
  Button btnMoreMoney;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.rl_about_nextyear)
  RelativeLayout mRlNextYear;

  @BindView(R.id.rvList_topten)
  RecyclerView rvListTopTen;

  /**
   * Created empty in initRecycler. Only showTopicList fills it.
   */
  RecommTopTenMoreAdapter adapter;
  List<AnswerQuestionEntity> entities;
  /**
   * Stays null until the first showPayPopup. weiXinPayCallBack checks for this.
   */
  private PopupUtil popupUtil;
  private ViewHolder viewHolder;
  /**
   * Inflated once and reused for every showing of the popup. The ViewHolder wires its listeners
   * into this same view.
   */
  private View popupView;

  private ParHelper parHelper;
  private StringBuffer textBuffer;
  private StringBuffer extraTextBuffer;
  private int count;
  /**
   * Set from the order response. queryPayStatus sends it, so a pay result is checked against the
   * last order made here.
   */
  private String orderNo;
  /**
   * Copied from the tapped item, not from the popup. requestPayOrder sends these two values, so a
   * topic tap must come before the pay button.
   */
  private String topicId;
  private String amount;

  @Override
  public ApiContracts.RecommendContracts.TopicSearchPresenter getPresenter() {
        // Builds a new TopIcPresenter on each call, through createPresenter.
        return createPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_answer_question;
  }

  @Override
  protected void initViews() {
    super.initViews();
    initToolbar();
    ImmersionModeUtil.setStatusBar(this, false);
    // Replaces only the top padding with the value from getStateBar2 and keeps the other three
    // sides.
    toolbar.setPadding(
      toolbar.getPaddingLeft(),
      SystemUtils.getStateBar2(getContext()),
      toolbar.getPaddingRight(),
      toolbar.getPaddingBottom()
    );

    this.btnLookMore.setEnabled(true);
    this.btnAtten.setEnabled(true);
    this.btnMoreMoney.setEnabled(true);

    // Starting style matches the first tab as selected, with gray text at 16 and the other two
    // white at 14. This agrees with loadData requesting tab "0".
    setTabStyle(
      getResources().getColor(R.color.color_gray),
      getResources().getColor(R.color.color_white),
      getResources().getColor(R.color.color_white),
      16,
      14,
      14
    );

    initRecycler();
    // The null checks mean the popup view and its holder are built only once, even if initViews
    // runs again.
    if (popupView == null) {
      popupView =
        LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
    }
    if (viewHolder == null) {
      viewHolder = new ViewHolder(popupView);
    }

    // The same helper serves both order creation and the later payment status query.
    this.parHelper = new ParHelper<>(FateDataModel.getInstance());
    // The isRegistered check is needed because EventBus throws when the same subscriber registers
    // twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void loadData() {
    // Asks for tab "0", the tab styled as selected in initViews.
    super.loadData();

    ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).followTopic("0");
  }

  @OnClick(
    { R.id.btnLookMore,
      R.id.btn_atten,
      R.id.btn_moremoney,
      R.id.rl_about_nextyear,
      R.id.rl_school_work,
      R.id.rl_luck_money,
      R.id.rl_interpersonal,
      R.id.rl_emotion,
      R.id.rl_eighty,
      R.id.rl_thirty,
      R.id.rl_subscibe }
  )
  public void onViewClicked(View view) {
    // Every click creates an Intent, but only the category cases fill it. Each fills it with a
    // "type" label that AnswerQuestionTypeActivity receives.
    Intent intent = new Intent();
    switch (view.getId()) {
      // The three tab cases share one pattern: the pressed button gets the select drawable and
      // gray 16 text, then the list is requested with its index "0", "1" or "2".
      case R.id.btnLookMore:
        btnLookMore.setBackgroundResource(R.drawable.shape_btn_select);
        btnAtten.setBackgroundResource(R.drawable.shape_btn_unselect);
        btnMoreMoney.setBackgroundResource(R.drawable.shape_btn_unselect);
        setTabStyle(
          getResources().getColor(R.color.color_gray),
          getResources().getColor(R.color.color_white),
          getResources().getColor(R.color.color_white),
          16,
          14,
          14
        );
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).followTopic("0");
        break;
      case R.id.btn_atten:
        btnLookMore.setBackgroundResource(R.drawable.shape_btn_unselect);
        btnAtten.setBackgroundResource(R.drawable.shape_btn_select);
        btnMoreMoney.setBackgroundResource(R.drawable.shape_btn_unselect);
        setTabStyle(
          getResources().getColor(R.color.color_white),
          getResources().getColor(R.color.color_gray),
          getResources().getColor(R.color.color_white),
          14,
          16,
          14
        );
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).followTopic("1");
        break;
      case R.id.btn_moremoney:
        btnLookMore.setBackgroundResource(R.drawable.shape_btn_unselect);
        btnAtten.setBackgroundResource(R.drawable.shape_btn_unselect);
        btnMoreMoney.setBackgroundResource(R.drawable.shape_btn_select);
        setTabStyle(
          getResources().getColor(R.color.color_white),
          getResources().getColor(R.color.color_white),
          getResources().getColor(R.color.color_gray),
          14,
          14,
          16
        );
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).followTopic("2");
        break;
      case R.id.rl_about_nextyear:
        intent.putExtra("type", "你在2020");
        startActivity(AnswerQuestionTypeActivity.class, intent);
        break;
      case R.id.rl_school_work:
        intent.putExtra("type", "学业30问");
        startActivity(AnswerQuestionTypeActivity.class, intent);
        break;
      case R.id.rl_luck_money:
        intent.putExtra("type", "财运30问");
        startActivity(AnswerQuestionTypeActivity.class, intent);
        break;
      case R.id.rl_interpersonal:
        intent.putExtra("type", "人际30问");
        startActivity(AnswerQuestionTypeActivity.class, intent);
        break;
      case R.id.rl_emotion:
        intent.putExtra("type", "情感50问");
        startActivity(AnswerQuestionTypeActivity.class, intent);
        break;
      case R.id.rl_eighty:
        intent.putExtra("type", "人生80问");
        startActivity(AnswerQuestionTypeActivity.class, intent);
        break;
      case R.id.rl_thirty:
        intent.putExtra("type", "职场30问");
        startActivity(AnswerQuestionTypeActivity.class, intent);
        break;
      case R.id.rl_subscibe:
        startActivity(SubscribeActivity.class, null);
        break;
    }
  }

  /**
   * Arguments go in button order: look-more, follow, more-money. TextView.setTextSize(float)
   * treats the int sizes as sp.
   */
  private void setTabStyle(
    int lookM,
    int attention,
    int moreM,
    int lookMTextSize,
    int atteTextSixe,
    int moreMTextSixe
  ) {
    btnLookMore.setTextColor(lookM);
    btnAtten.setTextColor(attention);
    btnMoreMoney.setTextColor(moreM);

    btnLookMore.setTextSize(lookMTextSize);
    btnAtten.setTextSize(atteTextSixe);
    btnMoreMoney.setTextSize(moreMTextSixe);
  }

  private void initToolbar() {
    toolbar.setNavigationOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      }
    );
  }

  public ApiContracts.RecommendContracts.TopicSearchPresenter createPresenter() {
    return new TopIcPresenter();
  }

  private void initRecycler() {
    rvListTopTen.setLayoutManager(
      new LinearLayoutManager(getApplicationContext())
    );
    // Starts with null data. showTopicList later replaces it through setNewData.
    adapter =
      new RecommTopTenMoreAdapter(R.layout.fragment_recommend_top_item, null);
    rvListTopTen.setAdapter(adapter);

    adapter.setOnItemClickListener(
      new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(
          BaseQuickAdapter adapter,
          View view,
          int position
        ) {
          Intent intent = new Intent();
          // The cast relies on the adapter holding the DoubtBean list that showTopicList set from
          // data.getDoubt().
          TopIcListEntity.DoubtBean bean = (TopIcListEntity.DoubtBean) adapter
            .getData()
            .get(position);
          intent.putExtra("topicid", bean.getTopicId());
          intent.putExtra("tioicname", bean.getTopic());

          // The price arrives as text, for example "9.9" gives 9.9 and "0" gives 0.0. Text that is
          // not a number makes parseDouble throw NumberFormatException.
          double price = Double.parseDouble(bean.getPrice());
          // Stored before branching, so a later order request from the popup uses this item's id
          // and price.
          AnswerQuestionActivity.this.topicId = bean.getTopicId();
          AnswerQuestionActivity.this.amount = bean.getPrice();
          // Users with getIsDy() not "0" always open the detail page. Others get the pay popup for
          // a priced topic not bought yet; free and bought topics open the detail page.
          if (UserUtil.getIsDy().equals("0")) {
            // For example, price "9.9" with isBuy "0" shows the popup. Price "0", or isBuy "1",
            // opens the detail page instead.
            if (price > 0 && bean.getIsBuy().equals("0")) {
                //需要支付
                showPayPopup();
            } else {
                startActivity(AnswerQuesDetailActivity.class, intent);
            }
          } else {
            startActivity(AnswerQuesDetailActivity.class, intent);
          }
        }
      }
    );
  }

  @Override
  public void showTopic(TopIcEntity data) {}

  @Override
  public void showTopicList(TopIcListEntity data) {
    if (data != null) {
      // Only state "1" replaces the list. A null result or any other state leaves the currently
      // shown items in place.
      if (data.getState().equals("1")) {
        adapter.setNewData(data.getDoubt());
      }
    }
  }

  @Override
  public void showTopicStatus(String data) {}

  @Override
  public void showTopicError(String data) {}

  @Override
  public void showTopicResult(String msg) {
    // When there is no connection, a fixed network message replaces msg.
    if (!SystemFacade.isOnInternet(this)) {
      showToast("网络连接失败,请确认网络状态!");
    } else {
      showToast(msg);
    }
  }

  private void showPayPopup() {
    if (popupUtil == null) {
      popupUtil = PopupUtil.getpopupUtil();
    }
    // Builds the popup from the same popupView on every call.
    popupUtil.createPopup(popupView).showAt(popupView);
  }

  private void requestPayOrder() {
    // The amount is sent as the same price text read from the tapped item.
    Map<String, String> f_params = new HashMap<>();
    f_params.put("customerId", UserUtil.getCustomerId());
    f_params.put("topicId", topicId);
    f_params.put("amount", amount);
    this.parHelper.getOrder(
        f_params,
        "pay/topicOrder",
        new ParHelper.BaseCallback<ParOrder>() {
          @Override
          public void onCallSuccessful(ParOrder data) {
            handleParOrder(data);
          }

          public void handleParOrder(ParOrder data) {
            // Saved before launching WeChat pay, so the later status query can name this order.
            AnswerQuestionActivity.this.orderNo = data.getOrderno();
            ParHelper.toWXPay(
              AnswerQuestionActivity.this,
              AnswerQuestionActivity.this.orderNo,
              Double.valueOf(f_params.get("amount")),
              "微信订单-" + AnswerQuestionActivity.this.orderNo
            );
          }

          @Override
          public void onCallFailed(Throwable t) {
            // Order failures only show the exception's message. No pay screen is opened.
            AnswerQuestionActivity.this.showToast(t.getMessage());
          }
        }
      );
  }

  /**
   * Because the subscription is sticky, EventBus also delivers the latest PayStatus posted before
   * this screen registered. Delivery happens on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void weiXinPayCallBack(PayStatus payStatus) {
    // popupUtil is set only by showPayPopup; a pay result from another screen can arrive before
    // this screen showed its popup.
    if (popupUtil != null) {
      popupUtil.dismiss(popupView);
    }
    // Code 1 leads to a status query for orderNo. Any other code only closes the popup.
    if (payStatus.getCode() == 1) {
      queryPayStatus();
    } else if (payStatus.getCode() == 2) {
    }
  }

  private void queryPayStatus() {
    // Sends the customer id with the order number saved by requestPayOrder.
    this.parHelper.upPayStatus(
        UserUtil.getCustomerId(),
        orderNo,
        new ParHelper.BaseCallback<OrderState>() {
          @Override
          public void onCallSuccessful(OrderState data) {
            handleOrderState(data);
          }

          public void handleOrderState(OrderState data) {
            if (data.getState().equals("1")) {}
          }

          @Override
          public void onCallFailed(Throwable t) {}
        }
      );
  }

  /**
   * On success it runs the same status query as the WeChat path.
   */
  private class PayListenerImpl implements PayCallback {

    @Override
    public void onPaySuccess(String out_trade_no, String request_body) {
      queryPayStatus();
    }

    @Override
    public void onPayFailed(String errorInfo) {}
  }

  /**
   * Must be built with the inflated popup layout, because ButterKnife.bind searches only that
   * view's tree.
   */
  class ViewHolder {

    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.weiXinPay)
    TextView weiXinPay;

    @BindView(R.id.alPay)
    TextView alPay;

    @BindView(R.id.popup_bg)
    ConstraintLayout popupBg;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
      bindListeners();
    }

    private void bindListeners() {
      cardView.setOnTouchListener(
        (view, event) -> {
          return onCardTouch(view, event);
        }
      );
      // The Alipay option only shows a notice and starts no order.
      alPay.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showToast("支付宝功能暂未开启");
          }
        }
      );
      // Starts order creation for the topic stored at the last item tap.
      weiXinPay.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            requestPayOrder();
          }
        }
      );
      // Tapping the background outside the card closes the popup. popupUtil is already set at that
      // point because the popup is only shown through showPayPopup.
      popupBg.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            popupUtil.dismiss(popupView);
          }
        }
      );
    }

    // Consumes touches on the card so they do not reach the dismissing background
    private boolean onCardTouch(View v, MotionEvent e) {
      return true;
    }
  }
}
