/*
 * Shows an introduction page for one report and sells that report through a pay popup. The report
 * is chosen by tag and type from the launching intent. initViews colours the page per tag, and
 * showReportHeader and showMainText fill its texts and set the report code. loadData then asks the
 * presenter for the price, which showReportPrice puts on the buy button. The button opens the
 * popup, whose pay button creates an order and starts payment; the result arrives as a sticky
 * event, after which the order state is queried once and state "1" opens the report page and
 * closes this one.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.library.GetReportPrice;
import com.android.knowme.ui.uimodules.library.presenter.ReportPricePresenter;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.CircleRelativeLayout;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;


import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the price view for its presenter: the presenter reports back through showReportPrice or
 * showPriceError.
 */
public class LibraryReportIntroduceActivity extends BaseMvpActivity implements ApiContracts.LibraryContracts.LibraryPriceView {
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.introduceImg1)
    CircleRelativeLayout introduceImg1;
    @BindView(R.id.introduceImg2)
    CircleRelativeLayout introduceImg2;
    @BindView(R.id.introduceImg3)
    CircleRelativeLayout introduceImg3;
    @BindView(R.id.introduceImg4)
    CircleRelativeLayout introduceImg4;
    @BindView(R.id.mainText)
    TextView mainText;
    @BindView(R.id.group5)
    Group group5;
    @BindView(R.id.introducePeople)
    TextView introducePeople;
    @BindView(R.id.introduceTitle1)
    TextView introduceTitle1;
    @BindView(R.id.introduceOtherTv1)
    TextView introduceOtherTv1;
    @BindView(R.id.introduceTitle2)
    TextView introduceTitle2;
    @BindView(R.id.introduceOtherTv2)
    TextView introduceOtherTv2;
    @BindView(R.id.introduceTitle3)
    TextView introduceTitle3;
    @BindView(R.id.introduceOtherTv3)
    TextView introduceOtherTv3;
    @BindView(R.id.introduceTitle4)
    TextView introduceTitle4;
    @BindView(R.id.introduceOtherTv4)
    TextView introduceOtherTv4;
    /**
     * Comes from the toReportTag extra and picks colours, texts and the report code; it is
     * forwarded unchanged to the report page after payment.
     */
    private String reportTag;
    /**
     * When the toReportType extra is absent, reportType is -1 and year is 0. price starts at 0 and
     * is replaced by the price response before it becomes the order amount.
     */
    private int reportType, price, year;
    /**
     * reportCode is written only by showMainText and is read by both the price request and the
     * order. name goes into the order's goods name and is forwarded to the report page.
     */
    private String reportCode, name, natalChartId;
    @BindView(R.id.introduceInfo)
    TextView introduceInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cardIntroduce)
    CardView cardIntroduce;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Inflated once with no parent, then reused every time the popup is shown.
     */
    private View popupView;
    private ViewHolder popupHolder;
    /**
     * Static, so one PopupUtil is shared by every instance of this activity. It is created lazily
     * in showPayPopup, which is why the pay callback checks it for null.
     */
    private static PopupUtil popupUtil;
    /**
     * Set when an order is created and read by checkPayStatus. It stays null until an order
     * succeeds on this page.
     */
    private String orderNo;
    /**
     * Created at the end of initViews; it serves both order creation and order-state queries.
     */
    private ParHelper parHelper;

    /**
     * Holds the pay popup's views and wires its buttons; built once per activity in initViews.
     */
    class ViewHolder {

        @BindView(R.id.alPay)
        TextView alPay;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;
        @BindView(R.id.weiXinPay)
        TextView weiXinPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            bindListeners();
        }

        private void bindListeners() {
            // onCardTouch returns true, so the card consumes every touch that lands on it.
            cardView.setOnTouchListener((v, e) -> onCardTouch(v, e));
            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("支付宝功能暂未开启");
                }
            });
            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestWeiXinOrder();
                }
            });
            // A tap on the background closes the popup through the static popupUtil. showPayPopup
            // has already set that field, because the popup only appears after it runs.
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });
        }

        private boolean onCardTouch(View v, MotionEvent event) {
            return true;
        }
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // The toolbar's top padding becomes the status-bar height, with the other paddings kept,
        // so its content starts below the status bar after the status-bar setting above.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The tag read here drives the switch below, and the same intent also supplies type, year,
        // name and chart id.
        reportTag = intent.getStringExtra("toReportTag");

        reportType = intent.getIntExtra("toReportType", -1);
        year = intent.getIntExtra("year", 0);
        name = intent.getStringExtra("name");
        natalChartId = intent.getStringExtra("natalChartId");

        // Each of the five tags sets the header and gives all four circles and the intro text one
        // colour. Any other tag skips all of this, so showMainText never runs and reportCode stays
        // null for loadData.
        switch (reportTag) {
            case "事业":
                showReportHeader(R.drawable.bg_cause, "事业", reportType, year, reportTag);
                introduceImg1.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle));
                introduceImg2.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle));
                introduceImg3.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle));
                introduceImg4.setBackground(getResources().getDrawable(R.drawable.shape_blue_circle));
                introduce.setTextColor(Color.parseColor("#28A4D9"));
                break;
            case "财运":
                showReportHeader(R.drawable.bg_wealth, "财运", reportType, year, reportTag);
                introduceImg1.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle));
                introduceImg2.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle));
                introduceImg3.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle));
                introduceImg4.setBackground(getResources().getDrawable(R.drawable.shape_yellow_circle));
                introduce.setTextColor(Color.parseColor("#F59C29"));
                break;
            case "情感":
                showReportHeader(R.drawable.bg_emotion, "情感", reportType, year, reportTag);
                introduceImg1.setBackground(getResources().getDrawable(R.drawable.shape_red_circle));
                introduceImg2.setBackground(getResources().getDrawable(R.drawable.shape_red_circle));
                introduceImg3.setBackground(getResources().getDrawable(R.drawable.shape_red_circle));
                introduceImg4.setBackground(getResources().getDrawable(R.drawable.shape_red_circle));
                introduce.setTextColor(Color.parseColor("#FF4960"));
                break;
            case "人际":
                showReportHeader(R.drawable.bg_friend, "人际", reportType, year, reportTag);
                introduceImg1.setBackground(getResources().getDrawable(R.drawable.shape_purple_circle));
                introduceImg2.setBackground(getResources().getDrawable(R.drawable.shape_purple_circle));
                introduceImg3.setBackground(getResources().getDrawable(R.drawable.shape_purple_circle));
                introduceImg4.setBackground(getResources().getDrawable(R.drawable.shape_purple_circle));
                introduce.setTextColor(Color.parseColor("#8759E7"));
                break;
            case "健康":
                showReportHeader(R.drawable.bg_health, "健康", reportType, year, reportTag);
                introduceImg1.setBackground(getResources().getDrawable(R.drawable.shape_green_circle));
                introduceImg2.setBackground(getResources().getDrawable(R.drawable.shape_green_circle));
                introduceImg3.setBackground(getResources().getDrawable(R.drawable.shape_green_circle));
                introduceImg4.setBackground(getResources().getDrawable(R.drawable.shape_green_circle));
                introduce.setTextColor(Color.parseColor("#1F9A2E"));
                break;
        }

        // These checks keep one popup view and one holder per activity, even if initViews runs
        // again.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_item_pay, null);
        }
        if (popupHolder == null) {
            popupHolder = new ViewHolder(popupView);
        }
        // The guard matters because EventBus rejects registering the same subscriber twice.
        // Registering also delivers any pending sticky PayStatus at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        parHelper = new ParHelper<>(FateDataModel.getInstance());
    }

    /**
     * 显示报告的头布局
     *
     * @param bgResouces 背景图
     * @param tag        报告标签
     * @param reportType 类型
     * @param year       请求的年份
     */
    private void showReportHeader(int bgResouces, String tag, int reportType, int year, String reportTag) {
        // Only type 0 takes this branch. The else branch additionally rewrites the intro text with
        // the tag, while this one keeps the intro text from the layout.
        if (reportType == 0) {
            toolbarTitle.setText(getString(R.string.text_congenital_report, tag));
            switch (reportTag) {
                case "事业":
                    showMainText(R.string.congenital_cause, "CongenitalCause");
                    introduceTitle1.setText(R.string.congenital_cause_info1);
                    introduceTitle2.setText(R.string.congenital_cause_info2);
                    introduceTitle3.setText(R.string.congenital_cause_info3);
                    introduceTitle4.setText(R.string.congenital_cause_info4);
                    introduceInfo.setText(R.string.congenital_cause_info5);
                    // This tag has four titles and no secondary lines, so all four secondary views
                    // are hidden.
                    hideViews(introduceOtherTv1, introduceOtherTv2, introduceOtherTv3, introduceOtherTv4);
                    break;

                case "财运":
                    showMainText(R.string.congenital_wealth, "CongenitalWealth");
                    introduceTitle1.setText(R.string.congenital_wealth_info1);
                    introduceTitle2.setText(R.string.congenital_wealth_info2);
                    introduceTitle3.setText(R.string.congenital_wealth_info3);
                    introduceOtherTv1.setText(R.string.congenital_wealth_info11);
                    introduceOtherTv2.setText(R.string.congenital_wealth_info22);
                    introduceOtherTv3.setText(R.string.congenital_wealth_info33);
                    introduceInfo.setText(R.string.congenital_wealth_info5);
                    // Only three items here, so the fourth circle, title and secondary view are
                    // all hidden.
                    hideViews(introduceImg4, introduceTitle4, introduceOtherTv4);
                    break;

                case "情感":
                    showMainText(R.string.congenital_emotion, "CongenitalEmotion");
                    introduceTitle1.setText(R.string.congenital_emotion_info1);
                    introduceTitle2.setText(R.string.congenital_emotion_info2);
                    introduceTitle3.setText(R.string.congenital_emotion_info3);
                    introduceOtherTv1.setText(R.string.congenital_emotion_info11);
                    introduceOtherTv2.setText(R.string.congenital_emotion_info22);
                    introduceOtherTv3.setText(R.string.congenital_emotion_info33);
                    introduceInfo.setText(R.string.congenital_emotion_info5);
                    hideViews(introduceImg4, introduceTitle4, introduceOtherTv4);
                    break;

                case "人际":
                    showMainText(R.string.congenital_friend, "CongenitalFriend");
                    introduceTitle1.setText(R.string.congenital_friend_info1);
                    introduceTitle2.setText(R.string.congenital_friend_info2);
                    introduceTitle3.setText(R.string.congenital_friend_info3);
                    introduceTitle4.setText(R.string.congenital_friend_info4);
                    introduceOtherTv1.setText(R.string.congenital_friend_info11);
                    introduceOtherTv2.setText(R.string.congenital_friend_info22);
                    introduceOtherTv3.setText(R.string.congenital_friend_info33);
                    introduceInfo.setText(R.string.congenital_friend_info5);
                    // Four titles but only three secondary lines, so only the fourth secondary
                    // view is hidden.
                    hideViews(introduceOtherTv4);
                    break;

                case "健康":
                    showMainText(R.string.congenital_health, "CongenitalHealth");
                    introduceTitle1.setText(R.string.congenital_health_info1);
                    introduceTitle2.setText(R.string.congenital_health_info2);
                    introduceTitle3.setText(R.string.congenital_health_info3);
                    introduceTitle4.setText(R.string.congenital_health_info4);
                    introduceOtherTv1.setText(R.string.congenital_health_info11);
                    introduceOtherTv2.setText(R.string.congenital_health_info22);
                    introduceOtherTv3.setText(R.string.congenital_health_info33);
                    introduceInfo.setText(R.string.congenital_health_info5);
                    hideViews(introduceOtherTv4);
                    break;
            }
        } else {
            // The year comes first in the title's format arguments, then the tag.
            toolbarTitle.setText(getString(R.string.text_year_report, year, tag));
            introduce.setText(getString(R.string.report_get, tag));

            switch (reportTag) {
                case "事业":
                    showMainText(R.string.year_cause, "YearCause");
                    introduceTitle1.setText(R.string.year_cause_info1);
                    introduceTitle2.setText(R.string.year_cause_info2);
                    introduceTitle3.setText(R.string.year_cause_info3);
                    introduceOtherTv1.setText(R.string.year_cause_info11);
                    introduceOtherTv2.setText(R.string.year_cause_info22);
                    introduceOtherTv3.setText(R.string.year_cause_info33);
                    introduceInfo.setText(R.string.year_cause_info5);

                    hideViews(introduceImg4, introduceTitle4, introduceOtherTv4);
                    break;

                case "财运":
                    showMainText(R.string.year_wealth, "YearFortunes");
                    introduceTitle1.setText(R.string.year_wealth_info1);
                    introduceTitle2.setText(R.string.year_wealth_info2);
                    introduceTitle3.setText(R.string.year_wealth_info3);
                    introduceTitle4.setText(R.string.year_wealth_info4);
                    introduceOtherTv1.setText(R.string.year_wealth_info11);
                    introduceOtherTv2.setText(R.string.year_wealth_info22);
                    introduceOtherTv3.setText(R.string.year_wealth_info33);
                    introduceOtherTv4.setText(R.string.year_wealth_info44);
                    introduceInfo.setText(R.string.year_wealth_info5);
                    break;

                case "情感":
                    showMainText(R.string.year_emotion, "YearEmotion");
                    // This tag swaps the four-item card for group5 and sets none of the item
                    // titles or secondary texts.
                    group5.setVisibility(View.VISIBLE);
                    cardIntroduce.setVisibility(View.GONE);
                    introduceInfo.setText(R.string.year_emotion_info5);
                    textView22.setTextColor(Color.parseColor("#FF4960"));
                    break;

                case "人际":
                    showMainText(R.string.year_friend, "YearFriend");
                    introduceTitle1.setText(R.string.year_friend_info1);
                    introduceTitle2.setText(R.string.year_friend_info2);
                    introduceTitle3.setText(R.string.year_friend_info3);
                    introduceTitle4.setText(R.string.year_friend_info4);
                    introduceOtherTv1.setText(R.string.year_friend_info11);
                    introduceOtherTv2.setText(R.string.year_friend_info22);
                    introduceOtherTv3.setText(R.string.year_friend_info33);
                    introduceOtherTv4.setText(R.string.year_friend_info44);
                    introduceInfo.setText(R.string.year_friend_info5);
                    break;

                case "健康":
                    showMainText(R.string.year_health, "YearHealth");
                    introduceTitle1.setText(R.string.year_health_info1);
                    introduceTitle2.setText(R.string.year_health_info2);
                    introduceTitle3.setText(R.string.year_health_info3);
                    introduceTitle4.setText(R.string.year_health_info4);
                    introduceOtherTv1.setText(R.string.year_health_info11);
                    introduceOtherTv2.setText(R.string.year_health_info22);
                    introduceOtherTv3.setText(R.string.year_health_info33);
                    introduceOtherTv4.setText(R.string.year_health_info44);
                    introduceInfo.setText(R.string.year_health_info5);
                    break;
            }
        }
        // The background is set after either branch, from the drawable that the tag switch in
        // initViews passed in.
        bg.setImageDrawable(getResources().getDrawable(bgResouces));
    }

    /**
     * GONE lets hidden items take no space, so the remaining items close up.
     */
    private void hideViews(View... view) {
        for (View v : view) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Also records the report code that the price request and order use, so it must run for a tag
     * before loadData.
     */
    public void showMainText(int mainText, String code) {
        reportCode = code;
        // The font file is read from the application's assets on every call.
        Typeface typeFace = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        this.mainText.setTypeface(typeFace);
        this.mainText.setText(mainText);
    }

    /**
     * Depends on initViews having set reportCode through showMainText.
     */
    @Override
    protected void loadData() {
        ((ApiContracts.LibraryContracts.LibraryPricePresenter) presenter).loadReportPrice(natalChartId, reportCode);
    }

    @Override
    public void showReportPrice(GetReportPrice getReportPrice) {
        // The price is kept in a field because requestWeiXinOrder later sends it as the order
        // amount.
        price = getReportPrice.getPrice();
        btn.setText(getString(R.string.text_money_num_report, price));
        introducePeople.setText(getString(R.string.text_people, getReportPrice.getCount()));
    }

    @Override
    public void showPriceError(String msg) {
        // The server message is shown only when the device reports a connection; otherwise a fixed
        // network-failure toast is shown instead.
        if (SystemFacade.isOnInternet(this)) {
            showToast(msg);
        } else {
            showToast("网络连接失败,请确认网络状态!");
        }
    }

    /**
     * Each call builds a new ReportPricePresenter.
     */
    public ApiContracts.LibraryContracts.LibraryPricePresenter createPresenter() {
        return new ReportPricePresenter();
    }

    @Override
    public ApiContracts.LibraryContracts.LibraryPricePresenter getPresenter() {
        // Delegates to createPresenter, so every call returns a new instance.
        return createPresenter();
    }

    /**
     * 点击支付单独报告, 弹窗
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        showPayPopup();
    }

    /**
     * Because the subscription is sticky, a PayStatus posted while this activity wasn't registered
     * is still delivered when it registers, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(PayStatus o) {
        // Code 1 leads to a server query of the order; any other code only closes the popup,
        // provided popupUtil was ever created.
        if (o.getCode() == 1) {
            checkPayStatus();
        } else if (popupUtil != null) {
            popupUtil.dismiss(popupView);
        }
        // Removing the sticky event keeps this result from being delivered again to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(o);
    }

    /**
     * 检查订单状态
     */
    private void checkPayStatus() {
        // Queries the order whose number requestWeiXinOrder stored. A failed query does nothing,
        // so the page and popup stay as they are.
        parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, new ParHelper.BaseCallback<OrderState>() {
            @Override
            public void onCallSuccessful(OrderState o) {
                OrderState state = o;
                // Only state "1" moves on; any other state leaves this page and its popup
                // unchanged.
                if (state.getState().equals("1")) {
                    // The report page receives the same tag, type, name, year and chart id this
                    // page was opened with.
                    Intent intent = new Intent();
                    intent.putExtra("toReportTag", reportTag);
                    intent.putExtra("toReportType", reportType);
                    intent.putExtra("name", name);
                    intent.putExtra("year", year);
                    intent.putExtra("natalChartId", natalChartId);
                    startActivity(LibraryReportInfoActivity.class, intent);

                    // Sets the static sForceReload flag on LibraryMainFragment, then finishes so
                    // that going back from the report does not return here.
                    LibraryMainFragment.sForceReload = true;
                    finish();
                }
            }

            @Override
            public void onCallFailed(Throwable throwable) {

            }
        });
    }

    /**
     * 请求创建订单
     */
    private void requestWeiXinOrder() {
        // The order is built from page state, so showMainText must have set reportCode and
        // showReportPrice must have set price before the pay button is used.
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("code", reportCode);
        // Adding 0.0 turns the int into a double that is boxed as Double, e.g. price 68 is stored
        // as 68.0. The (Double) cast in handleOrderResult depends on this.
        params.put("amount", price + 0.0);
        // Joins the name, the literal 的 and the current toolbar title, e.g. name X with title T
        // gives X的T; a null name is concatenated as the text null.
        params.put("goodsName", name + "的" + toolbarTitle.getText().toString());
        params.put("goodsDesc", toolbarTitle.getText().toString());
        params.put("year", year);
        params.put("natalChartId", natalChartId);
        // Posts the order to pay/reportOrder. Success passes the returned order to
        // handleOrderResult.
        parHelper.getOrder(params, "pay/reportOrder", new ParHelper.BaseCallback<ParOrder>() {
            @Override
            public void onCallSuccessful(ParOrder parOrder) {
                handleOrderResult(parOrder);
            }

            public void handleOrderResult(ParOrder o) {
                ParOrder parOrder = o;
                // orderNo is stored before payment starts, so checkPayStatus can query this order
                // when the payment event arrives.
                orderNo = parOrder.getOrderno();
                // Payment starts with the same amount that was sent in the order, read back from
                // the params map.
                ParHelper.toWXPay(LibraryReportIntroduceActivity.this, orderNo, (Double) params.get("amount"), "微信订单-" + orderNo);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                // The exception's own message is shown as the toast.
                showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_library_report_introduce;
    }


    /**
     * popupView is inflated in initViews, so the null check only guards calls made before that.
     */
    private void showPayPopup() {
        // Created on first use and then kept in the static field for every later instance.
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        if (popupView != null) {
            // Each showing wraps the same popupView again through createPopup before showing it.
            popupUtil.createPopup(popupView).showAt(popupView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super; matches the one registration in initViews.
        EventBus.getDefault().unregister(this);
    }
}
