/*
 * Shows one report page chosen by intent extras: a tag string, and a type where 0 means the innate
 * variant and any other value the yearly one. initViews reads the extras, sets up the toolbar and
 * adds an app bar listener that swaps the header for a collapsed title. loadData sets the title
 * and explanation and sends one presenter request. The LibraryInnateView show methods write the
 * score and texts into one shared layout of four sections, filling the rows each report uses and
 * setting the others GONE; those rows are never made visible again, so a screen holds one report.
 * A tap on the bottom banner opens a coupon popup whose view and holder are built once and reused.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts.LibraryContracts;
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
import com.android.knowme.ui.uimodules.library.presenter.InnateYearlyPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.widgets.CircularProgressView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every presenter request goes through the presenter field cast to
 * LibraryContracts.LibraryInnatePresenter, which createPresenter satisfies. Report data is written
 * into the views only by the show methods below.
 */
public class LibraryReportInfoActivity extends BaseMvpActivity implements LibraryContracts.LibraryInnateView {
    /**
     * Header block that the app bar listener hides once the bar collapses far enough, and shows
     * again when the bar expands.
     */
    @BindView(R.id.cons) ConstraintLayout cons;
    @BindView(R.id.coll) CollapsingToolbarLayout coll;
    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.name) TextView name;

    /**
     * Compared against five fixed tag strings in loadData and also used as a title format
     * argument, so it must be set before loadData runs.
     */
    private String reportTag;//报告类型
    /**
     * 0 selects the innate title and requests; any other value, including the -1 default when the
     * extra is missing, selects the yearly ones.
     */
    private int reportType;//报告规格
    /**
     * Passed to every yearly request and to the yearly title; -1 when the extra is absent. The
     * section labels take their year from the response instead.
     */
    private int reportYear;
    private String reportName;
    /**
     * Sent with every request, innate and yearly alike.
     */
    private String natalChartId;

    /**
     * Holds the two index bars and their texts; initToolbar hides it and only showInnateFriend
     * shows it.
     */
    @BindView(R.id.group2) Group group2;
    @BindView(R.id.workIndexTv) TextView workIndexTv;
    @BindView(R.id.friendIndexTv) TextView friendIndexTv;
    @BindView(R.id.workPro) ProgressBar workPro;
    @BindView(R.id.friendPro) ProgressBar friendPro;

    /**
     * Made visible only by showYearlyEmotion, which also fills its four texts.
     */
    @BindView(R.id.group3) Group group3;
    @BindView(R.id.emotionTv1) TextView emotionTv1;
    @BindView(R.id.emotionTv2) TextView emotionTv2;
    @BindView(R.id.emotionTv3) TextView emotionTv3;
    @BindView(R.id.emotionTv4) TextView emotionTv4;

    /**
     * Hidden together with section four by the reports that leave that section empty.
     */
    @BindView(R.id.image4_gone) ImageView image4_gone;

    /**
     * Clicking this banner opens the coupon popup.
     */
    @BindView(R.id.bottomImg) ConstraintLayout bottomImg;
    @BindView(R.id.textView19) TextView textView19;
    @BindView(R.id.indexAnalysisTv) TextView indexAnalysisTv;
    @BindView(R.id.indexAnalysisPro) CircularProgressView indexAnalysisPro;
    @BindView(R.id.indexAnalysisNum) TextView indexAnalysisNum;
    @BindView(R.id.progressBottomTv) TextView progressBottomTv;

    /**
     * Start of four sections with the same shape: a heading, then title and text rows numbered 1
     * to 4 (sections one and three) or 1 to 5 (sections two and four). Each show method writes its
     * own labels into these rows and hides the ones it does not use.
     */
    @BindView(R.id.fortuneTitle1) TextView fortuneTitle1;
    @BindView(R.id.fortuneTitle1Title1) TextView fortuneTitle1Title1;
    @BindView(R.id.fortuneTitle1Tv1) TextView fortuneTitle1Tv1;
    @BindView(R.id.fortuneTitle1Title2) TextView fortuneTitle1Title2;
    @BindView(R.id.fortuneTitle1Tv2) TextView fortuneTitle1Tv2;
    @BindView(R.id.fortuneTitle1Title3) TextView fortuneTitle1Title3;
    @BindView(R.id.fortuneTitle1Tv3) TextView fortuneTitle1Tv3;
    @BindView(R.id.fortuneTitle1Title4) TextView fortuneTitle1Title4;
    @BindView(R.id.fortuneTitle1Tv4) TextView fortuneTitle1Tv4;

    @BindView(R.id.fortuneTitle2) TextView fortuneTitle2;
    @BindView(R.id.fortuneTitle2Title1) TextView fortuneTitle2Title1;
    @BindView(R.id.fortuneTitle2Tv1) TextView fortuneTitle2Tv1;
    @BindView(R.id.fortuneTitle2Title2) TextView fortuneTitle2Title2;
    @BindView(R.id.fortuneTitle2Tv2) TextView fortuneTitle2Tv2;
    @BindView(R.id.fortuneTitle2Title3) TextView fortuneTitle2Title3;
    @BindView(R.id.fortuneTitle2Tv3) TextView fortuneTitle2Tv3;
    @BindView(R.id.fortuneTitle2Title4) TextView fortuneTitle2Title4;
    @BindView(R.id.fortuneTitle2Tv4) TextView fortuneTitle2Tv4;
    @BindView(R.id.fortuneTitle2Title5) TextView fortuneTitle2Title5;
    @BindView(R.id.fortuneTitle2Tv5) TextView fortuneTitle2Tv5;

    @BindView(R.id.fortuneTitle3) TextView fortuneTitle3;
    @BindView(R.id.fortuneTitle3Title1) TextView fortuneTitle3Title1;
    @BindView(R.id.fortuneTitle3Tv1) TextView fortuneTitle3Tv1;
    @BindView(R.id.fortuneTitle3Title2) TextView fortuneTitle3Title2;
    @BindView(R.id.fortuneTitle3Tv2) TextView fortuneTitle3Tv2;
    @BindView(R.id.fortuneTitle3Title3) TextView fortuneTitle3Title3;
    @BindView(R.id.fortuneTitle3Tv3) TextView fortuneTitle3Tv3;
    @BindView(R.id.fortuneTitle3Title4) TextView fortuneTitle3Title4;
    @BindView(R.id.fortuneTitle3Tv4) TextView fortuneTitle3Tv4;

    @BindView(R.id.fortuneTitle4) TextView fortuneTitle4;
    @BindView(R.id.fortuneTitle4Title1) TextView fortuneTitle4Title1;
    @BindView(R.id.fortuneTitle4Tv1) TextView fortuneTitle4Tv1;
    @BindView(R.id.fortuneTitle4Title2) TextView fortuneTitle4Title2;
    @BindView(R.id.fortuneTitle4Tv2) TextView fortuneTitle4Tv2;
    @BindView(R.id.fortuneTitle4Title3) TextView fortuneTitle4Title3;
    @BindView(R.id.fortuneTitle4Tv3) TextView fortuneTitle4Tv3;
    @BindView(R.id.fortuneTitle4Title4) TextView fortuneTitle4Title4;
    @BindView(R.id.fortuneTitle4Tv4) TextView fortuneTitle4Tv4;
    @BindView(R.id.fortuneTitle4Title5) TextView fortuneTitle4Title5;
    @BindView(R.id.fortuneTitle4Tv5) TextView fortuneTitle4Tv5;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.explain) TextView explain;

    /**
     * Built in loadData and copied into the collapsed bar by the app bar listener; it is null
     * until loadData runs.
     */
    private String reportTitle;

    /**
     * Static, so one PopupUtil, obtained lazily in showPopup, is shared by all instances of this
     * activity.
     */
    private static PopupUtil popupUtil;
    /**
     * Inflated on the first popup request and reused by later ones, so the holder bound to it
     * stays valid.
     */
    private View popView;
    private PopViewHolder popHolder;

    private float scrollOffset;
    private float scrollStart;
    private float scrollEnd;
    private float scrollRatio;
    /**
     * Score of the report shown last, written as text into indexAnalysisNum.
     */
    private int score;

    /**
     * Copies the five extras into fields. initToolbar runs at the end because it writes reportName
     * into the name view.
     */
    private void initExtras() {
        Intent intent = getIntent();
        reportTag = intent.getStringExtra("toReportTag");
        reportType = intent.getIntExtra("toReportType",-1);
        reportYear = intent.getIntExtra("year",-1);
        reportName = intent.getStringExtra("name");
        natalChartId = intent.getStringExtra("natalChartId");
        initToolbar();
    }

    @Override
    protected void initViews() {
        // super runs first, then initExtras, so the intent fields and toolbar are set before the
        // collapse listener is added.
        super.initViews();
        initExtras();
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        // Both title colors are opaque black, so the title looks the same expanded and collapsed.
        coll.setExpandedTitleColor(0XFF000000);
        coll.setCollapsedTitleTextColor(0XFF000000);
        // verticalOffset is 0 with the app bar fully expanded and becomes more negative as it
        // collapses.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Returns without change once the bound field has been cleared to null.
                if (coll == null) {
                    return;
                }
                // Past 200 px of collapse, the report title moves into the bar and the header
                // hides. An offset of -250 shows the title; -150 clears it and shows the header.
                // INVISIBLE keeps the header's space, so the layout does not jump.
                if (verticalOffset < -200) {
                    coll.setTitle(reportTitle);
                    cons.setVisibility(View.INVISIBLE);
                } else {
                    coll.setTitle("");
                    cons.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Chooses one of ten presenter requests from reportType and reportTag and sets the matching
     * title and explanation. The sections themselves are filled only in the show methods.
     */
    @Override
    protected void loadData() {
        // Innate requests send only natalChartId; the yearly branch also passes reportYear.
        if (reportType == 0) {
            reportTitle = getString(R.string.text_congenital_report, reportTag);
            title.setText(reportTitle);
            // Switching on a null String throws NullPointerException. A tag that matches no case
            // leaves explain unset and sends no request.
            switch (reportTag){
                case "健康":
                    explain.setText(R.string.congenital_health_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadInnateHealth(natalChartId);
                    break;
                case "人际":
                    explain.setText(R.string.congenital_friend_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadInnateFriend(natalChartId);
                    break;
                case "情感":
                    explain.setText(R.string.congenital_emotion_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadInnateEmotion(natalChartId);
                    break;
                case "财运":
                    explain.setText(R.string.congenital_wealth_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadInnateFortunes(natalChartId);
                    break;
                case "事业":
                    explain.setText(R.string.congenital_cause_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadInnateCause(natalChartId);
                    break;
            }
        }else {
            // reportYear and reportTag are passed in this order as the format arguments.
            reportTitle = getString(R.string.text_year_report, reportYear, reportTag);
            title.setText(reportTitle);
            switch (reportTag){
                case "健康":
                    explain.setText(R.string.year_health_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyHealth(natalChartId,reportYear);
                    break;
                case "人际":
                    explain.setText(R.string.year_friend_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyFriend(natalChartId,reportYear);
                    break;
                case "情感":
                    explain.setText(R.string.year_emotion_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyEmotion(natalChartId,reportYear);
                    break;
                case "财运":
                    explain.setText(R.string.year_wealth_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyFortunes(natalChartId,reportYear);
                    break;
                case "事业":
                    explain.setText(R.string.year_cause_explain);
                    ((LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyCause(natalChartId,reportYear);
                    break;
            }
        }
    }

    /**
     * This is called from initExtras, which initViews runs before loadData,
 so the name and the hidden group2
     * are in place before any report arrives.
     */
    private void initToolbar() {
        // Status bar setup comes first. The toolbar then gets the status bar height as top padding
        // so its content starts below that bar.
        ImmersionModeUtil.setStatusBar(this, false);
        int stateBar2 = SystemUtils.getStateBar2(getContext());
        toolbar.setPadding(toolbar.getPaddingLeft(),
                SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(),
                toolbar.getPaddingBottom());
        // The height grows by the same amount so the padding does not squeeze the content. For
        // example, a 56 px toolbar under a 24 px status bar becomes 80 px with 24 px of top
        // padding.
        toolbar.getLayoutParams().height = toolbar.getLayoutParams().height + stateBar2;
        // The navigation icon closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        name.setText(reportName);
        hideViews(group2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_library_report_info;
    }

    /**
     * Writes the innate career report into all four sections. Optional parts show a row only when
     * their text is non-empty (TextUtils.isEmpty counts null as empty). Text passed straight to
     * formatText must be non-null.
     */
    @Override
    public void showInnateCause(GetInnateCause causeInnate) {
        GetInnateCause.PortBean port = causeInnate.getPort();
        // The score is kept in the field and printed as text; this report also drives the circular
        // bar with it.
        score = port.getScore();
        progressBottomTv.setText("先天事业之象指数");
        indexAnalysisNum.setText(score+"");
        indexAnalysisTv.setText("你的先天事业之象指数分析");
        indexAnalysisPro.setProgress(score,3000);

        fortuneTitle1.setText("你的一生事业运");
        if (!TextUtils.isEmpty(port.getMeansPart1())) {
            fortuneTitle1Title1.setText("事业上的你");
            fortuneTitle1Tv1.setText(formatText(port.getMeansPart1()));
        }else {
            hideViews(fortuneTitle1Title1,fortuneTitle1Tv1);
        }
        if (!TextUtils.isEmpty(port.getMeansPart2())) {
            fortuneTitle1Title2.setText("职业方向");
            fortuneTitle1Tv2.setText(formatText(port.getMeansPart2()));
        }else {
            hideViews(fortuneTitle1Title2,fortuneTitle1Tv2);
        }
        if (!TextUtils.isEmpty(port.getInfluencingFactor())) {
            fortuneTitle1Title3.setText("影响因素");
            fortuneTitle1Tv3.setText(formatText(port.getInfluencingFactor()));
        }else {
            hideViews(fortuneTitle1Title3,fortuneTitle1Tv3);
        }
        // Section one has no fourth part in this report.
        hideViews(fortuneTitle1Title4,fortuneTitle1Tv4);

        // The five abilities use every row of section two: each title holds a label and value, and
        // the text below holds its description.
        fortuneTitle2.setText("事业能力");
        fortuneTitle2Title1.setText("领导力："+port.getLeaderShip());
        fortuneTitle2Title2.setText("交际力："+port.getCommunicative());
        fortuneTitle2Title3.setText("执行力："+port.getExecution());
        fortuneTitle2Title4.setText("沟通力："+port.getCommunication());
        fortuneTitle2Title5.setText("开拓力："+port.getPioneering());
        fortuneTitle2Tv1.setText(formatText(port.getLeadershipMeans()));
        fortuneTitle2Tv2.setText(formatText(port.getCommunicativeMeans()));
        fortuneTitle2Tv3.setText(formatText(port.getExecutionMeans()));
        fortuneTitle2Tv4.setText(formatText(port.getCommunicationMeans()));
        fortuneTitle2Tv5.setText(formatText(port.getPioneeringMeans()));

        fortuneTitle3.setText("事业类型");
        // Section three keeps only its first pair: the type as title and its meaning as text.
        fortuneTitle3Title1.setText(port.getCauseType());
        fortuneTitle3Tv1.setText(formatText(port.getCauseTypeMeans()));
        hideViews(fortuneTitle3Title2,fortuneTitle3Tv2,fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        fortuneTitle4.setText("事业优劣势");
        fortuneTitle4Title1.setText("事业优势");
        fortuneTitle4Tv1.setText(formatText(port.getAdvantage()));
        fortuneTitle4Title2.setText("事业劣势");
        fortuneTitle4Tv2.setText(formatText(port.getInferiority()));
        // The improvement row is optional; rows 4 and 5 of section four are always hidden.
        if (!TextUtils.isEmpty(port.getMeansPart3())) {
            fortuneTitle4Title3.setText("进步方向");
            fortuneTitle4Tv3.setText(formatText(port.getMeansPart3()));
        }else {
            hideViews(fortuneTitle4Title3,fortuneTitle4Tv3);
        }
        hideViews(fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);
    }

    @Override
    public void showInnateLife(GetInnateLife fortunesInnate) {

    }
    /**
     * Writes the innate emotion report. Only the influencing-factor row depends on its text being
     * non-empty; the other rows of section one always show.
     */
    @Override
    public void showInnateEmotion(GetInnateEmotion emotionInnate) {
        GetInnateEmotion.PortBean port = emotionInnate.getPort();
        score = port.getScore();
        progressBottomTv.setText("先天姻缘之象指数");
        indexAnalysisNum.setText(score+"");
        indexAnalysisTv.setText("你的先天姻缘之象指数分析");

        fortuneTitle1.setText("先天情感概况");
        fortuneTitle1Title1.setText("你命中的Ta");
        fortuneTitle1Tv1.setText(formatText(port.getPartMean1()));
        fortuneTitle1Title2.setText("彼此的感情观");
        fortuneTitle1Tv2.setText(formatText(port.getPartMean2()));
        fortuneTitle1Title3.setText("感情状况及问题");
        fortuneTitle1Tv3.setText(formatText(port.getPartMean3()));
        if (!TextUtils.isEmpty(port.getInfluencingFactor())) {
            fortuneTitle1Title4.setText("影响因素");
            fortuneTitle1Tv4.setText(formatText(port.getInfluencingFactor()));
        }else {
            hideViews(fortuneTitle1Title4,fortuneTitle1Tv4);
        }
        fortuneTitle2.setText("你在爱情关系中的优劣势");
        fortuneTitle2Title1.setText("优势");
        fortuneTitle2Tv1.setText(formatText(port.getAdvantage()));
        fortuneTitle2Title2.setText("劣势");
        fortuneTitle2Tv2.setText(formatText(port.getInferiority()));

        // Section two keeps only its first two pairs.
        hideViews(fortuneTitle2Title3,fortuneTitle2Tv3,fortuneTitle2Tv4,fortuneTitle2Title4,fortuneTitle2Tv5,fortuneTitle2Title5);

        fortuneTitle3.setText("你的婚恋类型");
        fortuneTitle3Title1.setText(port.getStyle());
        fortuneTitle3Tv1.setText(formatText(port.getStyleMeans()));
        hideViews(fortuneTitle3Title2,fortuneTitle3Tv2,fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        // Section four keeps only its first text row, which holds the star meaning without a
        // title.
        fortuneTitle4.setText("你的理想型");
        fortuneTitle4Tv1.setText(formatText(port.getStarMean()));
        hideViews(fortuneTitle4Title1,fortuneTitle4Tv2,fortuneTitle4Title3,fortuneTitle4Tv3,fortuneTitle4Title2,fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);
    }

    /**
     * Writes the innate wealth report; each of the four rows of section one appears only when its
     * text is non-empty.
     */
    @Override
    public void showInnateFortunes(GetInnateFortunes fortunesInnate) {
        GetInnateFortunes.PortBean port = fortunesInnate.getPort();
        score = port.getScore();
        progressBottomTv.setText("先天财运之象指数");
        indexAnalysisNum.setText(score+"");
        indexAnalysisTv.setText("你的先天财运之象指数分析");

        fortuneTitle1.setText("你的一生财富运");
        if (!TextUtils.isEmpty(port.getMeansPart1())) {
            fortuneTitle1Title1.setText("有财无财");
            fortuneTitle1Tv1.setText(formatText(port.getMeansPart1()));
        }else {
            hideViews(fortuneTitle1Title1,fortuneTitle1Tv1);
        }
        if (!TextUtils.isEmpty(port.getMeansPart2())) {
            fortuneTitle1Title2.setText("你对待钱财的态度");
            fortuneTitle1Tv2.setText(formatText(port.getMeansPart2()));
        }else {
            hideViews(fortuneTitle1Title2,fortuneTitle1Tv2);
        }
        if (!TextUtils.isEmpty(port.getMeansPart3())) {
            fortuneTitle1Title3.setText("进财方向");
            fortuneTitle1Tv3.setText(formatText(port.getMeansPart3()));
        }else {
            hideViews(fortuneTitle1Title3,fortuneTitle1Tv3);
        }
        if (!TextUtils.isEmpty(port.getInfluencingFactor())) {
            fortuneTitle1Title4.setText("影响因素");
            fortuneTitle1Tv4.setText(formatText(port.getInfluencingFactor()));
        }else {
            hideViews(fortuneTitle1Title4,fortuneTitle1Tv4);
        }
        fortuneTitle2.setText("财运类型");
        // Section two shows just the wealth type and its meaning.
        fortuneTitle2Title1.setText(port.getFortunesType());
        fortuneTitle2Tv1.setText(formatText(port.getFortunesTypeMeans()));
        hideViews(fortuneTitle2Title2,fortuneTitle2Tv2,fortuneTitle2Title3,fortuneTitle2Tv3,fortuneTitle2Tv4,fortuneTitle2Title4,fortuneTitle2Tv5,fortuneTitle2Title5);

        fortuneTitle3.setText("财运来源");
        // Section three is a single untitled text.
        fortuneTitle3Tv1.setText(formatText(port.getWealth()));
        hideViews(fortuneTitle3Title1,fortuneTitle3Title2,fortuneTitle3Tv2,fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        fortuneTitle4.setText("存钱能力");
        // Section four opens with a fixed intro in the first text row. The saving text follows
        // with its title hidden, then the earning question with its answer.
        fortuneTitle4Tv1.setText("开源+节流,才是生财之道.开源固然重要,节流也对你的财富积累影响很大,来看看你的存钱能力如何吧!\n");
        fortuneTitle4Tv2.setText(formatText(port.getAbode()));
        fortuneTitle4Title3.setText("你能不能轻松赚到钱呢？");
        fortuneTitle4Tv3.setText(formatText(port.getEarn()));
        hideViews(fortuneTitle4Title1,fortuneTitle4Title2,fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);
    }

    /**
     * Writes the innate relationships report. It is the only method that shows group2, the two
     * index bars that initToolbar hid.
     */
    @Override
    public void showInnateFriend(GetInnateFriend friendInnate) {
        group2.setVisibility(View.VISIBLE);
        GetInnateFriend.PortBean port = friendInnate.getPort();
        score = port.getScore();
        progressBottomTv.setText("先天人际之象指数");
        indexAnalysisNum.setText(score+"");
        indexAnalysisTv.setText("你的先天人际之象指数分析");
        // friendIndexTv shows the raw index string, while workIndexTv's text goes through
        // formatText.
        friendIndexTv.setText(port.getPyIndex());
        workIndexTv.setText(formatText(port.getTsIndex()));

        // the index strings end with a unit character, which is cut off before parsing
        animateProgress(friendPro,Integer.parseInt(port.getPyIndex().substring(0,port.getPyIndex().length()-1)));
        // The same trim applies to tsIndex: a value of 72 followed by one unit character animates
        // workPro from 0 to 72. A non-digit left after trimming throws NumberFormatException, and
        // an empty string throws on substring.
        animateProgress(workPro,Integer.parseInt(port.getTsIndex().substring(0,port.getTsIndex().length()-1)));

        fortuneTitle1.setText("你的一生朋友运");
        fortuneTitle1Title1.setText("朋友运");
        fortuneTitle1Tv1.setText(formatText(port.getMeansPart1()));
        fortuneTitle1Title2.setText("你的交友态度");
        fortuneTitle1Tv2.setText(formatText(port.getMeansPart2()));
        // Part three and the influencing factor are optional rows; parts one and two always show.
        if (!TextUtils.isEmpty(port.getMeansPart3())) {
            fortuneTitle1Title3.setText("朋友类型");
            fortuneTitle1Tv3.setText(formatText(port.getMeansPart3()));
        }else {
            hideViews(fortuneTitle1Title3,fortuneTitle1Tv3);
        }
        if (!TextUtils.isEmpty(port.getInfluencingFactor())) {
            fortuneTitle1Title4.setText("影响因素");
            fortuneTitle1Tv4.setText(formatText(port.getInfluencingFactor()));
        }else {
            hideViews(fortuneTitle1Title4,fortuneTitle1Tv4);
        }
        fortuneTitle2.setText("交际类型");
        // Section two's title holds the contact description, also passed through formatText.
        fortuneTitle2Title1.setText(formatText(port.getContactDesc()));
        fortuneTitle2Tv1.setText(formatText(port.getContactContent()));
        hideViews(fortuneTitle2Title2,fortuneTitle2Tv2,fortuneTitle2Title3,fortuneTitle2Tv3,fortuneTitle2Title4,fortuneTitle2Tv4,fortuneTitle2Title5,fortuneTitle2Tv5);

        fortuneTitle3.setText("交往运势");
        // Section three shows two untitled texts, the valuable reading and the inferior one.
        fortuneTitle3Tv1.setText(formatText(port.getValuable()));
        fortuneTitle3Tv2.setText(formatText(port.getInferior()));
        hideViews(fortuneTitle3Title1,fortuneTitle3Title2,fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        fortuneTitle4.setText("人际关系中的你");
        // Section four starts with a fixed intro under a hidden title, followed by four titled
        // ability rows.
        fortuneTitle4Tv1.setText("你的交际能力很大程度上决定了你的朋友类型和人际关系的好坏，快来看看人际交往中你的各方面能力吧！");
        fortuneTitle4Title2.setText("表达能力");
        fortuneTitle4Tv2.setText(formatText(port.getExpressionAbility()));
        fortuneTitle4Title3.setText("理解能力");
        fortuneTitle4Tv3.setText(formatText(port.getComprehendAbility()));
        fortuneTitle4Title4.setText("合作协同能力");
        fortuneTitle4Tv4.setText(formatText(port.getTeamworkAbility()));
        fortuneTitle4Title5.setText("共情能力");
        fortuneTitle4Tv5.setText(formatText(port.getEmpathyAbility()));
        hideViews(fortuneTitle4Title1);
    }

    /**
     * Writes the innate health report into sections one to three; section four and image4_gone are
     * hidden entirely.
     */
    @Override
    public void showInnateHealth(GetInnateHealth healthInnate) {
        GetInnateHealth.PortBean port = healthInnate.getPort();
        score = port.getScore();
        progressBottomTv.setText("先天健康之象指数");
        indexAnalysisNum.setText(score+"");
        indexAnalysisTv.setText("你的先天健康之象指数分析");

        indexAnalysisPro.setProgress(score,3000);

        fortuneTitle1.setText("先天体质概括");
        fortuneTitle1Title1.setText("先天体质");
        fortuneTitle1Tv1.setText(formatText(port.getOverview()));
        hideViews(fortuneTitle1Title2,fortuneTitle1Tv2,fortuneTitle1Title3,fortuneTitle1Tv3,fortuneTitle1Title4,fortuneTitle1Tv4);

        fortuneTitle2.setText("先天健康隐患");
        fortuneTitle2Title1.setText("身体隐患及病理分析");
        // Prefixes the part name with a 隐患: label.
        SpannableString string = new SpannableString("隐患: "+port.getPart());
        fortuneTitle2Title2.setText(string);
        fortuneTitle2Title3.setText("心理隐患");
        SpannableString string1 = new SpannableString("病理分析："+formatText(port.getAnalysis()));
        StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        // Index 5 is the length of 病理分析：, so the bold style and the opaque dark grey #ff333333
        // cover exactly that label. SPAN_INCLUSIVE_EXCLUSIVE lets the styles grow over text
        // inserted at index 0, but not over text inserted at 5.
        string1.setSpan(styleSpan1, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string1.setSpan(foregroundColorSpan1,0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        fortuneTitle2Tv2.setText(string1);
        fortuneTitle2Tv3.setText(formatText(port.getSpirit()));
        // Section two hides its first text row and rows 4 and 5; its second row carries the styled
        // analysis.
        hideViews(fortuneTitle2Tv1,fortuneTitle2Tv4,fortuneTitle2Title4,fortuneTitle2Tv5,fortuneTitle2Title5);

        fortuneTitle3.setText("最适合你的提升体质方法");
        fortuneTitle3Title1.setText("心理方面");
        fortuneTitle3Tv1.setText(formatText(port.getSpiritSuggest()));
        fortuneTitle3Title2.setText("身体方面");
        fortuneTitle3Tv2.setText(formatText(port.getPartSuggest()));
        hideViews(fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        hideViews(image4_gone,fortuneTitle4,fortuneTitle4Title1,fortuneTitle4Tv1,fortuneTitle4Title2,fortuneTitle4Tv2,fortuneTitle4Title3,fortuneTitle4Tv3,fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);
    }

    /**
     * Writes the yearly career report. Like the other yearly methods, it takes the year for its
     * labels from port.getYear() rather than reportYear. It hides section four entirely.
     */
    @Override
    public void showYearlyCause(GetYearlyCause causeYearly) {
        GetYearlyCause.PortBean port = causeYearly.getPort();
        score = port.getScore();
        indexAnalysisNum.setText(score+"");
        indexAnalysisPro.setProgress(score,3000);
        progressBottomTv.setText(port.getYear()+"事业之象指数");
        indexAnalysisTv.setText("你的"+port.getYear()+"事业之象指数分析");

        fortuneTitle1.setText("今年你的事业发展情况");
        fortuneTitle1Title1.setText("事业态度");
        fortuneTitle1Tv1.setText(formatText(port.getPartMean1()));
        fortuneTitle1Title2.setText("事业能力");
        fortuneTitle1Tv2.setText(formatText(port.getPartMean2()));
        fortuneTitle1Title3.setText("事业变化");
        fortuneTitle1Tv3.setText(formatText(port.getPartMean3()));
        hideViews(fortuneTitle1Title4,fortuneTitle1Tv4);

        fortuneTitle2.setText("今年你的进步之处");
        fortuneTitle2Title1.setText("表现");
        fortuneTitle2Title2.setText("助力");

        // Texts for the two titles set just above: progress under the first, boost under the
        // second.
        fortuneTitle2Tv1.setText(formatText(port.getProgress()));
        fortuneTitle2Tv2.setText(formatText(port.getBoost()));

        hideViews(fortuneTitle2Title3,fortuneTitle2Tv3,fortuneTitle2Title4,fortuneTitle2Tv4,fortuneTitle2Title5,fortuneTitle2Tv5);

        fortuneTitle3.setText("今年你事业发展中的阻碍");
        // Section three is a single untitled text about the hindrance.
        fortuneTitle3Tv1.setText(formatText(port.getHinderMeans()));
        hideViews(fortuneTitle3Title1,fortuneTitle3Title2,fortuneTitle3Tv2,fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        hideViews(fortuneTitle4Tv3,fortuneTitle4Title3,fortuneTitle4Tv2,fortuneTitle4Title2,fortuneTitle4,image4_gone,fortuneTitle4Title1,fortuneTitle4Tv1,fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);
    }

    @Override
    public void showYearlyEmotion(GetYearlyEmotion emotionYearly) {
        // Writes the yearly emotion report. It is the only method that shows group3, whose four
        // texts it fills at the end.
        group3.setVisibility(View.VISIBLE);
        GetYearlyEmotion.PortBean port = emotionYearly.getPort();
        score = port.getScore();
        indexAnalysisNum.setText(score+"");
        indexAnalysisPro.setProgress(score,3000);
        progressBottomTv.setText(port.getYear()+"姻缘之象指数");
        indexAnalysisTv.setText("你的"+port.getYear()+"姻缘之象指数分析");

        fortuneTitle1.setText("今年你对感情的态度");
        fortuneTitle1Title1.setText("你在感情中是什么样的人");
        fortuneTitle1Tv1.setText(formatText(port.getPartMean1()));
        fortuneTitle1Title2.setText("你对感情的态度");
        fortuneTitle1Tv2.setText(formatText(port.getPartMean2()));

        hideViews(fortuneTitle1Title3,fortuneTitle1Tv3,fortuneTitle1Title4,fortuneTitle1Tv4);

        fortuneTitle2.setText("今年你能脱单吗？");
        fortuneTitle2Tv1.setText(formatText(port.getOpportunity()));

        hideViews(fortuneTitle2Title1,fortuneTitle2Title2,fortuneTitle2Tv2,fortuneTitle2Title3,fortuneTitle2Tv3,fortuneTitle2Title4,fortuneTitle2Tv4,fortuneTitle2Title5,fortuneTitle2Tv5);

        fortuneTitle3.setText("不能脱单原因以及如何去做");
        fortuneTitle3Title1.setText("导语");
        fortuneTitle3Title2.setText("感情个性");
        fortuneTitle3Title3.setText("感情态度");
        fortuneTitle3Title4.setText("如何去做");
        // Row one of section three is a fixed intro under its 導语 title; the other three rows come
        // from the response.
        fortuneTitle3Tv1.setText("今年你在感情上有脱单的机会，当然，机会只是一种可能性，没人能够保证这个机会百分之百地会成为一个现实，分析你不能脱单的原因更是一个保险，让你在偶遇桃花之前先知晓自己在处理感情问题的态度，这样你就会真正知晓自己的感情观和处理方式，更能够保证你把脱单机会变为现实。");
        fortuneTitle3Tv2.setText(formatText(port.getPersonality()));
        fortuneTitle3Tv3.setText(formatText(port.getAttitude()));
        fortuneTitle3Tv4.setText(formatText(port.getMode()));

        hideViews(fortuneTitle4Tv3,fortuneTitle4Title3,fortuneTitle4Tv2,fortuneTitle4Title2,fortuneTitle4,image4_gone,fortuneTitle4Title1,fortuneTitle4Tv1,fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);

        // Texts of group3, which this method made visible at its start.
        emotionTv1.setText(formatText(port.getEmotionalAnalysis()));
        emotionTv2.setText(formatText(port.getAnalysis()));
        emotionTv3.setText(formatText(port.getMaintain()));
        emotionTv4.setText(formatText(port.getFactor()));
    }

    /**
     * Writes the yearly wealth report. Sections one, three and four each keep one untitled text,
     * while section two keeps two titled rows. Unlike the other yearly methods, it keeps section
     * four's heading and image4_gone.
     */
    @Override
    public void showYearlyFortunes(GetYearlyFortunes fortunesYearly) {
        GetYearlyFortunes.PortBean port = fortunesYearly.getPort();
        score = port.getScore();
        indexAnalysisNum.setText(score+"");
        indexAnalysisPro.setProgress(score,3000);
        progressBottomTv.setText(port.getYear()+"财运之象指数");
        indexAnalysisTv.setText("你的"+port.getYear()+"财运之象指数分析");

        fortuneTitle1.setText("今年得财难易");
        fortuneTitle1Tv1.setText(formatText(port.getDifficult()));
        hideViews(fortuneTitle1Title1,fortuneTitle1Title2,fortuneTitle1Tv2,fortuneTitle1Title3,fortuneTitle1Tv3,fortuneTitle1Title4,fortuneTitle1Tv4);

        fortuneTitle2.setText("今年财运概况");
        fortuneTitle2Title1.setText("对于金钱的态度");
        fortuneTitle2Title2.setText("财富来源");
        fortuneTitle2Tv1.setText(formatText(port.getMoneyAttitude()));
        fortuneTitle2Tv2.setText(formatText(port.getMoneySource()));

        hideViews(fortuneTitle2Title3,fortuneTitle2Tv3,fortuneTitle2Title4,fortuneTitle2Tv4,fortuneTitle2Title5,fortuneTitle2Tv5);

        fortuneTitle3.setText("今年的破财方向");
        fortuneTitle3Tv1.setText(formatText(port.getConsumption()));
        hideViews(fortuneTitle3Title1,fortuneTitle3Title2,fortuneTitle3Tv2,fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        fortuneTitle4.setText("我要如何做才能提升自己的财运？");
        fortuneTitle4Tv1.setText(formatText(port.getSuggest()));
        hideViews(fortuneTitle4Tv3,fortuneTitle4Title3,fortuneTitle4Tv2,fortuneTitle4Title2,fortuneTitle4Title1,fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);
    }

    /**
     * Writes the yearly relationships report. The personality-change row appears only when its
     * text is non-empty. Section two uses three titled rows, one per kind of contact.
     */
    @Override
    public void showYearlyFriend(GetYearlyFriend friendYearly) {
        GetYearlyFriend.PortBean port = friendYearly.getPort();
        score = port.getScore();
        indexAnalysisNum.setText(score+"");
        indexAnalysisPro.setProgress(score,3000);
        progressBottomTv.setText(port.getYear()+"人际之象指数");
        indexAnalysisTv.setText("你的"+port.getYear()+"人际之象指数分析");

        fortuneTitle1.setText("性格分析");
        fortuneTitle1Title1.setText("先天性格");
        fortuneTitle1Tv1.setText(formatText(port.getPersonality()));
        hideViews(fortuneTitle1Title1,fortuneTitle1Tv1);

        if (!TextUtils.isEmpty(port.getPersonalityChange())) {
            fortuneTitle1Title2.setText("今年你的变化");
            fortuneTitle1Tv2.setText(formatText(port.getPersonalityChange()));
        }else {
            hideViews(fortuneTitle1Title2,fortuneTitle1Tv2);
        }
        hideViews(fortuneTitle1Title3,fortuneTitle1Tv3,fortuneTitle1Title4,fortuneTitle1Tv4);

        fortuneTitle2.setText("今年人际关系情况及建议");
        fortuneTitle2Title1.setText("与长辈、领导间");
        fortuneTitle2Title2.setText("与朋友间");
        fortuneTitle2Title3.setText("与同事间");
        // Each row reads 相处情况：, the factor text, a blank line, 建议： and the suggestion. formatText
        // runs on the suggestion, then again on the factor joined with it, so escaped breaks in
        // both are converted.
        fortuneTitle2Tv1.setText("相处情况："+formatText(port.getLeaderFactor()+"\n\n建议："+formatText(port.getLeaderSuggest())));
        fortuneTitle2Tv2.setText("相处情况："+formatText(port.getFriendFactor()+"\n\n建议："+formatText(port.getFriendSuggest())));
        fortuneTitle2Tv3.setText("相处情况："+formatText(port.getColleagueFactor()+"\n\n建议："+formatText(port.getColleagueSuggest())));

        hideViews(fortuneTitle2Title4,fortuneTitle2Tv4,fortuneTitle2Title5,fortuneTitle2Tv5);

        // Section three is one untitled text; section four is hidden along with image4_gone.
        fortuneTitle3.setText("贵人运");
        fortuneTitle3Tv1.setText(formatText(port.getValuable()));
        hideViews(fortuneTitle3Title1,fortuneTitle3Title2,fortuneTitle3Tv2,fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        hideViews(fortuneTitle4Tv3,fortuneTitle4Title3,fortuneTitle4Tv2,fortuneTitle4Title2,fortuneTitle4,image4_gone,fortuneTitle4Title1,fortuneTitle4Tv1,fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);
    }

    /**
     * Writes the yearly health report. Section two's first text joins the part and focus readings,
     * each under a bold label.
     */
    @Override
    public void showYearlyHealth(GetYearlyHealth healthYearly) {
        GetYearlyHealth.PortBean port = healthYearly.getPort();
        score = port.getScore();
        indexAnalysisNum.setText(score+"");
        indexAnalysisPro.setProgress(score,3000);
        progressBottomTv.setText(port.getYear()+"健康之象指数");
        indexAnalysisTv.setText("你的"+port.getYear()+"健康之象指数分析");

        fortuneTitle1.setText("今年体质情况");
        fortuneTitle1Tv1.setText(formatText(port.getConstitution()));
        hideViews(fortuneTitle1Title1,fortuneTitle1Title2,fortuneTitle1Tv2,fortuneTitle1Title3,fortuneTitle1Tv3,fortuneTitle1Title4,fortuneTitle1Tv4);

        fortuneTitle2.setText("今年健康隐患");
        fortuneTitle2Title1.setText("身体隐患及病理分析");
        fortuneTitle2Title2.setText("心理隐患");
        // Layout: 隐患: and a space (4 characters), the part, two line breaks, then the 5-character
        // label 病理分析： and the focus text.
        SpannableString string = new SpannableString("隐患: "+port.getPart()+"\n\n病理分析："+formatText(port.getFocus()));
        StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        // The range 0 to 3 covers 隐患: but not the space after it.
        string.setSpan(styleSpan1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(foregroundColorSpan1,0,3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // These ranges are counted from the part's length, so they move with the part text.
        // getPart() must be non-null for length().
        string.setSpan(styleSpan2, port.getPart().length()+3+2, port.getPart().length()+3+7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(foregroundColorSpan2,port.getPart().length()+3+2,port.getPart().length()+3+7,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        fortuneTitle2Tv1.setText(string);

        // The second row's text is the source reading.
        fortuneTitle2Tv2.setText(formatText(port.getSource()));

        hideViews(fortuneTitle2Title3,fortuneTitle2Tv3,fortuneTitle2Title4,fortuneTitle2Tv4,fortuneTitle2Title5,fortuneTitle2Tv5);

        fortuneTitle3.setText("我该如何做才能让自己更健康？");
        fortuneTitle3Title1.setText("心理方面");
        fortuneTitle3Tv1.setText(formatText(port.getSuggestsh()));
        fortuneTitle3Title2.setText("身体方面");
        fortuneTitle3Tv2.setText(formatText(port.getSuggest()));
        hideViews(fortuneTitle3Title3,fortuneTitle3Tv3,fortuneTitle3Title4,fortuneTitle3Tv4);

        hideViews(fortuneTitle4Tv3,fortuneTitle4Title3,fortuneTitle4Tv2,fortuneTitle4Title2,fortuneTitle4,image4_gone,fortuneTitle4Title1,fortuneTitle4Tv1,fortuneTitle4Title4,fortuneTitle4Tv4,fortuneTitle4Title5,fortuneTitle4Tv5);
    }

    /**
     * When the device is offline, a fixed network-failure toast replaces the presenter's message;
     * otherwise the message is shown as given.
     */
    @Override
    public void showInnateError(String message) {
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(message);
        }
    }

    /**
     * Sets every given view GONE, which also frees its space. Apart from group2, which
     * showInnateFriend shows again, no view hidden here is made visible later. A null view throws
     * NullPointerException.
     */
    private void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The casts in loadData and getPresenter rely on the presenter being this type.
     */
    @Override
    public LibraryContracts.LibraryInnatePresenter createPresenter() {
        return new InnateYearlyPresenter();
    }

    @Override
    public LibraryContracts.LibraryInnatePresenter getPresenter() {
        return (LibraryContracts.LibraryInnatePresenter) presenter;
    }

    // the server sends escaped line breaks
    private String formatText(String old) {
        // The literal is two backslashes then n. Each such three-character run becomes one real
        // line break: the characters a, \, \, n, b become a, newline, b, while a single backslash
        // before n stays as it is. old must be non-null.
        String replace = old.replace("\\\\n", "\n");
        return replace;
    }

    /**
     * Counts from 0 up to num over 3000 ms and writes each int value into the bar, so the bar
     * stops exactly at num. ProgressBar clamps any value above its max.
     */
    private void animateProgress(ProgressBar progressBar, int num){
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,num).setDuration(3000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progressBar.setProgress((int)valueAnimator.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initScrollView(NestedScrollView scrollView){
    }

    @OnClick(R.id.bottomImg)
    public void onClick() {
        // Tapping the bottom banner opens the coupon popup.
        showPopup();
    }

    /**
     * Creates its pieces lazily in a fixed order: the util, then the view, then the holder, which
     * binds into that view and whose listeners use both. Later taps reuse all three and only
     * create and show the popup again.
     */
    private void showPopup() {
        if (popupUtil==null){
            popupUtil = PopupUtil.getpopupUtil();
        }
        if (popView==null) {
            popView = LayoutInflater.from(this).inflate(R.layout.pop_report_get_coupon, null);
        }
        if (popHolder==null){
            popHolder = new PopViewHolder(popView);
        }
        popupUtil.createPopup(popView)
                .showAt(popView);
    }

    /**
     * Non-static inner class, so its listeners can reach the activity's getString, popView and the
     * shared popupUtil.
     */
    class PopViewHolder{
        @BindView(R.id.shareBtn) TextView shareBtn;
        @BindView(R.id.couponContent) TextView couponContent;
        @BindView(R.id.popup_bg) LinearLayout popup_bg;

        public PopViewHolder(View view){
            // Binding comes first because the lines below use the three fields it fills through
            // the generated binding class.
            ButterKnife.bind(this,view);

            couponContent.setText(getString(R.string.text_get_coupon,30));

            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows a short toast with the text 分享 and closes the popup; the button starts
                    // nothing else.
                    ToastUtil.show(LibraryReportInfoActivity.this,"分享",Toast.LENGTH_SHORT);
                    popupUtil.dismiss(popView);
                }
            });

            popup_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the popup background also closes it.
                    popupUtil.dismiss(popView);
                }
            });

        }
    }
}
