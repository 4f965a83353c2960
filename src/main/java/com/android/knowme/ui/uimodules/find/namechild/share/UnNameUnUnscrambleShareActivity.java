/*
 * Shows a name-analysis report for the surname, given name, gender and birth time passed in the
 * launching Intent, then captures the scrolled report as a bitmap and shares it. loadData fills a
 * static explanation list, places the name characters, sends the analysis and detail requests
 * through the presenter, and schedules shareScreenshot two seconds later. The presenter answers
 * through showUnscramble (report body), showUnscrambleStatus (score) and showUnscrambleError (the
 * id used for payment). Payment goes either through PayActivity under request code 5, which opens
 * the detail screen on success, or through a WeChat order whose outcome arrives as a sticky
 * PayStatus event.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.android.knowme.data.entity.name.NameExplainEntity;
import com.android.knowme.data.entity.name.NameUnscramEntity;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameExplainTwoAdapter;
import com.android.knowme.ui.uimodules.find.nameunbind.lookup.NameUnscramPresenter;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnDetailActivity;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.QRutil;
import com.android.knowme.utils.ShareUtil;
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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zys.paylib.alipay.PayTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//姓名报告分享
public class UnNameUnUnscrambleShareActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameUnscrambleView {
    /**
     * Both the container that the loading and error views are shown in and the view captured as
     * the shared bitmap.
     */
    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_score)
    TextView mTxtScore;
    @BindView(R.id.textView115)
    TextView mTxtYear;
    @BindView(R.id.textView116)
    TextView mTxtMonth;
    @BindView(R.id.textView117)
    TextView mTxtDay;
    @BindView(R.id.textView118)
    TextView mTxtHour;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.txt_mean)
    TextView mTxtmean;
    @BindView(R.id.textView122)
    TextView mTxtFace;
    @BindView(R.id.textView119)
    TextView txt_rich;
    @BindView(R.id.txt_sec)
    TextView mTxtNameSec;
    @BindView(R.id.txt_thr)
    TextView mTxtNameThr;
    @BindView(R.id.txt_fou)
    TextView mTxtNamefou;
    @BindView(R.id.textView126)
    TextView mTxtZx;
    @BindView(R.id.txt_birthday)
    TextView mTxtbirthday;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.textView100)
    TextView nameFir;
    /**
     * These five bars receive each element ratio multiplied by 60 in showUnscramble.
     */
    @BindView(R.id.progress_jin)
    ProgressBar metalProgress;
    @BindView(R.id.progress_mu)
    ProgressBar woodProgress;
    @BindView(R.id.progress_shui)
    ProgressBar waterProgress;
    @BindView(R.id.progress_huo)
    ProgressBar fireProgress;
    @BindView(R.id.progress_tu)
    ProgressBar earthProgress;
    @BindView(R.id.img_sec)
    ImageView imgSec;
    @BindView(R.id.img_thr)
    ImageView imgThr;
    @BindView(R.id.img_fou)
    ImageView imgFou;
    @BindView(R.id.textView108)
    TextView txt_qiankun;
    @BindView(R.id.txt_sex)
    TextView txt_sex;
    @BindView(R.id.txt_yd)
    TextView mTxtYd;

    /**
     * Created in setupRecyclerView from initViews; loadData calls setNewData on it, so it relies
     * on initViews having run first.
     */
    NameExplainTwoAdapter nameAdapter;
    private List<NameExplainEntity> explainList;
    private String surname;
    private String gender;
    private String birthTime;
    private String givenName;
    private String defaultPrice = "0";
    /**
     * Price in yuan kept as text. It feeds the button label, the PayActivity amount (parsed with
     * Double.parseDouble, so it must stay numeric) and the WeChat order amount.
     */
    private String priceText = "39";

    private StringBuffer nameBuffer;
    private StringBuffer explainBuffer;
    private PopupUtil popupUtil;
    private ViewHolder viewHolder;
    private View popupView;
    private ParHelper parHelper;
    private String orderNo;
    /**
     * Written only by showUnscrambleError. toPay, onActivityResult and requestWxPay read it, so it
     * is null until that callback arrives.
     */
    private String nameId;
    private String payCode;
    /**
     * Set by showUnscrambleStatus and forwarded to the share detail screen.
     */
    private String score;
    private int pendingIndex;
    private String bugFlag="";




    /**
     * Each call builds a new presenter through createPresenter.
     */
    @Override
    public ApiContracts.NameContracts.NameUnscramblePresenter getPresenter() {

        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // The top padding becomes the status-bar height reported by SystemUtils, so the toolbar
        // content sits below the status bar.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext())
                , toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        setupRecyclerView();
        btn.setText(priceText + "元 解锁姓名报告");
        // The pay popup and its ViewHolder are inflated once; the null checks stop a repeated
        // initViews from creating a second set.
        if (popupView == null) {
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay, null);
        }
        if (viewHolder == null) {
            viewHolder = new ViewHolder(popupView);
        }

        // Fills the QR code image view of this layout.
        QRutil.setQRcode2((ImageView) findViewById(R.id.pray_share_qr_code));
        parHelper = new ParHelper(FateDataModel.getInstance());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // The page starts in the loading state; it stays there until showUnscramble calls hideLoading
        // or a share callback starts, and the screenshot taken two seconds later may capture the
        // loading view if the request has not returned.
        showLoadingInContainer(2, nestedScrollView);
        explainList = new ArrayList<>();

        NameExplainEntity entity1 = new NameExplainEntity();
        entity1.setTitle("名字与您命局中八字五行的匹配情况及能否起到助运旺运的效果");
        NameExplainEntity entity2 = new NameExplainEntity();
        entity2.setTitle("了解名字的字义内涵及诗词出处");
        NameExplainEntity entity3 = new NameExplainEntity();
        entity3.setTitle("根据名字的音律搭配、字形结构解析名字的运势及好坏之分");
        NameExplainEntity entity4 = new NameExplainEntity();
        entity4.setTitle("通过三才五格和名字卦象两个方面，了解姓名本身的命理吉凶");
        NameExplainEntity entity5 = new NameExplainEntity();
        entity5.setTitle("通过你的生辰信息看出你的名字与你的匹配度是否达到要求，有没有很好的中和五行命局");
        explainList.add(entity1);
        explainList.add(entity2);
        explainList.add(entity3);
        explainList.add(entity4);
        nameAdapter.setNewData(explainList);
        // The first "木" in the text is coloured red with a one-character span covering [index,
        // index + 1); if it is absent, the plain text is shown. On success, showUnscramble
        // replaces this content with the formatted analysis.
        String fullText = "金师傅的算法算的防守打法木水电费水电费第三方水电费水水电费但是发送火的所发生的发送土";
        String highlight = "木";
        int index = fullText.indexOf(highlight);
        if (index < 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(fullText);
            txt_rich.setText(stringBuilder.toString());
        } else {
            SpannableString spannableString = new SpannableString(fullText);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            txt_rich.setText(spannableString);
        }
        Intent intent = getIntent();
        // "secname" carries the surname, "name" the given name, "time" the birth time and "sex"
        // the gender, where "1" means male.
        surname = intent.getStringExtra("secname");
        gender = intent.getStringExtra("sex");
        birthTime = intent.getStringExtra("time");
        givenName=intent.getStringExtra("name");
        bugFlag=intent.getStringExtra("bugflag");
        // A flag of "1" replaces the price label with a view label; any other value keeps the
        // price text set in initViews.
        if(bugFlag.equals("1")){
            btn.setText("查看");
        }else {
            btn.setText(priceText + "元 解锁姓名报告");
        }

        if (gender.equals("1")) {
            txt_sex.setText("性别：男");
        } else {
            txt_sex.setText("性别：女");
        }
        // Only surnames of length 1 or 2 start unscrambleName; any other length skips the request,
        // so showUnscramble never runs and the loading view is never cleared by it.
        int surname2 = surname.length();
        int giveName2 = givenName.length();

        // The characters fill four slots in order: surname first, then given name. For example, a
        // one-character surname with a two-character given name fills slots one to three and hides
        // the fourth slot and its image.
        if (surname2 == 1) {
            nameFir.setText(surname);
            ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(surname + givenName, birthTime + ":00", gender);
            if (giveName2 == 1) {
                mTxtNameSec.setText(givenName);
                mTxtNameThr.setVisibility(View.GONE);
                mTxtNamefou.setVisibility(View.GONE);
                imgThr.setVisibility(View.GONE);
                imgFou.setVisibility(View.GONE);
            } else if (giveName2 == 2) {
                mTxtNameSec.setText(givenName.substring(0, 1));
                mTxtNameThr.setText(givenName.substring(1, 2));
                mTxtNamefou.setVisibility(View.GONE);
                imgFou.setVisibility(View.GONE);

            }
        } else if (surname2 == 2) {
            nameFir.setText(surname.substring(0, 1));
            mTxtNameSec.setText(surname.substring(1, 2));
            ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(surname + givenName, birthTime + ":00", gender);
            if (giveName2 == 1) {
                mTxtNameThr.setText(givenName);
                mTxtNamefou.setVisibility(View.GONE);
                imgFou.setVisibility(View.GONE);
            } else if (giveName2 == 2) {
                mTxtNameThr.setText(givenName.substring(0, 1));
                mTxtNamefou.setText(givenName.substring(1, 2));

            }
        }
        ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleNameDetail(givenName, surname, gender, birthTime, "");

        // The screenshot is taken after a fixed 2000 ms, regardless of whether any response has
        // arrived.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                shareScreenshot();
            }
        }, 2000);


    }

    @OnClick({R.id.cardView, R.id.txt_share})
    public void onClick(View v) {
        // The report card starts the PayActivity payment flow, and the share text opens the bottom
        // share dialog.
        switch (v.getId()) {
            case R.id.cardView:
                toPay();


                break;
            case R.id.txt_share:
                showShareDialog();
                break;


        }
    }

    private void toPay() {


        // The list holds alternating key and value entries: customerId, amount and solutionId,
        // where the solution id is nameId. The request code 5 is the one onActivityResult checks.
        Intent intentpay = new Intent();
        ArrayList<String> list = new ArrayList<>();
        list.add("customerId");
        list.add(UserUtil.getCustomerId());
        list.add("amount");
        list.add(priceText);
        list.add("solutionId");
        list.add(nameId);
        intentpay.putExtra("url", "pay/solutionnameOrder");
        // "39" is passed as 39.0; any non-numeric priceText would throw NumberFormatException
        // here.
        intentpay.putExtra("price", Double.parseDouble(priceText));
        intentpay.putStringArrayListExtra("list", list);
        intentpay.putExtra("title", surname + givenName + "的姓名报告");
        startActivityForResult(PayActivity.class, 5, intentpay);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 returning result code 1 opens the detail screen. There, "name"
        // carries the surname and "secname" the given name.
        if (requestCode == 5 && resultCode == 1) {
            Intent intent1 = new Intent();
            intent1.putExtra("nametype", "demo");
            intent1.putExtra("nameid", nameId);
            intent1.putExtra("name", surname);
            intent1.putExtra("namescore", "");
            intent1.putExtra("secname", givenName);

            intent1.putExtra("sex", gender);
            intent1.putExtra("birthday", birthTime);
            startActivity(NameUnDetailActivity.class, intent1);
        }

    }

    private void setupRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter starts with no data; loadData supplies the explanation list.
        nameAdapter = new NameExplainTwoAdapter(R.layout.name_explain_item, null);
        rvList.setAdapter(nameAdapter);
        nameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_name_unscrambleshare;
    }

    @Override
    public void showUnscramble(NameUnscramEntity entity) {
        // State "1" fills the report; any other state shows the error view with the entity's
        // message.
        if (entity.getState().equals("1")) {
            // bazi needs at least eight characters, two per pillar: year 0–2, month 2–4, day 4–6
            // and hour 6–8. A shorter string throws StringIndexOutOfBoundsException.
            String bazi = entity.getBazi();
            mTxtYear.setText(bazi.substring(0, 2));
            mTxtMonth.setText(bazi.substring(2, 4));
            mTxtDay.setText(bazi.substring(4, 6));
            mTxtHour.setText(bazi.substring(6, 8));

//用神
            String yongshen = entity.getUsegod();
            // The first character of usegod is shown as the 用神 and the second as the 喜神, so the
            // string needs at least two characters.
            String yongShenSub1 = yongshen.substring(0, 1);
            String yongShenSub2 = yongshen.substring(1, 2);
            String yongshen1 = wuxingColorTag(yongShenSub1);
            String yongshen2 = wuxingColorTag(yongShenSub2);

            String rizhu = wuxingColorTag(entity.getDat());

            String result1 = "综合此命局，日主为“" + entity.getDat() + "”属性，用神为“" + yongshen1 + "”，喜神为”" + yongshen2 + "“，此喜用神既可以抑制命中过强的属性，也可以帮扶命中失衡的属性。所以我们在选名字时，以“" + yongshen1 + "”“" + yongshen2 + "”属性的字作为取名字的关键，达到平衡五行命局的最佳效果。";

            String result2 = "综合此命局，日主为“" + rizhu + "”属性，用神为“" + yongshen1 + "”，喜神为”" + yongshen2 + "“，此喜用神既可以抑制命中过强的属性，也可以帮扶命中失衡的属性。所以我们在起名时，“" + givenName + "”为“" + yongshen2 + "”属性。";

            String result3 = "综合此命局，日主为“" + rizhu + "”属性，用神为“" + yongshen1 + "”，喜神为”" + yongshen2 + "“，此喜用神既可以抑制命中过强的属性，也可以帮扶命中失衡的属性。所以我们在起名时，“" + givenName + "“" + "二字分比为" + "“" + yongshen1 + "“" + "”" + yongshen2 + "”属性";


            // A one-character given name gets result2 and longer names get result3. Html.fromHtml
            // turns the font tags from wuxingColorTag into coloured text.
            if (givenName.length() < 2) {
                txt_rich.setText(Html.fromHtml(result2));
            } else {
                txt_rich.setText(Html.fromHtml(result3));
            }
            mTxtFace.setText(entity.getLeftMap().getKey_word());
            mTxtmean.setText(entity.getLeftMap().getMeans());
            mTxtYd.setText(entity.getYl());
            mTxtZx.setText(entity.getZx());
            mTxtbirthday.setText(entity.getLunarDate());
            int progressMetal;
            int progressWood;
            int progressWater;
            int progressFire;
            int progressEarth;

            // Each ratio is scaled by 60 and truncated by the int cast. For example, 0.25 becomes
            // 15.0 and then 15, while 0.333 becomes 19.98 and then 19.
            double jin = entity.getJin() * 60;
            double mu = entity.getMu() * 60;
            double shui = entity.getShui() * 60;
            double huo = entity.getHuo() * 60;
            double tu = entity.getTu() * 60;

            progressMetal = (int) jin;
            progressWood = (int) mu;
            progressWater = (int) shui;
            progressFire = (int) huo;
            progressEarth = (int) tu;

            metalProgress.setProgress(progressMetal);
            woodProgress.setProgress(progressWood);
            waterProgress.setProgress(progressWater);
            fireProgress.setProgress(progressFire);
            earthProgress.setProgress(progressEarth);

            // The loading view is cleared only on the success path.
            hideLoading();
        } else {
            showNoNetError(entity.getMsg());
        }
    }

    @Override
    public void showUnscrambleError(String id) {
        // The id received here becomes nameId, which both payment paths send.
        nameId = id;
    }

    @Override
    public void showUnscrambleStatus(String score) {
        this.score = score;
        mTxtScore.setText(score);

    }

    /**
     * Wraps one of the five element characters in a font tag with a fixed colour; for example, "木"
     * becomes "<font color='#9DC294'>木</font>". Any other string returns null, which the report
     * strings concatenate as "null". A null argument throws NullPointerException at the switch.
     */
    private String wuxingColorTag(String s) {
        String wuxingcolor = null;
        switch (s) {
            case "金":
                wuxingcolor = "<font color='#EBBB79'>" + s + "</font>";
                return wuxingcolor;
            case "木":
                wuxingcolor = "<font color='#9DC294'>" + s + "</font>";
                return wuxingcolor;
            case "水":
                wuxingcolor = "<font color='#90C4D4'>" + s + "</font>";
                return wuxingcolor;
            case "火":
                wuxingcolor = "<font color='#E6988E'>" + s + "</font>";
                return wuxingcolor;
            case "土":
                wuxingcolor = "<font color='#A78F80'>" + s + "</font>";
                return wuxingcolor;
        }
        return wuxingcolor;
    }

    @Override
    public void showUnscrambleResult(String msg) {
        showNoNetError(msg);
    }

    /**
     * Retry shows the loading view again and resends only unscrambleName, with the same name,
     * birth time and gender; the detail request is not repeated.
     */
    private void showNoNetError(String msg) {
        showErrorWithRetryIcon(msg, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                showLoadingInContainer(2, nestedScrollView);
                if (presenter == null) {
                    return;
                }
                ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(surname + givenName, birthTime + ":00", gender);
            }
        }, R.drawable.ic_no_net);
    }

    public ApiContracts.NameContracts.NameUnscramblePresenter createPresenter() {
        return new NameUnscramPresenter();
    }

    /**
     * PopupUtil is fetched lazily through getpopupUtil. The popup and background listeners use the
     * same instance to dismiss popupView.
     */
    private void showPopup() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(popupView)
                .showAt(popupView);
    }

    /**
     * Holds the views of popup_item_pay, bound by the generated ViewBinding class when it is
     * constructed.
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

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            bindListeners();
        }

        private void bindListeners() {
            // Returning true consumes touches on the card, so they never fall through to popupBg,
            // whose click dismisses the popup.
            cardView.setOnTouchListener((view, motionEvent) -> true);
            alPay.setOnClickListener(v -> {
                showToast("支付宝功能暂未开启");
            });
            weiXinPay.setOnClickListener(v -> {
                requestWxPay();
                return;
            });
            popupBg.setOnClickListener(v -> popupUtil.dismiss(popupView));
        }
    }

    /**
     * Creates a name order with the customer id, nameId, price and payCode. On success, the
     * returned order number is stored in orderNo for queryPayStatus and WeChat pay is started with
     * the amount parsed back from params. A failure shows the exception message as a toast.
     */
    private void requestWxPay() {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("nameId", nameId);
        params.put("amount", priceText);
        params.put("code", payCode);
        parHelper.getOrder(params, "pay/nameOrder", new ParHelper.BaseCallback<ParOrder>() {
            @Override
            public void onCallSuccessful(ParOrder result) {
                orderNo = result.getOrderno();
                ParHelper.toWXPay(UnNameUnUnscrambleShareActivity.this
                        , orderNo, Double.valueOf(params.get("amount"))
                        , "微信订单-" + orderNo);
            }

            @Override
            public void onCallFailed(Throwable e) {
                showToast(e.getMessage());

            }
        });


    }

    /**
     * This is a sticky subscription, so a PayStatus posted before registration is still delivered.
     * popupUtil is created only in showPopup, so nothing is dismissed if that never ran.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(PayStatus payStatus) {
        if (popupUtil != null) {
            popupUtil.dismiss(popupView);
        }
        // Code 1 starts the order status query; code 2 takes no action.
        if (payStatus.getCode() == 1) {
            queryPayStatus();
        } else if (payStatus.getCode() == 2) {

        }
    }

    /**
     * Queries by customer id and orderNo, so it depends on requestWxPay having stored an order
     * number first.
     */
    private void queryPayStatus() {
        parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo
                , new ParHelper.BaseCallback<OrderState>() {
                    @Override
                    public void onCallSuccessful(OrderState result) {


                        if (result.getState().equals("1")) {

                        }
                    }
                    @Override
                    public void onCallFailed(Throwable e) {

                    }
                });
    }

    protected boolean isLoadingEnabled() {
        return false;
    }

    /**
     * A successful Alipay payment goes into the same status query as WeChat.
     */
    private class AliPayCallback implements PayTools.PayCallback {
        @Override
        public void onPaySuccess(String s, String s1) {
            queryPayStatus();

        }

        @Override
        public void onPayFailed(String s) {


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /*
     * 弹出分享框 窗口
     * */
    private void showShareDialog() {
        // The dialog is anchored to the bottom of the screen at full width and content height,
        // using the menu animation style.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
//设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
//设置窗口高度为包裹内容
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Opens UnNameShareDetailActivity with explicit extras; here "name" carries the surname
        // and "secname" the given name, plus the score received from the presenter.
        dialog.findViewById(R.id.line_wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("name", surname);
                intent.putExtra("time", birthTime);
                intent.putExtra("sex", gender);
                intent.putExtra("secname", givenName);
                intent.putExtra("score", score);

                startActivity(UnNameShareDetailActivity.class, intent);

                dialog.dismiss();
            }
        });
        // Forwards every extra of this activity's own Intent unchanged to NameShareActivity.
        dialog.findViewById(R.id.line_wx_friend_quan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtras(getIntent());
                startActivity(NameShareActivity.class, intent);

                dialog.dismiss();
            }
        });
    }

    /*
     * 截图分享
     * */
    private void shareScreenshot() {
        // The bitmap is built from the whole scroll view. onStart clears the loading view, and
        // success, error and cancel each show a toast and finish the activity.
        Bitmap bitmap = BitmapUtil.createBitmapByScrollView(nestedScrollView);
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                hideLoading();
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                showToast("分享成功");
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败 " + t.getMessage());
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("分享取消");
                finish();
            }
        };
        // The "type" extra defaults to 1, which shares to WeChat Moments, and 2 shares to a WeChat
        // chat. Any other value shares nothing, so no listener fires and the activity stays open.
        int shareType = getIntent().getIntExtra("type", 1);
        switch (shareType) {
            case 1:
                ShareUtil.shareToWeiXinCircle(this, bitmap, umShareListener, "");
                break;
            case 2:
                ShareUtil.shareToWeiXin(this, bitmap, umShareListener, "");
                break;
            default:
                break;

        }
    }

}
