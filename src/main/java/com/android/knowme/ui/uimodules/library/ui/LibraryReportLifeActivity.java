/*
 * Shows the innate fortune report for one chart named by the launching Intent, and sells its five
 * sections one at a time or as a bundle. loadData reads the chart id, display name and a
 * comma-separated price string, then asks the presenter for the report; showInnateLife draws the
 * scores, texts and unlock buttons from the result. Buy buttons build a key/value order list and
 * start PayActivity for a result, and onActivityResult turns bought sections into view buttons and
 * lowers the bundle price. The pattern block stays locked until the invite count passes two, and
 * its button shares a WeChat authorization link whose outcome arrives in shareListener.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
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
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.app.SampleApplicationLike;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.EssInfo;
import com.android.knowme.data.entity.library.GetInnateCause;
import com.android.knowme.data.entity.library.GetInnateEmotion;
import com.android.knowme.data.entity.library.GetInnateFortunes;
import com.android.knowme.data.entity.library.GetInnateFriend;
import com.android.knowme.data.entity.library.GetInnateHealth;
import com.android.knowme.data.entity.library.GetInnateLife;
import com.android.knowme.data.entity.library.GetYearlyCause;
import com.android.knowme.data.entity.library.GetYearlyEmotion;
import com.android.knowme.data.entity.library.GetYearlyFortunes;
import com.android.knowme.data.entity.library.GetYearlyFriend;
import com.android.knowme.data.entity.library.GetYearlyHealth;
import com.android.knowme.ui.uimodules.library.adapter.ReportRecItem1_0Adapter;
import com.android.knowme.ui.uimodules.library.presenter.InnateYearlyPresenter;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.CircularProgressView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Implements the library innate view contract, but only showInnateLife and showInnateError do any
 * work; the other contract callbacks are left empty.
 */
public class LibraryReportLifeActivity extends BaseMvpActivity implements ApiContracts.LibraryContracts.LibraryInnateView {


    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coll)
    CollapsingToolbarLayout coll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.indexAnalysisNum)
    TextView indexAnalysisNum;
    @BindView(R.id.indexAnalysisPro)
    CircularProgressView indexAnalysisPro;


    @BindView(R.id.proCause)
    ProgressBar proCause;
    @BindView(R.id.proEmotion)
    ProgressBar proEmotion;
    @BindView(R.id.proFortunes)
    ProgressBar proFortunes;
    @BindView(R.id.proFriend)
    ProgressBar proFriend;
    @BindView(R.id.proHealth)
    ProgressBar proHealth;

    @BindView(R.id.tvCause)
    TextView tvCause;
    @BindView(R.id.tvEmotion)
    TextView tvEmotion;
    @BindView(R.id.tvFortunes)
    TextView tvFortunes;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    @BindView(R.id.tvHealth)
    TextView tvHealth;

    @BindView(R.id.fortuneTitleTitle1)
    TextView fortuneTitleTitle1;
    @BindView(R.id.fortuneTitle1Tv1)
    TextView fortuneTitle1Tv1;
    @BindView(R.id.fortuneTitleTitle2)
    TextView fortuneTitleTitle2;
    @BindView(R.id.fortuneTitle2Tv1)
    TextView fortuneTitle2Tv1;
    @BindView(R.id.fortuneTitleTitle3)
    TextView fortuneTitleTitle3;
    @BindView(R.id.fortuneTitle3Key)
    TextView fortuneTitle3Key;
    @BindView(R.id.fortuneTitle3Tv1)
    TextView fortuneTitle3Tv1;
    @BindView(R.id.fortuneTitleTitle4)
    TextView fortuneTitleTitle4;
    @BindView(R.id.fortuneTitle4Tv1)
    TextView fortuneTitle4Tv1;
    @BindView(R.id.fortuneTitleTitle5)
    TextView fortuneTitleTitle5;
    @BindView(R.id.fortuneTitle5Tv1)
    TextView fortuneTitle5Tv1;
    @BindView(R.id.fortuneTitleTitle6)
    TextView fortuneTitleTitle6;
    @BindView(R.id.fortuneTitle6Key)
    TextView fortuneTitle6Key;
    @BindView(R.id.fortuneTitle6Tv1)
    TextView fortuneTitle6Tv1;
    @BindView(R.id.fortuneTitleTitle7)
    TextView fortuneTitleTitle7;
    @BindView(R.id.fortuneTitle7Key)
    TextView fortuneTitle7Key;
    @BindView(R.id.fortuneTitle7Tv1)
    TextView fortuneTitle7Tv1;
    @BindView(R.id.fortuneTitleTitle8)
    TextView fortuneTitleTitle8;
    @BindView(R.id.fortuneTitle8Key)
    TextView fortuneTitle8Key;
    @BindView(R.id.fortuneTitle8Tv1)
    TextView fortuneTitle8Tv1;
    @BindView(R.id.fortuneTitleTitle9)
    TextView fortuneTitleTitle9;
    @BindView(R.id.fortuneTitle9Tv1)
    TextView fortuneTitle9Tv1;
    @BindView(R.id.cons)
    ConstraintLayout cons;
    @BindView(R.id.cons1)
    ConstraintLayout cons1;
    @BindView(R.id.cons2)
    ConstraintLayout cons2;
    @BindView(R.id.cons3)
    ConstraintLayout cons3;
    @BindView(R.id.cons4)
    ConstraintLayout cons4;
    @BindView(R.id.cons5)
    ConstraintLayout cons5;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.btn4)
    TextView btn4;
    @BindView(R.id.btn5)
    TextView btn5;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.patternCon)
    ConstraintLayout patternCon;
    @BindView(R.id.toHome)
    CardView toHome;
    @BindView(R.id.share_star_left)
    ImageView shareStarLeft;
    @BindView(R.id.share_star_center)
    ImageView shareStarCenter;
    @BindView(R.id.share_star_right)
    ImageView shareStarRight;
    @BindView(R.id.countPattern)
    TextView countPattern;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnPattern)
    TextView btnPattern;
    @BindView(R.id.btn_all_buy)
    TextView btn_all_buy;


    private Animation inAnimation;
    private Animation outAnimation;

    /**
     * Each call builds a new InnateYearlyPresenter through createPresenter rather than returning a
     * stored instance.
     */
    @Override
    public ApiContracts.LibraryContracts.LibraryInnatePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Launch extras kept for later screens: chartId and name1 go into every pay and report Intent,
     * and price is parsed only in showInnateLife.
     */
    private String chartId, name1, price;
    /**
     * Holds one section title plus a trailing comma for each unpaid section, e.g.
     * "先天事业报告,先天情感报告,", and becomes the bundle description once the last comma is cut off.
     */
    private StringBuffer unlockedGoods = new StringBuffer();
    /**
     * Counts the unpaid sections while the buttons are built; the payment callback resets it to
     * zero and then decrements it.
     */
    private int unlockCount = 0;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void loadData() {
        // The extras must already be set by the caller; chartId may be null, and the pay list then
        // carries the text "null".
        Intent intent = getIntent();
        chartId = intent.getStringExtra("natalChartId");
        name1 = intent.getStringExtra("name");
        price = intent.getStringExtra("price");

        ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadInnateLife(chartId);

        // Shows the name right away, before the report arrives, so the header is not blank while
        // loading.
        name.setText(name1);

        setupToolbar();
    }

    /**
     * 打开购买
     *
     * @param chooseTitle 购买标题
     */
    private void startReportPurchase(int price1, String chooseTitle) {
        // Must be stored before PayActivity opens, because onActivityResult uses it to pick which
        // button to switch to view mode.
        choose = chooseTitle;//记录正在购买的title
        Intent startIntent = new Intent();
        // The order list is a flat run of key/value pairs, so every key needs its value added
        // straight after it.
        ArrayList<String> payList = new ArrayList();

        payList.add("customerId");
        payList.add(UserUtil.getCustomerId());
        payList.add("amount");
        // Adding 0.0 makes the amount a double before string concatenation, so a price of 39 is
        // sent as "39.0".
        payList.add(price1 + 0.0 + "");
        payList.add("natalChartId");
        payList.add(chartId + "");
        payList.add("year");
        payList.add("0");
        fillOrderGoods(payList, chooseTitle);
        startIntent.putExtra("url", "pay/reportOrder");
        startIntent.putExtra("year", 0);
        // Index 9 is the goodsName value: customerId, amount, natalChartId and year fill indexes 0
        // to 7, and fillOrderGoods adds "goodsName" at 8 and its value at 9.
        startIntent.putExtra("title", payList.get(9));
        startIntent.putExtra("price", price1 + 0.0);
        startIntent.putStringArrayListExtra("list", payList);
        // Request code 1 is the code onActivityResult checks before it treats a result as a
        // payment outcome.
        startActivityForResult(PayActivity.class, 1, startIntent);
    }

    /**
     * 拼接商品信息,在前面购买的时候用到
     *
     * @param payList     购买列表
     * @param chooseTitle 商品标题
     */
    private void fillOrderGoods(ArrayList<String> payList, String chooseTitle) {
        // Stays null for a title that matches none of the cases, and a null code is then still
        // appended.
        String reportCode = null;
        switch (chooseTitle) {
            case "全部":
                payList.add("goodsName");
                payList.add(name1 + "的先天运势报告包");
                payList.add("goodsDesc");
                // Removes the trailing comma from the list of unpaid sections, so "先天事业报告,先天健康报告,"
                // becomes "先天事业报告,先天健康报告"; this expects at least one unpaid section.
                payList.add(unlockedGoods.toString().substring(0, unlockedGoods.toString().length() - 1));
                reportCode = "Congenita";
                break;
            case "事业":
                payList.add("goodsName");
                payList.add(name1 + "的先天事业报告");
                payList.add("goodsDesc");
                payList.add("先天事业报告");
                reportCode = "CongenitalCause";
                break;
            case "情感":
                payList.add("goodsName");
                payList.add(name1 + "的先天情感报告");
                payList.add("goodsDesc");
                payList.add("先天情感报告");
                reportCode = "CongenitalEmotion";
                break;
            case "财运":
                payList.add("goodsName");
                payList.add(name1 + "的先天财运报告");
                payList.add("goodsDesc");
                payList.add("先天财运报告");
                reportCode = "CongenitalWealth";
                break;
            case "人际":
                payList.add("goodsName");
                payList.add(name1 + "的先天人际报告");
                payList.add("goodsDesc");
                payList.add("先天人际报告");
                reportCode = "CongenitalFriend";
                break;
            case "健康":
                payList.add("goodsName");
                payList.add(name1 + "的先天健康报告");
                payList.add("goodsDesc");
                payList.add("先天健康报告");
                reportCode = "CongenitalHealth";
                break;
        }
        // Appended after the switch so "code" is always the last pair in the list.
        payList.add("code");
        payList.add(reportCode);


    }
    //购买结束

    /**
     * 按钮点击处理
     *
     * @param btn     购买按钮
     * @param price1  商品价格
     * @param bbReTag 商品标题
     */
    private void setUnlockButton(TextView btn, String price1, String bbReTag) {
        // A price of "0" means the section needs no payment, so the button opens the report
        // instead of starting a purchase.
        if (!price1.equals("0")) {
            btn.setText("¥" + price1 + " 解锁报告");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The price is parsed only when clicked, so it must be a whole number with no
                    // decimals or symbols, or parseInt throws at that point.
                    startReportPurchase(Integer.parseInt(price1), bbReTag);

                }
            });
        } else {
            btn.setText("查看报告");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag passed here is the section title, which the report screen receives
                    // as toReportTag.
                    openReportInfo(bbReTag);
                }
            });
        }
    }

    /**
     * Opens the report detail screen on one section; year 0 and toReportType 0 are the same values
     * the order and payment result use for this innate report.
     */
    private void openReportInfo(String bbReTag) {

        Intent intent = new Intent();
        intent.putExtra("natalChartId", chartId);
        intent.putExtra("name", name1);
        intent.putExtra("year", 0);
        intent.putExtra("toReportType", 0);
        intent.putExtra("toReportTag", bbReTag);

        startActivity(LibraryReportInfoNewActivity.class, intent);
    }

    /**
     * Null until the first purchase starts, and only set from startReportPurchase.
     */
    private String choose;//标识正在购买哪个报告
    private int causePrice;//购买单项后从总价中扣除的金额
    private boolean isShare;

    @Override
    protected void initViews() {
        super.initViews();
        NestedScrollView scroll = (NestedScrollView) findViewById(R.id.scrollView);
        coll.setExpandedTitleColor(0xFF000000);
        coll.setCollapsedTitleTextColor(0xFF000000);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The listener can fire after the view bindings are cleared, so a null coll means
                // there is nothing to update.
                if (coll == null) {
                    return;
                }
                // verticalOffset is zero when the app bar is fully expanded and grows more
                // negative as it collapses; once it passes -200 the title moves into the toolbar
                // and the cons header is hidden.
                if (verticalOffset < -200) {
                    //toolbar展开的相对于正常大小,朝上部滑动的偏移位置
                    coll.setTitle("先天总运报告");
                    cons.setVisibility(View.INVISIBLE);
                } else {
                    coll.setTitle("");
                    cons.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private void setupToolbar() {
        // Makes the status bar see-through, so the toolbar has to make room for it by hand below.
        ImmersionModeUtil.setStatusBar(this, false);
        /**
         * 得到状态栏高度
         */
        int mStatusHeight = SystemUtils.getStateBar2(getContext());

        // Pads the toolbar top by the status bar height so its icons sit below the status bar.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // Toolbar 的高度加上状态栏高度
        toolbar.getLayoutParams().height = toolbar.getLayoutParams().height + mStatusHeight;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The bundle price from the sixth price field; zero means every section is paid, and a single
     * purchase lowers it by causePrice.
     */
    private int totalPrice;

    @OnClick(R.id.toHome)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("natalChartId", chartId);
        startActivity(PalaceActivity.class, intent);

    }

    @Override
    public void showInnateCause(GetInnateCause cause) {

    }

    @Override
    public void showInnateEmotion(GetInnateEmotion emotion) {

    }

    @Override
    public void showInnateFortunes(GetInnateFortunes fortunes) {

    }

    @Override
    public void showInnateFriend(GetInnateFriend friend) {

    }

    @Override
    public void showInnateHealth(GetInnateHealth health) {

    }

    @Override
    public void showYearlyCause(GetYearlyCause cause) {

    }

    @Override
    public void showYearlyEmotion(GetYearlyEmotion emotion) {

    }

    @Override
    public void showYearlyFortunes(GetYearlyFortunes fortunes) {

    }

    @Override
    public void showYearlyFriend(GetYearlyFriend friend) {

    }

    @Override
    public void showYearlyHealth(GetYearlyHealth health) {

    }

    @Override
    public void showInnateLife(GetInnateLife life) {

        // Without a price extra no purchase buttons are set up, but the scores and texts below are
        // still shown.
        if (price != null) {
            // The price string holds six numbers: the five section prices in button order, then
            // the bundle total, e.g. "39,0,39,39,39,120" gives one view button and a ¥120 bundle;
            // fewer fields throw an index error.
            String[] split = price.split(",");
            setUnlockButton(btn1, split[0], "事业");
            setUnlockButton(btn2, split[1], "情感");
            setUnlockButton(btn3, split[2], "财运");
            setUnlockButton(btn4, split[3], "人际");
            setUnlockButton(btn5, split[4], "健康");


            //统计尚未购买的报告,用于购买全部
            if (Integer.parseInt(split[0]) != 0) {
                unlockedGoods.append("先天事业报告,");
                unlockCount++;
            }
            if (Integer.parseInt(split[1]) != 0) {
                unlockedGoods.append("先天情感报告,");
                unlockCount++;
            }
            if (Integer.parseInt(split[2]) != 0) {
                unlockedGoods.append("先天财运报告,");
                unlockCount++;
            }
            if (Integer.parseInt(split[3]) != 0) {
                unlockedGoods.append("先天人际报告,");
                unlockCount++;
            }
            if (Integer.parseInt(split[4]) != 0) {
                unlockedGoods.append("先天健康报告,");
                unlockCount++;
            }

            totalPrice = Integer.parseInt(split[5]);

            // A zero total only changes the label and sets no click listener, so the bundle button
            // does nothing.
            if (totalPrice == 0) {
                btn_all_buy.setText("已全部购买");
            } else {
                // Stored for onActivityResult, which subtracts it from the bundle total after a
                // single purchase succeeds.
                causePrice = life.getInnat().getCongenitalCause();
                btn_all_buy.setText("¥" + totalPrice + "购买全部先天报告");
                btn_all_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startReportPurchase(totalPrice, "全部");
                    }
                });
            }
        }


        GetInnateLife.PortBean port = life.getPort();
        //总运分析
        indexAnalysisNum.setText(life.getCongenitalFate() + "");
        // The circular gauge runs for the same 3000 ms as the five bars, so all the animations
        // finish together.
        indexAnalysisPro.setProgress(port.getScore(), 3000L);

        animateProgress(proCause, life.getCongenitalCause());
        animateProgress(proEmotion, life.getCongenitalEmotion());
        animateProgress(proFortunes, life.getCongenitalWealth());
        animateProgress(proFriend, life.getCongenitalFriend());
        animateProgress(proHealth, life.getCongenitalHealth());

        tvCause.setText(life.getCongenitalCause() + "");
        tvEmotion.setText(life.getCongenitalEmotion() + "");
        tvFortunes.setText(life.getCongenitalWealth() + "");
        tvFriend.setText(life.getCongenitalFriend() + "");
        tvHealth.setText(life.getCongenitalHealth() + "");

        // unescapeNewlines is called on a null text, so each field passed to it must be present.
        fortuneTitle3Key.setText(unescapeNewlines(port.getPersonality()));
        // Only the personality meaning may be missing; when it is, its view is removed with GONE
        // instead of being left empty.
        if (!TextUtils.isEmpty(port.getPersonalityMeans())) {
            fortuneTitle3Tv1.setText(unescapeNewlines(port.getPersonalityMeans()));
        } else {
            hideViews(fortuneTitle3Tv1);
        }
        fortuneTitle4Tv1.setText(unescapeNewlines(port.getFeature()));
        fortuneTitle5Tv1.setText(unescapeNewlines(port.getPositive()));
        fortuneTitle9Tv1.setText(unescapeNewlines(port.getNegative()));
        // The key lines are set as they are, without newline conversion, unlike the body texts.
        fortuneTitle6Key.setText(port.getAdvantageKey());
        fortuneTitle7Key.setText(port.getInferiorityKey());
        fortuneTitle8Key.setText(port.getPersistentKey());

        fortuneTitle6Tv1.setText(unescapeNewlines(port.getAdvantage()));
        fortuneTitle7Tv1.setText(unescapeNewlines(port.getInferiority()));
        fortuneTitle8Tv1.setText(unescapeNewlines(port.getPersistent()));


        // With no pattern entries the whole pattern block, including the invite stars and share
        // button, is hidden.
        if (life.getPattern() != null && life.getPattern().size() > 0) {
            rec.setLayoutManager(new LinearLayoutManager(this));
            ArrayList<EssInfo.PatternBean> datas = new ArrayList<>();
            for (int i = 0; i < life.getPattern().size(); i++) {
                // Copies each pattern entry into an EssInfo.PatternBean, the item type the adapter
                // takes.
                datas.add(new EssInfo.PatternBean(life.getPattern().get(i).getName(), life.getPattern().get(i).getContent()));
            }
            ReportRecItem1_0Adapter recAda;
            //判断邀请好友数量
            if (life.getCount() > 2) {
                recAda = new ReportRecItem1_0Adapter(datas, this, true);
                shareStarCenter.setImageDrawable(getResources().getDrawable(R.drawable.share_star_yes));
                shareStarLeft.setImageDrawable(getResources().getDrawable(R.drawable.share_star_yes));
                shareStarRight.setImageDrawable(getResources().getDrawable(R.drawable.share_star_yes));
                btnPattern.setText("已成功解锁格局");

            } else {
                recAda = new ReportRecItem1_0Adapter(datas, this, false);
                // Stars fill from the left, one per invite, e.g. a count of 2 fills the left and
                // center stars; a count of 0 leaves the layout's default images.
                if (life.getCount() == 1) {
                    shareStarLeft.setImageDrawable(getResources().getDrawable(R.drawable.share_star_yes));

                } else if (life.getCount() == 2) {
                    shareStarCenter.setImageDrawable(getResources().getDrawable(R.drawable.share_star_yes));
                    shareStarLeft.setImageDrawable(getResources().getDrawable(R.drawable.share_star_yes));
                }
                // While still locked, the button starts a WeChat share instead of a purchase.
                btnPattern.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareReport();
                    }
                });

            }
            rec.setAdapter(recAda);

            // Shows the raw invite count, so a count of 5 reads as five people even though three
            // already unlock the block.
            countPattern.setText("你已成功邀请" + life.getCount() + "人");
        } else {
            patternCon.setVisibility(View.GONE);
        }


    }

    //加载指定时间的递增进度
    private void animateProgress(ProgressBar progress, int target) {
        // Animates from 0 up to the score over 3000 ms; each frame writes the current value to the
        // bar, so a target of 80 steps through the values between 0 and 80.
        ValueAnimator animator = ValueAnimator.ofInt(0, target).setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }


    @Override
    public void showInnateError(String message) {
        // When the device is offline a fixed network message replaces the presenter's message.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(message);
        }

    }

    private void initPlaceholder() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_library_report_life;
    }


    public ApiContracts.LibraryContracts.LibraryInnatePresenter createPresenter() {

        return new InnateYearlyPresenter();
    }

    /**
     * Uses GONE so the hidden views also give up their space in the layout.
     */
    private void hideViews(View... views) {

        for (View view : views
        ) {
            view.setVisibility(View.GONE);
        }
    }

    private String unescapeNewlines(String variable) {
        // The Java literal is backslash, backslash, n, so only that three-character sequence in
        // the server text becomes a real line break; a single backslash followed by n is left as
        // it is.
        return variable.replace("\\\\n", "\n");
    }

    /**
     * 返回购物回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means one section was paid for, and 2 means the bundle; any other result,
        // such as a cancel, changes nothing.
        if (requestCode == 1 && resultCode == 1) {
//            支付 支付成功回调
            unlockCount = 0;

//                            重新展示页面
            switch (choose) {
                case "事业":
                    setUnlockButton(btn1, "0", choose);
                    break;
                case "情感":
                    setUnlockButton(btn2, "0", choose);
                    break;
                case "财运":
                    setUnlockButton(btn3, "0", choose);
                    break;
                case "人际":
                    setUnlockButton(btn4, "0", choose);
                    break;
                case "健康":
                    setUnlockButton(btn5, "0", choose);
                    break;
            }
            unlockCount--;

            // The total is lowered by the cause price saved in showInnateLife, whichever section
            // was bought, e.g. 120 minus 39 gives ¥81 on the bundle label.
            totalPrice = totalPrice - causePrice;
            if (totalPrice == 0) {
                btn_all_buy.setText("已全部购买");
            } else {
                btn_all_buy.setText("¥" + totalPrice + "购买全部先天报告");
            }
            // After a single purchase the detail screen opens straight away on the section just
            // bought.
            Intent intent = new Intent();
            intent.putExtra("natalChartId", chartId + "");
            intent.putExtra("name", name1);
            intent.putExtra("year", 0);
            intent.putExtra("toReportType", 0);
            intent.putExtra("toReportTag", choose);
            startActivity(LibraryReportInfoNewActivity.class, intent);
        } else if (requestCode == 1 && resultCode == 2) {
            //支付 全部支付成功回调
            setUnlockButton(btn1, "0", "事业");
            setUnlockButton(btn2, "0", "情感");
            setUnlockButton(btn3, "0", "财运");
            setUnlockButton(btn4, "0", "人际");
            setUnlockButton(btn5, "0", "健康");
            btn_all_buy.setText("已全部购买");
        }
    }

    /**
     * 分享报告
     */
    private void shareReport() {
        // State passed through the WeChat authorization; type 3 is a fixed value in this request,
        // and the string is URL-encoded below so it fits in the state parameter.
        String stateParams = String.format("customerId=%s&userName=%s&type=%d&natalChartId=%s", UserUtil.getCustomerId(), UserUtil.getNickName(), 3, chartId);
        String weiXinCallback = null;
        try {
            // The test flag picks which share page receives the redirect.
            if (SampleApplicationLike.isTest) {
                weiXinCallback = URLEncoder.encode("https://www.report-share.example/shareunlocktest.html", "UTF-8");
            } else {
                weiXinCallback = URLEncoder.encode("https://www.report-share.example/shareunlock.html", "UTF-8");
            }
            stateParams = URLEncoder.encode(stateParams, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The callback stays null only if UTF-8 encoding failed, and in that case an error toast
        // is shown instead of sharing.
        if (weiXinCallback != null) {
            // The share target is a WeChat OAuth authorize link with snsapi_userinfo scope, whose
            // redirect_uri and state are the two encoded values.
            String weiXinUrl = String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=%s&connect_redirect=1#wechat_redirect"
                    , "YOUR_WECHAT_APP_ID", weiXinCallback, stateParams);
            ShareUtil.shareWeb(this, weiXinUrl
                    , "我正在星图查看我的先天运势报告，快帮忙解锁我的格局吧！"
                    , "还有更多惊喜福利等你领取", null
                    , R.drawable.ic_app_logo, SHARE_MEDIA.WEIXIN
                    , shareListener);
            // Set after the share starts, so the next share result shows the unlock hint instead
            // of the plain success message.
            shareAwaitingResult = true;
        } else {
            ToastUtil.showShortCenter(this, "分享出错了");
        }
    }

    /**
     * Only true between a pattern share being started and its result, error or cancel callback.
     */
    private boolean shareAwaitingResult;//判定分享是否提示解锁格局

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Results for WEIXIN_FAVORITE show no message and leave the flag unchanged.
            if (!share_media.name().equals("WEIXIN_FAVORITE")) {
                // When a pattern share is pending, the long hint about three friends is shown and
                // the flag is cleared so it appears only once.
                if (shareAwaitingResult) {
                    ToastUtil.showLongCenter(LibraryReportLifeActivity.this, "分享成功,3名朋友打开页面,即可解锁先天格局");
                    shareAwaitingResult = false;
                } else {
                    if (shareAwaitingResult) {
                        shareAwaitingResult = false;
                    }
                    ToastUtil.showShortCenter(LibraryReportLifeActivity.this, "分享成功");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShortCenter(LibraryReportLifeActivity.this, "分享失败");
            // Error and cancel both clear the flag, so a later successful share shows only the
            // plain success message.
            shareAwaitingResult = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortCenter(LibraryReportLifeActivity.this, "分享取消");
            shareAwaitingResult = false;
        }
    };
}
