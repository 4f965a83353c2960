/*
 * Sells a report package. On load it asks a LibraryReportPresenter for report data and shows the
 * full and discounted price on the pay button. Tapping the button opens a payment popup, and its
 * weiXinPay option creates an order through ParHelper and passes the order number and discounted
 * amount to ParHelper.toWXPay. The pay outcome arrives as a sticky PayStatus event; code 1
 * triggers an order-status query, and state "1" ends the activity with result code 3.
 * discountPrice, goodsDesc and orderNo carry state between these steps, so they must be filled in
 * that order.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.library.LibraryMainReport;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.ui.uimodules.library.presenter.LibraryReportPresenter;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CongenitalAllIntroduceActivity extends BaseMvpActivity
        implements
                ApiContracts.LibraryContracts.LibraryMainView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.congenital_pay_all_btn)
    TextView btn;

    private ViewHolder viewHolder;
    private View popupView;
    /**
     * Static, so one PopupUtil is shared by all instances and outlives each activity; showPayPopup
     * creates it on first use.
     */
    private static PopupUtil popupUtil;
    /**
     * Set by showMainReport; until then it is 0, and an order placed that early would carry amount
     * 0.0.
     */
    private int discountPrice;
    /**
     * Saved when an order is created and read later by queryPayStatus to check that same order.
     */
    private String orderNo;
    @Override
    public ApiContracts.LibraryContracts.LibraryMainPresenter getPresenter() {
        // Each call builds a new LibraryReportPresenter.
        return createPresenter();
    }

    @Override
    protected void loadData() {
        // After the base load, requests data with the natal chart id turned into a String and the
        // customer id; showMainReport is the handler here that uses the result.
        super.loadData();
        ((ApiContracts.LibraryContracts.LibraryMainPresenter) presenter).loadMainUser(UserUtil.getNatalId()+"",UserUtil.getCustomerId());
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 获取支付页面
        if (popupView == null) {
            // The popup is inflated once and reused; the null checks stop a repeated initViews
            // from rebuilding it or its holder.
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        }
        if (viewHolder == null) {
            viewHolder = new ViewHolder(popupView);
        }

        // EventBus rejects registering the same subscriber twice, hence the guard; because the
        // subscriber is sticky, any pending PayStatus is delivered right after registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // parHelper must exist before any payment starts, since startWeiXinPay and queryPayStatus
        // both use it.
        parHelper = new ParHelper<>(FateDataModel.getInstance());
    }

    @OnClick(R.id.congenital_pay_all_btn)
    public void onClick() {
        showPayPopup();

        // goodsDesc is rebuilt on each tap, in the same UI-thread call that shows the popup, so it
        // is set before the popup's weiXinPay option can read it; the five report names are joined
        // with commas.
        goodsDesc = new StringBuffer();

        goodsDesc.append("先天事业报告");
        goodsDesc.append(",");
        goodsDesc.append("先天财富报告");
        goodsDesc.append(",");
        goodsDesc.append("先天情感报告");
        goodsDesc.append(",");
        goodsDesc.append("先天人际报告");
        goodsDesc.append(",");
        goodsDesc.append("先天健康报告");

    }
    private void showPayPopup() {
        if (CongenitalAllIntroduceActivity.popupUtil == null) {
            CongenitalAllIntroduceActivity.popupUtil = PopupUtil.getpopupUtil();
        }
        CongenitalAllIntroduceActivity.popupUtil.createPopup(popupView).showAt(popupView);
    }

    public ApiContracts.LibraryContracts.LibraryMainPresenter createPresenter() {
        return new LibraryReportPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_congenital_all_inteoduce;
    }

    @Override
    public void showStar(StarId starId) {

    }

    @Override
    public void showMainReport(LibraryMainReport libraryMainReport) {
        // getInnat() supplies both prices; the discounted one is kept for the order, and both fill
        // the button text in order, so price 299 and discount 199 become the string's first and
        // second format arguments.
        discountPrice = libraryMainReport.getInnat().getDiscountPrice();
        int price = libraryMainReport.getInnat().getPrice();
        btn.setText(getString(R.string.text_congenital_money_num_all,price,discountPrice));
    }

    @Override
    public void showMainUser(LibraryMainUser libraryMainUser) {

    }

    @Override
    public void showMainError(String message) {
        // Without a connection, a fixed network-failure message replaces the message from the
        // server.
        if (!SystemFacade.isOnInternet(this)){
            showCenterToast("网络连接失败,请确认网络状态!");
        }else{
            showCenterToast(message);
        }
    }



    /**
     * Holds the payment popup's views; binding runs in the constructor, so the listeners can be
     * attached right after it.
     */
    class ViewHolder {
        @BindView(R.id.weiXinPay)
        TextView weiXinPay;
        @BindView(R.id.alPay)
        TextView alPay;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            bindListeners();
        }

        private void bindListeners() {
            // Returning true consumes every touch on the card, so those touches are not passed on
            // to its parent views.
            cardView.setOnTouchListener((view, event) -> onCardTouch(view, event));
            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // alPay only shows a toast; no order is created.
                    showToast("支付宝功能暂未开启");
                }
            });
            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWeiXinPay();
                }
            });
            // Tapping the popup background dismisses the popup.
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });
        }

        private boolean onCardTouch(View view, MotionEvent event) {
            return true;
        }
    }
    private StringBuffer goodsDesc;
    private ParHelper parHelper;
    private void startWeiXinPay() {

        // amount is stored as a Double (discountPrice + 0.0, so 199 becomes 199.0) because the
        // success handler reads it back with a (Double) cast, which an Integer would fail with
        // ClassCastException.
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("code", "Congenita");
        params.put("amount", discountPrice+0.0);
        params.put("goodsName", UserUtil.getRealName() + "的先天报告包");
        params.put("goodsDesc", goodsDesc.toString());
        params.put("year", 0);
        params.put("natalChartId", UserUtil.getNatalId());

        // Creates the order through ParHelper.getOrder at the path "pay/reportOrder"; a failure
        // only shows its message.
        parHelper.getOrder(
                params,
                "pay/reportOrder",
                new ParHelper.BaseCallback() {
                    @Override
                    public void onCallSuccessful(Object object) {
                        onOrderCreated((ParOrder) object);
                    }

                    
                    public void onOrderCreated(ParOrder order) {
                        // orderNo must be stored before payment starts, since the later status
                        // check reads it.
                        orderNo = order.getOrderno();
                        ParHelper.toWXPay(CongenitalAllIntroduceActivity.this,orderNo,(Double) params.get("amount"),"微信订单-"+orderNo);
                    }

                    @Override
                    public void onCallFailed(Throwable throwable) {
                        showCenterToast(throwable.getMessage());
                    }
                });
    }
    /**
     * Runs on the main thread; the popup closes on every outcome, and only code 1 leads to a
     * status query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(PayStatus payStatus) {
        if (popupUtil != null) {
            popupUtil.dismiss(popupView);
        }
        if (payStatus.getCode() == 1) {
            queryPayStatus();
        }
        // Removing the sticky event stops it from being delivered again the next time a subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(payStatus);
    }

    private void queryPayStatus() {
        parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object object) {
                onPayStatusLoaded((OrderState) object);
            }

            public void onPayStatusLoaded(OrderState orderState) {
                // Only state "1" closes the screen with result code 3; any other state leaves it
                // open without a message.
                if (orderState.getState().equals("1")){
                    setResult(3);
                    finish();
                }
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                showCenterToast(throwable.getMessage());
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus keeps no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
