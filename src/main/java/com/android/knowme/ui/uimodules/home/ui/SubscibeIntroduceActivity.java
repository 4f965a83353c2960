/*
 * Offers two ways to unlock a topic: a subscription button that forwards the incoming extras to
 * SubscribeActivity, and a single-purchase button that opens a payment popup. In the popup, the
 * WeChat option creates an order through ParHelper, keeps its orderNo and starts the WeChat
 * payment. The result comes back as a sticky PayStatus event on EventBus. On success the order is
 * checked with upPayStatus, the user info is refreshed and AnswerQuesDetailActivity opens with the
 * same extras. parHelper and orderNo carry state between these steps, and checkPayStatus reads
 * both.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.ui.uimodules.mine.ui.SubscribeActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesDetailActivity;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseActivity;
import com.android.mymvp.base.api.ItemCallback;
import com.android.utils.popup.PopupUtil;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscibeIntroduceActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private View popupView;
    private ViewHolder viewHolder;
    /**
     * Static, so a single PopupUtil is reused by every instance of this activity; showPopup
     * creates it lazily.
     */
    private static PopupUtil popupUtil;
    /**
     * Created lazily in onClick; the popup can only be opened from there, so the order request
     * made in the popup finds it set.
     */
    private ParHelper parHelper;
    /**
     * Set when an order is created and read by checkPayStatus after the payment event.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscibe_introduce;
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        finish();
    }

    @OnClick({R.id.subscibe_btn, R.id.buy_single_btn})
    public void onClick(View view) {
        // Created before either branch so that the popup opened by buy_single_btn can place orders
        // through it.
        if (parHelper == null) parHelper = new ParHelper<>(FateDataModel.getInstance());
        switch (view.getId()) {
            case R.id.subscibe_btn:
                Intent intent = new Intent();
                // Copies every extra of the intent that started this activity, so
                // SubscribeActivity receives them.
                intent.putExtras(getIntent());
                intent.putExtra("par", -1);
                startActivity(SubscribeActivity.class, intent);
                finish();
                break;
            case R.id.buy_single_btn:
                showPopup();
                break;
        }
    }

    private void showPopup() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        // Each call wraps the same inflated popupView.
        popupUtil.createPopup(popupView).showAt(popupView);
    }

    @Override
    protected void initViews() {
        if (popupView == null) {
            // Inflated once without a parent; the ViewHolder built from it binds the popup's views
            // and click handlers.
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        }
        if (viewHolder == null) {
            viewHolder = new ViewHolder(popupView);
        }

        // The guard matters because EventBus throws when the same subscriber registers twice; on
        // registration, a pending sticky PayStatus is delivered straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class ViewHolder {
        @BindView(R.id.weiXinPay)
        TextView weiXinPay;
        @BindView(R.id.alPay)
        TextView alPay;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            bindListeners();
        }

        private void bindListeners() {
            // Returning true consumes every touch event on the card itself.
            cardView.setOnTouchListener((view, motionEvent) -> {
                return true;
            });
            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("支付宝功能暂未开启");
                }
            });

            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order request carries the customer id, the topicid extra and the price
                    // extra, which defaults to 0.0 when absent.
                    HashMap<String, Object> params = new HashMap<>();

                    Intent intent = getIntent();
                    params.put("customerId", UserUtil.getCustomerId());
                    params.put("topicId", intent.getStringExtra("topicid"));
                    params.put("amount", intent.getDoubleExtra("price", 0.0));

                    parHelper.getOrder(params, "pay/topicOrder", new ParHelper.BaseCallback() {
                        @Override
                        public void onCallSuccessful(Object result) {
                            handleOrder((ParOrder) result);
                        }

                        private void handleOrder(ParOrder parOrder) {
                            orderNo = parOrder.getOrderno();
                            // The amount is read back from params; getDoubleExtra's value was
                            // autoboxed to Double when stored, so the cast holds.
                            ParHelper.toWXPay(SubscibeIntroduceActivity.this,
                                    parOrder.getOrderno(),
                                    (Double) params.get("amount"),
                                    "微信订单-" + orderNo
                            );
                        }

                        @Override
                        public void onCallFailed(Throwable e) {
                            showToast(e.getMessage());
                        }
                    });
                }
            });
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });
        }
    }


    /**
     * Sticky with main-thread delivery, so a PayStatus posted while this activity was not
     * registered still reaches it once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = true)
    public void weiXinPayCallBack(PayStatus result) {
        // Removing the sticky event stops it from being delivered again to a later registration,
        // such as a new instance of this activity.
        EventBus.getDefault().removeStickyEvent(result);

        // Only code 1 counts as paid; any other code goes to onPayFailed, whose body is empty.
        if (result.getCode() == 1) {
            checkPayStatus();
        } else {
            onPayFailed();
        }
    }

    private void onPayFailed() {
    }

    private void checkPayStatus() {
        parHelper.upPayStatus(
                UserUtil.getCustomerId(), orderNo,
                new ParHelper.BaseCallback() {
                    @Override
                    public void onCallSuccessful(Object result) {
                        handlePayStatus((OrderState) result);
                    }

                    private void handlePayStatus(OrderState orderState) {
                        // Only state "1" confirms the order. After the toast, UserUtil.upDateUser
                        // refreshes the user, and onItemChanged then opens the next screen with
                        // this activity's extras and closes this one.
                        if (orderState.getState().equals("1")) {
                            showToast("订阅成功");
                            UserUtil.upDateUser(new ItemCallback<UserInfo>() {
                                @Override
                                public void showMessage(String initialToast) {
                                    showToast(initialToast);
                                }

                                @Override
                                public void onItemChanged(UserInfo item, int position) {
                                    {
                                        Intent intent = new Intent();
                                        intent.putExtras(getIntent());
                                        startActivity(AnswerQuesDetailActivity.class, intent);
                                        finish();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCallFailed(Throwable e) {
                        showToast(e.getMessage());
                    }
                }
        );
    }
}
