/*
 * Runs the subscription screen: it shows the user's name and avatar, a rotating banner and four
 * plan prices that the presenter reloads on every onResume. A tapped tab sets selectedType (1 to
 * 4), and the subscribe button reads that tab's displayed price and opens PayActivity with request
 * code 4. Result code 1 sets showDialogOnResult, and the showDynamics call that follows the next
 * reload shows the confirmation dialog. A second path runs from the pay popup: createOrder
 * requests a WeChat order, the PayStatus event arrives through EventBus, checkPayStatus confirms
 * the order and refreshes the user, then the dialog opens. The popups share one popupUtil, which
 * is fetched on first use.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.UserInfo;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.own.GetDyList;
import com.android.knowme.ui.uimodules.mine.presenter.DynamicListPresenter;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesDetailActivity;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.ItemCallback;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeActivity extends BaseMvpActivity<ApiContracts.PrayContracts.DynamicPresenter> implements ApiContracts.PrayContracts.DynamicView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.subscribe_name)
    TextView subscribeName;
    @BindView(R.id.subscribe_tv)
    TextView subscribeTv;
    @BindView(R.id.subscribe_btn)
    TextView subscribeBtn;
    @BindView(R.id.subscribe_photo)
    ImageView subscribePhoto;
    private PopupUtil popupUtil;
    private View subscribeDialogView;
    private View payView;
    private ViewHolder dialogHolder;
    @BindView(R.id.cons)
    ConstraintLayout cons;
    @BindView(R.id.subscribe_tab_item_price1)
    TextView subscribeTabItemPrice1;
    @BindView(R.id.subscribe_tab_item_price2)
    TextView subscribeTabItemPrice2;
    @BindView(R.id.subscribe_tab_item_price3)
    TextView subscribeTabItemPrice3;
    @BindView(R.id.subscribe_tab_item_price4)
    TextView subscribeTabItemPrice4;
    @BindView(R.id.subscribe_tab_item_view1)
    View subscribeTabItemView1;
    @BindView(R.id.subscribe_tab_item_view2)
    View subscribeTabItemView2;
    @BindView(R.id.subscribe_tab_item_view3)
    View subscribeTabItemView3;
    @BindView(R.id.subscribe_tab_item_view4)
    View subscribeTabItemView4;
    @BindView(R.id.subscribe_already_subscribe)
    TextView subscribeAlreadySubscribe;
    private PayViewHolder payHolder;
    /**
     * Set to plan 1's price on every load and overwritten by startPay with the selected plan's
     * price; createOrder sends it as the amount.
     */
    private double price;
    private double amount;
    /**
     * Ranges over 1 to 4. The default of 1 means paying without tapping a tab uses plan 1.
     */
    private int selectedType = 1;
    /**
     * Set when an order is created, and read later by checkPayStatus when the WeChat result
     * arrives.
     */
    private String orderNo;
    private ParHelper parHelper;
    // Set after PayActivity reports success; the dialog is shown once the list has been reloaded.
    private boolean showDialogOnResult = false;

    /**
     * Each call builds a new DynamicListPresenter through createPresenter.
     */
    @Override
    public ApiContracts.PrayContracts.DynamicPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Replaces only the top padding with the height from SystemUtils.getStateBar2 and keeps
        // the other three sides as laid out.
        toolbar.setPadding(toolbar.getPaddingLeft(),
                SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("我的订阅");
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        subscribeName.setText(UserUtil.getNickName());
        // Glide draws the portrait as a circle and shows ic_def_head while loading, on error, and
        // when the portrait model is null (the fallback case).
        Glide.with(this)
                .load(UserUtil.getPortrait())
                .error(R.drawable.ic_def_head)
                .placeholder(R.drawable.ic_def_head)
                .fallback(R.drawable.ic_def_head)
                .apply(new RequestOptions().circleCrop())
                .into(subscribePhoto);
        // Four drawable resource ids are shown in this order. The page indicator is hidden, and
        // setDuration(2000) sets the paging interval in milliseconds.
        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.drawable.ic_year);
        bannerList.add(R.drawable.ic_moth);
        bannerList.add(R.drawable.ic_day);
        bannerList.add(R.drawable.ic_con);
        banner.setIndicatorVisible(false);
        banner.setDuration(2000);
        // The creator returns a fresh BannerHolder for each page the banner asks for.
        banner.setPages(bannerList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return newBannerHolder();
            }

            public BannerHolder newBannerHolder() {
                return new BannerHolder();
            }
        });
        banner.start();
        // The null checks mean the two popup layouts and their holders are inflated and bound once
        // per activity instance; building a holder also attaches its click handling.
        if (subscribeDialogView == null) {
            subscribeDialogView = LayoutInflater.from(this).inflate(R.layout.popup_subscribe_dialog, null);
        }
        if (dialogHolder == null) {
            dialogHolder = new ViewHolder(subscribeDialogView);
        }
        if (payView == null) {
            payView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        }
        if (payHolder == null) {
            payHolder = new PayViewHolder(payView);
        }
        // Registered here and unregistered in onDestroy. Because weiXinPayCallBack is sticky, a
        // PayStatus posted before this point is delivered during registration.
        EventBus.getDefault().register(this);
        parHelper = new ParHelper(FateDataModel.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from PayActivity; that reload is what lets
        // showDynamics see showDialogOnResult.
        presenter.loadDynamics(UserUtil.getCustomerId());
    }

    @Override
    public void showDynamics(GetDyList getDyList) {
        // getDy() must hold at least four entries, since indexes 0 to 3 are read below.
        price = getDyList.getDy().get(0).getPrice();
        String endTime = getDyList.getIsDy();
        // "0" in isDy means no current subscription. Any other value is an end date, shown with
        // each '-' replaced by '/'.
        if (!endTime.equals("0")) {
            subscribeTv.setText("订阅有效期至" + endTime.replace("-", "/"));
            subscribeBtn.setText("立即续费");
            subscribeAlreadySubscribe.setVisibility(View.VISIBLE);
        }
        // Each price is shown as a double's string form; for example, 30.0 becomes "30.0", and
        // startPay parses it back.
        subscribeTabItemPrice1.setText(getDyList.getDy().get(0).getPrice() + "");
        subscribeTabItemPrice2.setText(getDyList.getDy().get(1).getPrice() + "");
        subscribeTabItemPrice3.setText(getDyList.getDy().get(2).getPrice() + "");
        subscribeTabItemPrice4.setText(getDyList.getDy().get(3).getPrice() + "");
        // The flag is cleared after showing, so later resumes do not show the dialog again.
        if (showDialogOnResult) {
            showSubscribeDialog(endTime.replace("-", "/"));
            showDialogOnResult = false;
        }
    }

    @Override
    public void showDynamicError(String errorMessage) {
        // Offline state is checked first, so a network failure shows the fixed connection message
        // instead of the server's text.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(errorMessage);
        }
    }

    public ApiContracts.PrayContracts.DynamicPresenter createPresenter() {
        return new DynamicListPresenter();
    }

    /**
     * Updates the header the same way showDynamics does, then fills the dialog text through the
     * text_dy format string with endTime.
     */
    private void showSubscribeDialog(String endTime) {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        subscribeTv.setText("订阅有效期至" + endTime);
        subscribeBtn.setText("立即续费");
        subscribeAlreadySubscribe.setVisibility(View.VISIBLE);
        TextView dialogContent = subscribeDialogView.findViewById(R.id.txt_show_type_sure);
        dialogContent.setText(getString(R.string.text_dy, endTime));
        popupUtil.createPopup(subscribeDialogView).showAt(subscribeDialogView);
    }


    @OnClick(R.id.subscribe_btn)
    public void onClick() {
        startPay();
    }

    /**
     * The price comes from the selected tab's displayed text, so showDynamics must have filled the
     * tabs first. Parsing "30.0" gives 30.0.
     */
    private void startPay() {
        Intent intent = new Intent();
        // The list alternates keys and values: customerId, id, type, n, amount, price.
        ArrayList<String> totalList = new ArrayList<>();
        totalList.add("customerId");
        totalList.add(UserUtil.getCustomerId());
        totalList.add("type");
        totalList.add(selectedType + "");
        totalList.add("amount");
        if (selectedType == 1) {
            price = Double.parseDouble(subscribeTabItemPrice1.getText().toString());
        } else if (selectedType == 2) {
            price = Double.parseDouble(subscribeTabItemPrice2.getText().toString());
        } else if (selectedType == 3) {
            price = Double.parseDouble(subscribeTabItemPrice3.getText().toString());
        } else if (selectedType == 4) {
            price = Double.parseDouble(subscribeTabItemPrice4.getText().toString());
        }
        // Adding 0.00 leaves the value unchanged; a price of 30.0 is added as "30.0".
        totalList.add((price + 0.00) + "");
        intent.putExtra("url", "pay/topicDy");
        intent.putExtra("price", price + 0.00);
        intent.putStringArrayListExtra("list", totalList);
        String title = null;
        // Plan 1 is one month, 2 is three months, 3 is six months and 4 is one year.
        if (selectedType == 1) {
            title = "答疑馆订阅1个月";
        } else if (selectedType == 2) {
            title = "答疑馆订阅3个月";
        } else if (selectedType == 3) {
            title = "答疑馆订阅6个月";
        } else if (selectedType == 4) {
            title = "答疑馆订阅1年";
        }
        intent.putExtra("title", title);
        // Request code 4 is the one onActivityResult checks.
        startActivityForResult(PayActivity.class, 4, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:
                // Only result code 1 counts as success. The activity result is delivered before
                // onResume, so the reload started there sees the flag.
                if (resultCode == 1) {
                    showDialogOnResult = true;
                }
                break;
            default:
        }
    }

    @OnClick({R.id.subscribe_tab_item_view1, R.id.subscribe_tab_item_view2, R.id.subscribe_tab_item_view3, R.id.subscribe_tab_item_view4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subscribe_tab_item_view1:
                subscribeTabItemView1.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check));
                subscribeTabItemView2.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView3.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView4.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                selectedType = 1;
                break;
            case R.id.subscribe_tab_item_view2:
                subscribeTabItemView1.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView2.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check));
                subscribeTabItemView3.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView4.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                selectedType = 2;
                break;
            case R.id.subscribe_tab_item_view3:
                subscribeTabItemView1.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView2.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView3.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check));
                subscribeTabItemView4.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                selectedType = 3;
                break;
            case R.id.subscribe_tab_item_view4:
                subscribeTabItemView1.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView2.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView3.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check_no));
                subscribeTabItemView4.setBackground(getResources().getDrawable(R.drawable.shape_subscribe_check));
                selectedType = 4;
                break;
            default:
        }
    }

    /**
     * Holds the subscription dialog; a click on any of its three bound views dismisses it.
     */
    class ViewHolder {
        @BindView(R.id.dialog_cancle)
        TextView dialogCancle;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;
        @BindView(R.id.dialog_layout)
        ConstraintLayout dialogLayout;

        ViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }

        @OnClick({R.id.dialog_cancle, R.id.constraintLayout, R.id.dialog_layout})
        public void onClick(View view) {
            // Dismissed before anything else, so the dialog closes even when there is no intent to
            // act on.
            popupUtil.dismiss(subscribeDialogView);
            Intent intent = getIntent();
            if (intent == null)
                return;
            // If the extra is missing it defaults to 0. Only -1 forwards every extra of this
            // screen's intent to AnswerQuesDetailActivity and closes this screen.
            int par = intent.getIntExtra("par", 0);
            if (par == -1) {
                Intent toAnswer = new Intent();
                toAnswer.putExtras(intent);
                startActivity(AnswerQuesDetailActivity.class, toAnswer);
                finish();
            }
        }
    }

    /**
     * Holds the payment popup: WeChat starts an order, Alipay only shows a toast, and a click on
     * the background dismisses the popup.
     */
    class PayViewHolder {
        @BindView(R.id.weiXinPay)
        TextView weiXinPay;
        @BindView(R.id.alPay)
        TextView alPay;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        PayViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
            bindListeners();
        }

        private void bindListeners() {
            // consumeTouch returns true, so every touch on the card is marked as handled and
            // triggers nothing further.
            cardView.setOnTouchListener((view, event) -> consumeTouch(view, event));

            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("支付宝功能暂未开启");
                }
            });
            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createOrder();
                }
            });
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupUtil.dismiss(payView);
                }
            });
        }

        private boolean consumeTouch(View view, MotionEvent event) {
            return true;
        }
    }

    /**
     * Banner page holder. createView keeps the ImageView that onBind later fills with the drawable
     * for the page's resource id.
     */
    public static class BannerHolder implements MZViewHolder<Integer> {
        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            bannerImage = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer bitmapResId) {
            bannerImage.setImageDrawable(context.getResources().getDrawable(bitmapResId));
        }
    }

    /**
     * The amount is the price field, last set by startPay or, if startPay has not run, by
     * showDynamics to plan 1's price.
     */
    private void createOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("type", selectedType);
        params.put("amount", price);
        parHelper.getOrder(params, "pay/topicDy", new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object o) {
                handleOrder((ParOrder) o);
            }

            public void handleOrder(ParOrder order) {
                // State "1" means the order was created. Its number is stored for checkPayStatus,
                // and WeChat pay starts with the same amount and a description built from the
                // order number. Any other state shows the server's message.
                if (order.getState().equals("1")) {
                    orderNo = order.getOrderno();
                    // The amount was stored as an autoboxed double, so casting it back to Double
                    // matches.
                    ParHelper.toWXPay(SubscribeActivity.this, orderNo, (Double) params.get("amount"), "微信订单-" + orderNo);
                } else {
                    showToast(order.getMsg());
                }
            }

            @Override
            public void onCallFailed(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Delivered on the main thread. The pay popup is dismissed whatever the result code is, and
     * only code 1 leads to a status check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(PayStatus payStatus) {
        // popupUtil can still be null here, because a sticky event can arrive during registration
        // in initViews before any popup has been created.
        if (popupUtil != null) {
            popupUtil.dismiss(payView);
        }
        if (payStatus.getCode() == 1) {
            checkPayStatus();
        }
    }

    /**
     * Confirms the order stored by createOrder. On state "1" the user info is refreshed, and then
     * the dialog shows the new end date from UserUtil. Failures, other states and refresh messages
     * change nothing on screen.
     */
    private void checkPayStatus() {
        parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object o) {
                handleState((OrderState) o);
            }

            public void handleState(OrderState state) {
                if (state.getState().equals("1")) {
                    UserUtil.upDateUser(new ItemCallback<UserInfo>() {
                        @Override
                        public void onItemChanged(UserInfo item, int position) {
                            showSubscribedDialog();
                        }

                        @Override
                        public void showMessage(String msg) {

                        }
                    });
                }
            }

            @Override
            public void onCallFailed(Throwable e) {

            }
        });
    }

    /**
     * Uses the same lazily fetched popupUtil as the dialogs, so dismissing through it in
     * weiXinPayCallBack and PayViewHolder reaches this popup.
     */
    private void showPayPopup() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(payView).showAt(payView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Works like showSubscribeDialog, but reads the end date from the refreshed user data instead
     * of from the loaded list.
     */
    private void showSubscribedDialog() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        subscribeTv.setText("订阅有效期至" + UserUtil.getDyTime().replace("-","/"));
        subscribeBtn.setText("立即续费");
        subscribeAlreadySubscribe.setVisibility(View.VISIBLE);
        TextView dialogContent = subscribeDialogView.findViewById(R.id.txt_show_type_sure);
        dialogContent.setText(getString(R.string.text_dy, UserUtil.getDyTime().replace("-","/")));
        popupUtil.createPopup(subscribeDialogView).showAt(subscribeDialogView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe;
    }
}
