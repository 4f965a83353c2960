/*
 * Shows a report list for a natal chart and sells a bundled report through WeChat pay. loadData
 * reads the arguments and asks the presenter for data. showMainReport, called with the loaded
 * report, builds the list adapter and listens for its buy click. That click stores the purchase
 * details in fields and opens the pay popup. Tapping WeChat in the popup posts an order with those
 * details, and on success starts WeChat pay with the returned order number. The sticky PayStatus
 * event then closes the popup and, on success, queries the order status with that same saved
 * number.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryMainPresenter;
import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryMainView;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.library.LibraryMainReport;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.ui.uimodules.library.presenter.LibraryReportPresenter;
import com.android.knowme.ui.uimodules.library.adapter.LibraryMainReportRecNewAdapter;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.SystemFacade;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryMainReportFragment extends BaseMvpFragment implements LibraryMainView {
    public static final String ARG_NATAL_ID = "natalId";
    public static final String ARG_IS_ME = "isMe";
    public static final String ARG_NAME = "name";
    private String natalId;
    private boolean isSelf = false;
    private String userName;
    private LibraryMainReportRecNewAdapter adapter;
    @BindView(R.id.library_main_report_rec)
    RecyclerView rec;
    /**
     * Static, so one PopupUtil is shared by every instance of this fragment; showPayPopup creates
     * it on first use.
     */
    private static PopupUtil popupUtil;
    private View popupView;
    private ViewHolder popupHolder;
    /**
     * These purchase fields start at 0 or null and are filled only by the adapter's buy callback;
     * requestReportOrder reads them later.
     */
    private int amount;
    private String reportCode;
    private String goodsDesc;
    private String goodsName;
    private int year = 0;
    /**
     * Set only when a reportOrder response succeeds, and read by checkPayStatus after the WeChat
     * result arrives.
     */
    private String orderNo;
    private ParHelper parHelper;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_library_main_report;
    }

    @Override
    public LibraryMainPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // The null checks keep a repeated initView from inflating a second popup or binding a
        // second holder.
        if (popupView == null) {
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        }
        if (popupHolder == null) {
            popupHolder = new ViewHolder(popupView);
        }
        // EventBus throws if an already registered subscriber registers again, so the check must
        // come first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // checkPayStatus and requestReportOrder both use parHelper, so they can run only after
        // initView.
        parHelper = new ParHelper(FateDataModel.getInstance());
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            natalId = bundle.getString(ARG_NATAL_ID);
            isSelf = bundle.getBoolean(ARG_IS_ME, false);
            userName = bundle.getString(ARG_NAME);
        }
        // For the user's own chart, the natal id and customer id come from UserUtil. Otherwise
        // natalId from the arguments is used, with a null customer. With no arguments at all,
        // isSelf stays false and natalId stays null.
        if (isSelf) {
            String customer = UserUtil.getCustomerId();
            ((LibraryMainPresenter) presenter).loadMainUser("" + UserUtil.getNatalId(), customer);
        } else {
            ((LibraryMainPresenter) presenter).loadMainUser(natalId, null);
        }
    }

    @Override
    public void showMainReport(LibraryMainReport bean) {
        // A new adapter is built on every call and replaces any earlier one.
        adapter = new LibraryMainReportRecNewAdapter(getActivity(), bean, isSelf, userName, natalId);
        rec.setLayoutManager(new LinearLayoutManager(getContext()));
        rec.setAdapter(adapter);
        // Both steps run synchronously on the click, so the fields are set before the user can tap
        // WeChat in the popup.
        adapter.setAllBuyOnClickListener(new LibraryMainReportRecNewAdapter.OnBuyClickListener() {
            @Override
            public void onBuy(int amount, String code, String goodsDesc, String goodsName, int year) {
                //全包支付code
                showPayPopup();
                LibraryMainReportFragment.this.amount = amount;
                LibraryMainReportFragment.this.reportCode = code;
                LibraryMainReportFragment.this.goodsDesc = goodsDesc;
                LibraryMainReportFragment.this.year = year;
                LibraryMainReportFragment.this.goodsName = goodsName;
            }
        });
    }

    @Override
    public void showMainError(String msg) {
        // With no connection, a fixed network-failure toast replaces the presenter's message.
        if (!SystemFacade.isOnInternet(getContext())) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showMainUser(LibraryMainUser bean) {

    }

    @Override
    public void showStar(StarId bean) {

    }


    private void showPayPopup() {
        if (popupUtil == null)
            popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(popupView).showAt(popupView);
    }

    public LibraryMainPresenter createPresenter() {

        return new LibraryReportPresenter();
    }

    /**
     * Because the subscription is sticky, a PayStatus posted before this fragment registered is
     * still delivered once it registers. It runs on the main thread, so it can touch the popup
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//微信支付回调
    public void weiXinPayCallBack(PayStatus payStatus) {
        if (popupUtil != null && popupView != null)
            popupUtil.dismiss(popupView);
        // Only code 1 goes on to query the order; any other code just closes the popup.
        if (payStatus.getCode() == 1) {
            checkPayStatus();
        } else if (popupUtil != null)
            popupUtil.dismiss(popupView);
    }

    private void checkPayStatus() {
        // Sends the orderNo saved by the last successful reportOrder call; it is still null if no
        // order was created.
        parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, new ParHelper.BaseCallback<OrderState>() {
            @Override
            public void onCallSuccessful(OrderState orderState) {
                handlePayStatus(orderState);
            }

            public void handlePayStatus(OrderState orderState) {

            }

            @Override
            public void onCallFailed(Throwable throwable) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the pay popup's views. initView creates it once over popupView.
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

        ViewHolder(View parent) {
            // Binding has to run first, because bindListeners dereferences every bound field.
            ButterKnife.bind(this, parent);
            bindListeners();
        }

        private void bindListeners() {
            // Returning true marks every touch on the card as consumed, so the card swallows taps
            // instead of letting them pass through.
            cardView.setOnTouchListener((view, event) -> consumeTouch(view, event));
            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("支付宝功能暂未开启");
                }
            });
            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用微信支付接口
                    requestReportOrder();
                }
            });
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });
        }

        private boolean consumeTouch(View v, MotionEvent event) {
            return true;
        }
    }

    private void requestReportOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());//客户id
        params.put("code", reportCode);//购买的类型
        // Adding 0.0 stores a Double rather than an Integer, and handleOrder casts the value back
        // to Double; for example, 68 becomes 68.0.
        params.put("amount", amount + 0.0); //支付金额
        // A literal 包 suffix is appended, so a name X is sent as X包.
        params.put("goodsName", goodsName + "包");
        params.put("goodsDesc", goodsDesc);
        params.put("year", year);
        // parseInt throws NumberFormatException when natalId is null or not numeric, so an order
        // can only be built for a numeric natal id from the arguments.
        params.put("natalChartId", Integer.parseInt(natalId));
        parHelper.getOrder(params, "pay/reportOrder", new ParHelper.BaseCallback<ParOrder>() {
            @Override
            public void onCallSuccessful(ParOrder parOrder) {
                handleOrder(parOrder);
            }

            public void handleOrder(ParOrder parOrder) {
                // State "1" means the order was created: its number is saved for checkPayStatus
                // before WeChat pay starts. Any other state shows the server's message instead.
                if (parOrder.getState().equals("1")) {
                    orderNo = parOrder.getOrderno();
                    // WeChat receives the same Double amount that was sent with the order.
                    ParHelper.toWXPay(getActivity(), orderNo, (Double) params.get("amount"), "微信订单-" + orderNo);
                } else {
                    showToast(parOrder.getMsg());
                }
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }
}
