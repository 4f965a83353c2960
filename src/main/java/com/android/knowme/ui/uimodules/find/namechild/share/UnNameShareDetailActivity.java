/*
 * Shows a shared name-reading page. loadData reads the name, sex, birth time and score from the
 * launching Intent, spreads the name characters over up to four views, and asks the presenter for
 * the reading and the name detail. The presenter answers through showUnscramble,
 * showUnscrambleResult and showUnscrambleError, and the last of these stores its string as nameId.
 * Tapping the card opens PayActivity with request code 5, and a result of 1 opens
 * NameUnDetailActivity. A popup holder offers WeChat pay, which creates an order through ParHelper
 * and then waits for a sticky PayStatus event on EventBus; the activity registers in initViews and
 * unregisters in onDestroy. Two seconds after loadData, the share area is captured as a bitmap and
 * sent to WeChat as a mini-program message, and the activity finishes.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.android.knowme.data.entity.name.NameExplainEntity;
import com.android.knowme.data.entity.name.NameUnscramEntity;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameExplainTwoAdapter;
import com.android.knowme.ui.uimodules.find.namechild.ui.OwnNameLikeVoteActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.lookup.NameUnscramPresenter;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnDetailActivity;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.file.BitmapUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 姓名解读分享详情
 */
public class UnNameShareDetailActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameUnscrambleView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cons)
    ConstraintLayout consss;
    @BindView(R.id.cons_share)
    ConstraintLayout cons_share;
    @BindView(R.id.textView100)
    TextView nameFir;
    @BindView(R.id.txt_sec)
    TextView mTxtNameSec;
    @BindView(R.id.txt_fou)
    TextView mTxtNamefou;
    @BindView(R.id.txt_thr)
    TextView mTxtNameThr;
    @BindView(R.id.textView115)
    TextView mTxtYear;
    @BindView(R.id.textView116)
    TextView mTxtMonth;
    @BindView(R.id.textView117)
    TextView mTxtDay;
    @BindView(R.id.textView118)
    TextView mTxtHour;
    @BindView(R.id.txt_sex)
    TextView txt_sex;
    @BindView(R.id.txt_score)
    TextView mTxtSccore;
    @BindView(R.id.textView122)
    TextView mTxtFace;
    @BindView(R.id.txt_yd)
    TextView mTxtYd;
    @BindView(R.id.textView126)
    TextView mTxtZx;
    @BindView(R.id.txt_birthday)
    TextView mTxtbirthday;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.txt_mean)
    TextView mTxtmean;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * The five element bars are filled in showUnscramble from the reading's element values.
     */
    @BindView(R.id.progress_jin)
    ProgressBar jin;
    @BindView(R.id.progress_mu)
    ProgressBar mu;
    @BindView(R.id.progress_shui)
    ProgressBar shui;
    @BindView(R.id.progress_huo)
    ProgressBar huo;
    @BindView(R.id.progress_tu)
    ProgressBar tu;
    @BindView(R.id.img_fou)
    ImageView imgFou;
    @BindView(R.id.img_sec)
    ImageView imgSec;
    @BindView(R.id.img_thr)
    ImageView imgThr;

    @BindView(R.id.textView108)
    TextView txt_qiankun;
    @BindView(R.id.textView119)
    TextView txt_rich;
    /**
     * Assigned only in showUnscrambleError and read by startPayment, requestWeChatPay and
     * shareMiniProgram, so it stays null until the presenter calls that method.
     */
    private String nameId;
    private String score;
    private String promoCode;
    private String payAmount;
    private String fullName;
    private String sex;
    private String birthTime;
    private String secondName;

    private String defaultValue = "0";
    /**
     * Created lazily in showPayPopup; the popup background click and weiXinPayCallBack dismiss
     * through it.
     */
    private PopupUtil popupUtil;
    private View popupView;
    private ParHelper apiHelper;
    /**
     * Built once in initViews over popupView; building it binds the popup's views and installs
     * their listeners.
     */
    private ViewHolder popupHolder;
    /**
     * Set when the WeChat order is created and sent by queryPayStatus when the pay result arrives.
     */
    private String orderNo;

    /**
     * Delegates to createPresenter, so each call returns a new NameUnscramPresenter.
     */
    @Override
    public ApiContracts.NameContracts.NameUnscramblePresenter getPresenter() {
        return createPresenter();
    }

    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        /**
         * 控制沉浸式
         */
        ImmersionModeUtil.setStatusBar(this, false);
        // Only the top padding is replaced, with the value from SystemUtils.getStateBar2; left,
        // right and bottom keep their current values.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        /**
         * 设置列表
         */
        initRecyclerView();

        /**
         * 初始化付款窗口视图
         */
        if (popupView == null) {
            // Inflated with no parent, and the null checks keep a repeated initViews from
            // inflating it again or rebinding the holder.
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        }
        if (popupHolder == null) {
            popupHolder = new ViewHolder(popupView);
        }
        // The same helper serves both order creation in requestWeChatPay and the status query in
        // queryPayStatus.
        apiHelper = new ParHelper(FateDataModel.getInstance());
        /**
         * 注册事件
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // The scroll area shows a loading state until showUnscramble calls hideLoading or an error
        // replaces it with a retry view.
        showLoadingInContainer(2, nestedScrollView);
        /**
         * 设置姓名解读
         */
        explainList = new ArrayList<>();
        NameExplainEntity nameEntityOne = new NameExplainEntity();
        nameEntityOne.setTitle("我们将如何分析你的姓名？从哪几个方面？");
        NameExplainEntity nameEntityTwo = new NameExplainEntity();
        nameEntityTwo.setTitle("通过你的生辰信息看出你的名字与你的匹配度是否达到要求。");
        NameExplainEntity nameEntityThree = new NameExplainEntity();
        nameEntityThree.setTitle("通过你的生辰信息看出你的名字与你的匹配度，是否可以平衡你的命局五行。");
        NameExplainEntity nameEntityFour = new NameExplainEntity();
        nameEntityFour.setTitle("通过你的生辰信息看出你的名字与你的匹配度是否达到要求，有没有很好的中和五行命局。");
        NameExplainEntity nameEntityFive = new NameExplainEntity();
        nameEntityFive.setTitle("通过你的生辰信息看出你的名字与你的匹配度是否达到要求，有没有很好的中和五行命局。");
        /**
         * 加入姓名解释列表
         */
        explainList.add(nameEntityOne);
        explainList.add(nameEntityTwo);
        explainList.add(nameEntityThree);
        explainList.add(nameEntityFour);
        explainList.add(nameEntityFive);
        // adapter is created in initRecyclerView during initViews, so initViews must run before
        // this method or this call throws.
        adapter.setNewData(explainList);
        /**
         * 将字符串中的“木”标红
         */
        String checkString = "金师傅的算法算的防守打法木水电费水电费第三方水电费水水电费但是发送火的所发生的发送土";
        String need = "木";
        //在字符串中寻找数据
        int index = checkString.indexOf(need);
        if (index < 0) {
            txt_rich.setText(checkString + "");
        } else {
            SpannableString spanStr = new SpannableString(checkString);
            // The span runs from index to index + 1, the length of need, so exactly one character
            // turns red.
            spanStr.setSpan(new ForegroundColorSpan(
                            Color.parseColor("#ff0000")), index, index + need.length(),
                                             SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            txt_rich.setText(spanStr);
        }

        /**
         * 获取姓名详情
         */
        Intent queryNameInfo = getIntent();
        // fullName, secondName and sex must be present as extras, because equals and length below
        // are called on them directly.
        fullName = queryNameInfo.getStringExtra("name");
        sex = queryNameInfo.getStringExtra("sex");
        birthTime = queryNameInfo.getStringExtra("time");
        secondName = queryNameInfo.getStringExtra("secname");
        score = queryNameInfo.getStringExtra("score");
        mTxtSccore.setText(score);
        // Any value other than "1", including "0" or an empty string, shows the female label.
        if (sex.equals("1")) {
            txt_sex.setText("性别：男");
        } else {
            txt_sex.setText("性别：女");
        }
        /**
         * 根据姓名长度逐字显示
         */
        int fullnameNum = fullName.length();
        int secondnameNum = secondName.length();
        if (fullnameNum == 1) {
            nameFir.setText(fullName);
            ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(fullName + secondName, birthTime + ":00", sex);
            if (secondnameNum == 1) {
                mTxtNameSec.setText(secondName);
                mTxtNameThr.setVisibility(View.GONE);
                mTxtNamefou.setVisibility(View.GONE);
                imgThr.setVisibility(View.GONE);
                imgFou.setVisibility(View.GONE);
            } else if (secondnameNum == 2) {
                mTxtNameSec.setText(secondName.substring(0, 1));
                mTxtNameThr.setText(secondName.substring(1, 2));
                mTxtNamefou.setVisibility(View.GONE);
                imgFou.setVisibility(View.GONE);
            }
        } else if (fullnameNum == 2) {
            nameFir.setText(fullName.substring(0, 1));
            ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(fullName + secondName, birthTime + ":00", sex);
            mTxtNameSec.setText(fullName.substring(1, 2));
            if (secondnameNum == 1) {
                mTxtNameThr.setText(secondName);
                mTxtNamefou.setVisibility(View.GONE);
                imgFou.setVisibility(View.GONE);
            } else if (secondnameNum == 2) {
                mTxtNameThr.setText(secondName.substring(0, 1));
                mTxtNamefou.setText(secondName.substring(1, 2));
            }
        }
        /**
         * 提交姓名细节
         */
        ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleNameDetail(secondName, fullName, sex, birthTime, "");

        /**
         * 延时2秒后分享微信小程序
         */
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shareMiniProgram();
            }
        }, 2000L);


    }

    /**
     * txt_share opens the vote page, and cardView starts the purchase flow.
     */
    @OnClick({R.id.txt_share, R.id.cardView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_share:
                /**
                 * 分享
                 */
                startActivity(OwnNameLikeVoteActivity.class, null);
                break;
            case R.id.cardView:
                /**
                 * 购买页面
                 */
                startPayment();
                break;
        }
    }


    /**
     * The "list" extra holds alternating key and value strings: customerId, amount "19.9" and
     * solutionId set to nameId. The price is also passed separately as the double 19.90.
     */
    private void startPayment() {
        Intent intent = new Intent();
        ArrayList<String> list = new ArrayList<String>();
        list.add("customerId");
        list.add(UserUtil.getCustomerId());
        list.add("amount");
        list.add("19.9");
        list.add("solutionId");
        list.add(nameId);
        intent.putExtra("url", "pay/nameOrder");
        intent.putExtra("price", 19.90);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("title", fullName + secondName + "的姓名报告");
        // Request code 5 is what onActivityResult matches.
        startActivityForResult(PayActivity.class, 5, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5 with result code 1 opens the detail page, passing nametype "demo", an
        // empty id and score, and the names, sex and birth time from the Intent.
        if (requestCode == 5) {
            if (resultCode == 1) {
                Intent queryNameDetail = new Intent();
                queryNameDetail.putExtra("nametype", "demo");
                queryNameDetail.putExtra("nameid", "");
                queryNameDetail.putExtra("name", fullName);
                queryNameDetail.putExtra("namescore", "");
                queryNameDetail.putExtra("secname", secondName);
                queryNameDetail.putExtra("sex", sex);
                queryNameDetail.putExtra("birthday", birthTime);
                startActivity(NameUnDetailActivity.class, queryNameDetail);
            }
        }

    }

    /**
     * Created in initRecyclerView with no data; loadData supplies the list.
     */
    NameExplainTwoAdapter adapter;

    /**
     * 释义
     */
    private List<NameExplainEntity> explainList;

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new NameExplainTwoAdapter(R.layout.name_explain_item, null);
        rvList.setAdapter(adapter);
        // The item click listener is empty, so taps on list items have no effect.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    /**
     * 页面布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_un_nameshare_unscramble;
    }

    @Override
    public void showUnscramble(NameUnscramEntity nameUnscramEntity) {
        // A state of "1" fills the page; anything else shows the entity's message with a retry
        // action.
        if (nameUnscramEntity.getState().equals("1")) {
            // bazi is read as four two-character pairs and must hold at least 8 characters.
            // Characters 0–1 give the year, 2–3 the month, 4–5 the day and 6–7 the hour.
            String bazi = nameUnscramEntity.getBazi();
            mTxtYear.setText(bazi.substring(0, 2));
            mTxtMonth.setText(bazi.substring(2, 4));
            mTxtDay.setText(bazi.substring(4, 6));
            mTxtHour.setText(bazi.substring(6, 8));
            //命理
            String gongfu = nameUnscramEntity.getUsegod();
            //用神
            String leftgong = gongfu.substring(0, 1);
            //喜神
            String rightgong = gongfu.substring(1, 2);

            // wrapElementColor returns null for a character outside the five elements, and string
            // concatenation then inserts the text "null".
            String leftColor = wrapElementColor(leftgong);
            String rightColor = wrapElementColor(rightgong);
            String color = wrapElementColor(nameUnscramEntity.getDat());

            String oneText = "综合此命局，日主为“" + nameUnscramEntity.getDat() + "”属性，用神为“" + leftColor + "”，" +
                    "喜神为”" + rightColor + "“，此喜用神既可以抑制命中过强的属性，也可以帮扶命中失衡的属性。" +
                    "所以我们在选名字时，以“" + leftColor + "”“" + rightColor + "”属性的字作为取名字的关键，达到平衡五行命局的最佳效果。";

            // Unlike the plain day-master text, this version also colours the day master;
            // Html.fromHtml turns the font tags into coloured spans.
            String twoText = "综合此命局，日主为“" + color + "”属性，用神为“" + leftColor + "”，喜神为”" + rightColor + "" +
                    "“，此喜用神既可以抑制命中过强的属性，也可以帮扶命中失衡的属性。所以我们在起名时，应以“" + leftColor +
                    "“”" + rightColor + "”属性的字作为参考...";

            // This overwrites the single red character set in loadData.
            txt_rich.setText(Html.fromHtml(twoText));
            mTxtFace.setText(nameUnscramEntity.getLeftMap().getKey_word());
            mTxtmean.setText(nameUnscramEntity.getLeftMap().getMeans());

            mTxtYd.setText(nameUnscramEntity.getYl());
            mTxtZx.setText(nameUnscramEntity.getZx());
            mTxtbirthday.setText(nameUnscramEntity.getLunarDate());
            // Each bar gets the element value times 60, truncated to an int. For example, 0.5
            // gives 30 and 1.25 gives 75.
            int progressJin = (int) (nameUnscramEntity.getJin() * 60.0);
            int progressMu = (int) (nameUnscramEntity.getMu() * 60.0);
            int progressShui = (int) (nameUnscramEntity.getShui() * 60.0);
            int progressHuo = (int) (nameUnscramEntity.getHuo() * 60.0);
            int progressTu = (int) (nameUnscramEntity.getTu() * 60.0);

            jin.setProgress(progressJin);
            mu.setProgress(progressMu);
            shui.setProgress(progressShui);
            huo.setProgress(progressHuo);
            tu.setProgress(progressTu);

            // The loading view is hidden only on success; the error branch replaces it with the
            // retry view instead.
            hideLoading();

        } else {
            showErrorWithRetry(nameUnscramEntity.getMsg());
        }


    }

    /**
     * 根据五行给字符串加上对应颜色，未知五行返回null
     *
     * @param str 五行
     * @return 带颜色的html
     */
    private String wrapElementColor(String str) {
        String zsg = null;
        switch (str) {
            case "金":
                zsg = "#EBBB79";
                break;
            case "木":
                zsg = "#9DC294";
                break;
            case "水":
                zsg = "#90C4D4";
                break;
            case "火":
                zsg = "#E6988E";
                break;
            case "土":
                zsg = "#A78F80";
                break;
            default:
                break;
        }
        if (zsg == null) {
            return null;
        }

        // For example, "木" gives <font color='#9DC294'>木</font>, which Html.fromHtml renders in
        // that colour.
        return "<font color='" + zsg + "'>" + str + "</font>";
    }


    @Override
    public void showUnscrambleStatus(String status) {
    }

    @Override
    public void showUnscrambleResult(String error) {
        // Any error reported here shows the retry view, and retrying repeats only the reading
        // request.
        showErrorWithRetry(error);
    }

    @Override
    public void showUnscrambleError(String msg) {
        // The string received here becomes nameId, the id used for payment, the WeChat order and
        // the share path.
        nameId = msg;
    }

    private void showErrorWithRetry(String msg) {
        // Retry shows the loading state again and reissues only unscrambleName, not
        // unscrambleNameDetail.
        showErrorWithRetryIcon(msg, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoadingInContainer(2, nestedScrollView);
                if (presenter != null) {
                    ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(fullName + secondName, birthTime + ":00", sex);
                }
            }
        }, R.drawable.ic_no_net);
    }

    public ApiContracts.NameContracts.NameUnscramblePresenter createPresenter() {
        return new NameUnscramPresenter();
    }

    /**
     * The PopupUtil instance is fetched once and kept, and the popup is shown anchored at
     * popupView itself.
     */
    private void showPayPopup() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(popupView).showAt(popupView);
    }

    /**
     * Holds the pay popup's views. Binding must happen before bindListeners, because the fields
     * are null until ButterKnife fills them.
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
            // Consuming every touch on the card keeps taps inside it from reaching popupBg's
            // dismiss listener.
            cardView.setOnTouchListener((View v, MotionEvent event) -> {
                return onCardTouch(v, event);
            });

            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Alipay only shows a toast saying the feature is not yet available.
                    UnNameShareDetailActivity.this.showToast("支付宝功能暂未开启");
                }
            });

            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestWeChatPay();
                }
            });

            // Tapping outside the card closes the popup through the popupUtil created in
            // showPayPopup.
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });
        }

        // 拦截卡片区域的触摸，避免点击穿透到背景
        private boolean onCardTouch(View v, MotionEvent event) {

            return true;
        }
    }

    /**
     * The order request carries the customer id, nameId, payAmount and promoCode. On success,
     * WeChat pay starts for the returned order number, and the outcome arrives later as a
     * PayStatus event.
     */
    private void requestWeChatPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("nameId", nameId);
        params.put("amount", payAmount);
        params.put("code", promoCode);
        apiHelper.getOrder(params, "pay/nameOrder", new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object result) {
                onOrderCreated((ParOrder) result);
            }

            public void onOrderCreated(ParOrder parOrder) {
                // orderNo is stored before WeChat pay starts because queryPayStatus reads it when
                // the PayStatus event arrives.
                orderNo = parOrder.getOrderno();
                // The amount is parsed back from the params map as a String, so payAmount must
                // hold a decimal number.
                ParHelper.toWXPay(UnNameShareDetailActivity.this, orderNo, Double.valueOf(
                        (String) params.get("amount")), "微信订单-" + orderNo);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                // A failed order request only shows the exception message as a toast.
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * A successful payment through this callback leads to the same status query as a WeChat
     * payment.
     */
    private class PayResultCallback implements com.zys.paylib.alipay.PayTools.PayCallback {

        @Override
        public void onPaySuccess(String result, String message) {
            queryPayStatus();
        }

        @Override
        public void onPayFailed(String errorMsg) {

        }
    }


    /**
     * Because the subscription is sticky, the last posted PayStatus is also delivered when this
     * activity registers. Delivery happens on the main thread, and code 1 means the payment went
     * through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(final PayStatus event) {
        popupUtil.dismiss(popupView);
        if (event.getCode() == 1) {
            queryPayStatus();
        } else {
            event.getCode();
        }
    }

    private void queryPayStatus() {
        // Asks the server for the state of orderNo for the current customer; a state of "1" is
        // read into a local flag only.
        apiHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object result) {
                onStateLoaded((OrderState) result);
            }

            public void onStateLoaded(OrderState orderState) {
                boolean state = orderState.getState().equals("1");
            }

            @Override
            public void onCallFailed(Throwable throwable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initViews, so the destroyed activity receives
        // no more PayStatus events.
        EventBus.getDefault().unregister(this);
    }

    private void shareMiniProgram() {
        // The share area is captured as a full-view bitmap, which drawWXMiniBitmap receives along
        // with its own width and height.
        Bitmap bmp = BitmapUtil.createBitmapByViewAll(cons_share);
        BitmapUtil.drawWXMiniBitmap(bmp, bmp.getWidth(), bmp.getHeight());
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://www.qq.com";
        // Type 0 targets the release build of the mini program.
        miniProgram.miniprogramType = 0;
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
        // The path's query joins nameId, the full name, sex, each name part and birthTime by plain
        // concatenation. For example, a null nameId appears as "id=null".
        miniProgram.path = "/pages/apptosmall/apptosmall?id=" + nameId +
                "&firname=" + fullName + secondName +
                "&sex=" + sex +
                "&nameone=" + fullName +
                "&nametwo=" + secondName +
                "&datebirth=" + birthTime +
                "&intotype=" + "app";
        //拉起小程序页面的带参路径
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = "看看我这个的名字好不好？";
        msg.description = "小程序消息Desc";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_name_demoone, null);
        // The thumbnail is compressed from the captured bitmap to at most 128 * 1024 = 131072
        // bytes.
        msg.thumbData = NameShareDetailActivity.compressBitmap(bmp, 128 * 1024);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the card to a chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        // The page closes right after the request is handed to WeChat, whatever the outcome of the
        // share.
        finish();
    }
}
