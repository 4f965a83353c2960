/*
 * Displays one report, either innate or for a given year, on one of five topic tags, as a
 * scrolling list of titled sections under a collapsing header. initViews reads the target from the
 * launching Intent and binds an adapter over the sections list. initListeners swaps the header for
 * a collapsed title once the app bar scrolls far enough, and loadData picks the presenter call
 * from reportType and reportTag. The presenter answers through a show callback, which turns the
 * response's port bean into ReportSection objects, appends them to sections and refreshes the
 * adapter; showInnateError reports failures as a toast. Most response text passes through
 * unescapeNewlines first, so escaped line breaks become real ones.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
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
import com.android.knowme.ui.uimodules.library.adapter.LibraryReportInfeRecAdapter;
import com.android.knowme.ui.uimodules.library.presenter.InnateYearlyPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the library innate contract: it issues load requests and renders what
 * the presenter hands back, keeping no response object beyond the sections built from it.
 */
public class LibraryReportInfoNewActivity extends BaseMvpActivity implements ApiContracts.LibraryContracts.LibraryInnateView {
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cons)
    ConstraintLayout cons;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coll)
    CollapsingToolbarLayout coll;
    /**
     * Created in initViews over sections, year and reportTag; every filled show callback calls
     * notifyDataSetChanged on it after appending, so it has to exist before any response arrives.
     */
    private LibraryReportInfeRecAdapter adapter;
    /**
     * 0 selects the innate report; any other value, including the -1 used when the extra is
     * absent, selects the yearly one.
     */
    private int reportType;
    /**
     * One of the five tag strings matched in loadData; it picks the presenter call, goes into the
     * title text and is handed to the adapter. It must be non-null, since a switch on a null
     * String throws NullPointerException.
     */
    private String reportTag;
    /**
     * Passed to every yearly load call and to the adapter; -1 when the launching Intent has no
     * "year" extra.
     */
    private int year;
    private String personName;
    /**
     * Identifier sent with every load call, innate and yearly alike.
     */
    private String chartId;
    /**
     * Built in loadData and reused by the offset listener as the collapsed toolbar title; null
     * until loadData runs.
     */
    private String reportTitle;
    /**
     * Shared between the show callbacks and the adapter: callbacks append to it and never clear
     * it, so a second response appends its sections after those of the first.
     */
    private List<ReportSection> sections = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_library_report_info_new;
    }

    @Override
    public ApiContracts.LibraryContracts.LibraryInnatePresenter getPresenter() {
        // loadData casts the presenter to LibraryInnatePresenter, so whatever is returned here
        // must implement that interface.
        return createPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Extras must be read before initToolbar, which shows personName, and before the adapter
        // is built with year and reportTag.
        Intent toIntent = getIntent();
        reportTag = toIntent.getStringExtra("toReportTag");
        reportType = toIntent.getIntExtra("toReportType", -1);
        year = toIntent.getIntExtra("year", -1);
        personName = toIntent.getStringExtra("name");
        chartId = toIntent.getStringExtra("natalChartId");
        initToolbar();
        rec.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the sections list while it is still empty; the show callbacks fill
        // it later and then notify.
        adapter = new LibraryReportInfeRecAdapter(sections, this, year, reportTag);
        rec.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        coll.setExpandedTitleColor(Color.BLACK);
        coll.setCollapsedTitleTextColor(Color.BLACK);
        // Switches between two header states as the app bar collapses: verticalOffset is 0 when
        // fully expanded and grows more negative, in pixels, as it scrolls up.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Guards against the listener firing while the collapsing layout binding is null.
                if (coll == null) {
                    return;
                }
                // Past 200 pixels of collapse the report title moves into the collapsing toolbar
                // and the header block is hidden; otherwise the title is blanked and the header
                // shown. For example an offset of -250 shows the title, while -150 restores the
                // header.
                if (verticalOffset < -200) {
                    coll.setTitle(reportTitle);
                    // INVISIBLE rather than GONE keeps the header's space, so hiding it does not
                    // change the layout height while the user scrolls.
                    cons.setVisibility(View.INVISIBLE);

                } else {
                    coll.setTitle("");
                    cons.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Only 0 selects the innate branch; any other reportType, including the default -1, falls
        // to the yearly branch. Each branch formats the header title first and then dispatches on
        // the tag; a tag matching none of the five cases makes no request and leaves sections
        // empty.
        if (reportType == 0) {
            // text_congenital_report is formatted with the tag as its only argument, while
            // text_year_report below takes the year and then the tag.
            reportTitle = getString(R.string.text_congenital_report, reportTag);
            title.setText(reportTitle);
            // The cast relies on getPresenter returning an implementation of
            // LibraryInnatePresenter; each innate call sends chartId only, with no year.
            switch (reportTag) {
                case "事业":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadInnateCause(chartId);
                    break;
                case "财运":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadInnateFortunes(chartId);
                    break;
                case "情感":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadInnateEmotion(chartId);
                    break;
                case "人际":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadInnateFriend(chartId);
                    break;
                case "健康":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadInnateHealth(chartId);
                    break;
            }
        } else {
            reportTitle = getString(R.string.text_year_report, year, reportTag);
            title.setText(reportTitle);
            // Same five tags as the innate branch, but each call also sends year, which is -1 if
            // the extra was missing.
            switch (reportTag) {
                case "事业":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyCause(chartId, year);
                    break;
                case "财运":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyFortunes(chartId, year);
                    break;
                case "情感":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyEmotion(chartId, year);
                    break;
                case "人际":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyFriend(chartId, year);
                    break;
                case "健康":
                    ((ApiContracts.LibraryContracts.LibraryInnatePresenter) presenter).loadYearlyHealth(chartId, year);
                    break;
            }
        }
    }

    /**
     * After the status bar mode is set, the toolbar grows by the status bar height and is padded
     * at the top by the same amount, so its own content keeps its original height below the status
     * bar. For example, with a 72-pixel status bar and a 168-pixel toolbar, the toolbar becomes
     * 240 pixels tall with 72 pixels of top padding.
     */
    private void initToolbar() {
        ImmersionModeUtil.setStatusBar(this, false);
        int statusBarHeight = SystemUtils.getStateBar2(getContext());
        toolbar.setPadding(toolbar.getPaddingLeft(),
                SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(),
                toolbar.getPaddingBottom());
        // The height is increased in place, so this must run once per view; a second call would
        // add the status bar height again.
        toolbar.getLayoutParams().height += statusBarHeight;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // personName was read from the Intent in initViews before this method was called; a null
        // value leaves the view with no text.
        name.setText(personName);
    }

    /**
     * Builds the innate cause report as six sections: three single-paragraph sections, a five-item
     * ability section whose item titles join a label with a score, a type section titled by the
     * cause type, and a three-item strengths and weaknesses section.
     */
    @Override
    public void showInnateCause(GetInnateCause got) {
        GetInnateCause.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        // Items with an empty title carry only body text; the same form is used for every
        // single-paragraph section in the callbacks below.
        items1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMeansPart1())));
        ReportSection section1 = new ReportSection("你的职业性格", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items1_1 = new ArrayList<>();
        items1_1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMeansPart2())));
        ReportSection section1_1 = new ReportSection("适合你的发展方向", items1_1);
        sections.add(section1_1);
        ArrayList<ReportSection.ReportItem> items1_1_1 = new ArrayList<>();
        items1_1_1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getInfluencingFactor())));
        ReportSection section1_1_1 = new ReportSection("影响你事业发展的因素和建议", items1_1_1);
        sections.add(section1_1_1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        // String concatenation turns the score into text, so a score of 80 gives the title 交际力：80,
        // and a null value would read as null.
        items2.add(new ReportSection.ReportItem("交际力：" + port.getCommunicative(), unescapeNewlines(port.getCommunicativeMeans())));
        items2.add(new ReportSection.ReportItem("领导力：" + port.getLeaderShip(), unescapeNewlines(port.getLeadershipMeans())));
        items2.add(new ReportSection.ReportItem("执行力：" + port.getExecution(), unescapeNewlines(port.getExecutionMeans())));
        items2.add(new ReportSection.ReportItem("沟通力：" + port.getCommunication(), unescapeNewlines(port.getCommunicationMeans())));
        items2.add(new ReportSection.ReportItem("开拓力：" + port.getPioneering(), unescapeNewlines(port.getPioneeringMeans())));
        ReportSection section2 = new ReportSection("你的事业能力分析", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items2_2 = new ArrayList<>();
        // The type name from the response becomes the item title and its explanation the body.
        items2_2.add(new ReportSection.ReportItem(port.getCauseType(), unescapeNewlines(port.getCauseTypeMeans())));
        ReportSection section2_2 = new ReportSection("你的事业类型", items2_2);
        sections.add(section2_2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("你的事业优势", unescapeNewlines(port.getAdvantage())));
        items3.add(new ReportSection.ReportItem("你的事业劣势", unescapeNewlines(port.getInferiority())));
        items3.add(new ReportSection.ReportItem("你需要努力的方向", unescapeNewlines(port.getMeansPart3())));
        ReportSection section3 = new ReportSection("你的事业优劣势分析", items3);
        sections.add(section3);
        // One notification after all six appends, so the list refreshes once per response rather
        // than once per section.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the innate emotion report as eight sections of one item each; only the marriage-type
     * section carries an item title, taken from the style field.
     */
    @Override
    public void showInnateEmotion(GetInnateEmotion got) {
        GetInnateEmotion.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        items1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getPartMean1())));
        ReportSection section1 = new ReportSection("伴侣的性格特征", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items1_1 = new ArrayList<>();
        items1_1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getPartMean2())));
        ReportSection section1_1 = new ReportSection("彼此的感情观念", items1_1);
        sections.add(section1_1);
        ArrayList<ReportSection.ReportItem> items1_1_1 = new ArrayList<>();
        items1_1_1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getPartMean3())));
        ReportSection section1_1_1 = new ReportSection("你感情中会出现的波折与问题", items1_1_1);
        sections.add(section1_1_1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        items2.add(new ReportSection.ReportItem("", unescapeNewlines(port.getInfluencingFactor())));
        ReportSection section2 = new ReportSection("命中影响你感情的因素", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getAdvantage())));
        ReportSection section3 = new ReportSection("你在爱情中的优势", items3);
        sections.add(section3);
        ArrayList<ReportSection.ReportItem> items4 = new ArrayList<>();
        items4.add(new ReportSection.ReportItem("", unescapeNewlines(port.getInferiority())));
        ReportSection section4 = new ReportSection("你在爱情中的劣势", items4);
        sections.add(section4);
        ArrayList<ReportSection.ReportItem> items5 = new ArrayList<>();
        items5.add(new ReportSection.ReportItem(port.getStyle(), unescapeNewlines(port.getStyleMeans())));
        ReportSection section5 = new ReportSection("你的婚恋类型", items5);
        sections.add(section5);
        ArrayList<ReportSection.ReportItem> items6 = new ArrayList<>();
        items6.add(new ReportSection.ReportItem("", unescapeNewlines(port.getStarMean())));
        ReportSection section6 = new ReportSection("什么样的人会让你心动？", items6);
        sections.add(section6);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the innate fortunes report as eight one-item sections; only the fortunes-type item
     * takes its title from the response, and the rest are untitled paragraphs.
     */
    @Override
    public void showInnateFortunes(GetInnateFortunes got) {
        GetInnateFortunes.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        items1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMeansPart1())));
        ReportSection section1 = new ReportSection("先天财运概况", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        items2.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMeansPart2())));
        ReportSection section2 = new ReportSection("你对待钱财的态度", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMeansPart3())));
        ReportSection section3 = new ReportSection("财富来源", items3);
        sections.add(section3);
        ArrayList<ReportSection.ReportItem> items4 = new ArrayList<>();
        items4.add(new ReportSection.ReportItem("", unescapeNewlines(port.getInfluencingFactor())));
        ReportSection section4 = new ReportSection("命中影响你财运的因素", items4);
        sections.add(section4);
        ArrayList<ReportSection.ReportItem> items5 = new ArrayList<>();
        items5.add(new ReportSection.ReportItem(port.getFortunesType(), unescapeNewlines(port.getFortunesTypeMeans())));
        ReportSection section5 = new ReportSection("财运类型", items5);
        sections.add(section5);
        ArrayList<ReportSection.ReportItem> items6 = new ArrayList<>();
        items6.add(new ReportSection.ReportItem("", unescapeNewlines(port.getWealth())));
        ReportSection section6 = new ReportSection("你的正财偏财情况", items6);
        sections.add(section6);
        ArrayList<ReportSection.ReportItem> items7 = new ArrayList<>();
        items7.add(new ReportSection.ReportItem("", unescapeNewlines(port.getAbode())));
        ReportSection section7 = new ReportSection("存钱能力", items7);
        sections.add(section7);
        ArrayList<ReportSection.ReportItem> items8 = new ArrayList<>();
        items8.add(new ReportSection.ReportItem("", unescapeNewlines(port.getEarn())));
        ReportSection section8 = new ReportSection("你能不能轻松赚到钱呢？", items8);
        sections.add(section8);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the innate friend report as eight sections, starting with an index section and ending
     * with two multi-item sections of fixed labels, one of two entries and one of four.
     */
    @Override
    public void showInnateFriend(GetInnateFriend got) {
        GetInnateFriend.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        // Both index values go in unchanged, without unescapeNewlines, so any escaped sequence in
        // them is shown as it arrives.
        items1.add(new ReportSection.ReportItem(port.getPyIndex(), port.getTsIndex()));
        ReportSection section1 = new ReportSection("先天人际完美度", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        items2.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMeansPart1())));
        ReportSection section2 = new ReportSection("你的先天人际概况", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMeansPart2())));
        ReportSection section3 = new ReportSection("你的交友态度", items3);
        sections.add(section3);
        ArrayList<ReportSection.ReportItem> items4 = new ArrayList<>();
        items4.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMeansPart3())));
        ReportSection section4 = new ReportSection("你的朋友类型", items4);
        sections.add(section4);
        ArrayList<ReportSection.ReportItem> items5 = new ArrayList<>();
        items5.add(new ReportSection.ReportItem("", unescapeNewlines(port.getInfluencingFactor())));
        ReportSection section5 = new ReportSection("命中影响你人际交往的因素", items5);
        sections.add(section5);
        ArrayList<ReportSection.ReportItem> items6 = new ArrayList<>();
        // The contact description from the response titles this item, with the contact content as
        // its body.
        items6.add(new ReportSection.ReportItem(port.getContactDesc(), unescapeNewlines(port.getContactContent())));
        ReportSection section6 = new ReportSection("交际类型", items6);
        sections.add(section6);
        ArrayList<ReportSection.ReportItem> items7 = new ArrayList<>();
        items7.add(new ReportSection.ReportItem("贵人运", unescapeNewlines(port.getValuable())));
        items7.add(new ReportSection.ReportItem("小人运", unescapeNewlines(port.getInferior())));
        ReportSection section7 = new ReportSection("交友运势", items7);
        sections.add(section7);
        ArrayList<ReportSection.ReportItem> items8 = new ArrayList<>();
        items8.add(new ReportSection.ReportItem("表达能力", unescapeNewlines(port.getExpressionAbility())));
        items8.add(new ReportSection.ReportItem("理解能力", unescapeNewlines(port.getComprehendAbility())));
        items8.add(new ReportSection.ReportItem("合作协同能力", unescapeNewlines(port.getTeamworkAbility())));
        items8.add(new ReportSection.ReportItem("共情能力", unescapeNewlines(port.getEmpathyAbility())));
        ReportSection section8 = new ReportSection("人际交往能力分析", items8);
        sections.add(section8);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the innate health report as five sections; the second pairs the part and analysis
     * fields under fixed labels, and the rest are single untitled paragraphs.
     */
    @Override
    public void showInnateHealth(GetInnateHealth got) {
        GetInnateHealth.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        items1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getOverview())));
        ReportSection section1 = new ReportSection("先天体质概况", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        items2.add(new ReportSection.ReportItem("身体隐患", unescapeNewlines(port.getPart())));
        items2.add(new ReportSection.ReportItem("病理分析", unescapeNewlines(port.getAnalysis())));
        ReportSection section2 = new ReportSection("身体隐患及病理分析", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getSpirit())));
        ReportSection section3 = new ReportSection("心理上的隐患", items3);
        sections.add(section3);
        ArrayList<ReportSection.ReportItem> items4 = new ArrayList<>();
        items4.add(new ReportSection.ReportItem("", unescapeNewlines(port.getSpiritSuggest())));
        ReportSection section4 = new ReportSection("心理方面的建议", items4);
        sections.add(section4);
        ArrayList<ReportSection.ReportItem> items5 = new ArrayList<>();
        items5.add(new ReportSection.ReportItem("", unescapeNewlines(port.getPartSuggest())));
        ReportSection section5 = new ReportSection("身体方面的建议", items5);
        sections.add(section5);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInnateLife(GetInnateLife got) {

    }

    /**
     * Builds the yearly cause report as four sections, the first holding three labeled items for
     * the year's changes and the others one untitled paragraph each.
     */
    @Override
    public void showYearlyCause(GetYearlyCause got) {
        GetYearlyCause.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        // The three change entries share one section, in the order partMean1, partMean2,
        // partMean3.
        items1.add(new ReportSection.ReportItem("你态度的变化", unescapeNewlines(port.getPartMean1())));
        items1.add(new ReportSection.ReportItem("你能力的变化", unescapeNewlines(port.getPartMean2())));
        items1.add(new ReportSection.ReportItem("你事业发展的变化", unescapeNewlines(port.getPartMean3())));
        ReportSection section1 = new ReportSection("今年你的事业发展情况", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        items2.add(new ReportSection.ReportItem("", unescapeNewlines(port.getProgress())));
        ReportSection section2 = new ReportSection("今年你的事业表现", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getBoost())));
        ReportSection section3 = new ReportSection("今年你的助力来源", items3);
        sections.add(section3);
        ArrayList<ReportSection.ReportItem> items4 = new ArrayList<>();
        items4.add(new ReportSection.ReportItem("", unescapeNewlines(port.getHinderMeans())));
        ReportSection section4 = new ReportSection("今年你事业发展的阻碍", items4);
        sections.add(section4);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the yearly emotion report in two groups, each opened by a title-only section whose
     * item list is null, so the adapter has to accept sections without items. Each group then adds
     * four sections; the last of the first group mixes a fixed intro text with three response
     * fields.
     */
    @Override
    public void showYearlyEmotion(GetYearlyEmotion got) {
        GetYearlyEmotion.PortBean port = got.getPort();

        // getItems returns null for this section and the second group header, unlike every other
        // section built in this class.
        sections.add(new ReportSection("单身", null));

        ArrayList<ReportSection.ReportItem> items1_1 = new ArrayList<>();
        items1_1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getPartMean1())));
        ReportSection section1_1 = new ReportSection("你在感情上是什么样的人", items1_1);
        sections.add(section1_1);
        ArrayList<ReportSection.ReportItem> items1_2 = new ArrayList<>();
        items1_2.add(new ReportSection.ReportItem("", unescapeNewlines(port.getPartMean2())));
        ReportSection section1_2 = new ReportSection("你对感情的态度", items1_2);
        sections.add(section1_2);
        ArrayList<ReportSection.ReportItem> items1_3 = new ArrayList<>();
        items1_3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getOpportunity())));
        ReportSection section1_3 = new ReportSection("今年你能否脱单", items1_3);
        sections.add(section1_3);
        // Fixed text rather than response data, so it is shown as written and not passed through
        // unescapeNewlines; it becomes the first item of its section, under the 导语 label.
        String deductionText1 = "今年你在感情上有脱单的机会，当然，机会只是一种可能性，没人能够保证这个机会百分之百地会成为一个现实，分析你不能脱单的原因更是一个保险，让你在偶遇桃花之前先知晓自己在处理感情问题的态度，这样你就会真正知晓自己的感情观和处理方式，更能够保证你把脱单机会变为现实。";
        ArrayList<ReportSection.ReportItem> items1_4 = new ArrayList<>();
        items1_4.add(new ReportSection.ReportItem("导语", deductionText1));
        items1_4.add(new ReportSection.ReportItem("你自身的感情个性", unescapeNewlines(port.getPersonality())));
        items1_4.add(new ReportSection.ReportItem("你的感情态度", unescapeNewlines(port.getAttitude())));
        items1_4.add(new ReportSection.ReportItem("如何去改变", unescapeNewlines(port.getMode())));
        ReportSection section1_4 = new ReportSection("不能脱单原因以及如何去做", items1_4);
        sections.add(section1_4);

        sections.add(new ReportSection("双身", null));

        ArrayList<ReportSection.ReportItem> items2_1 = new ArrayList<>();
        items2_1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getEmotionalAnalysis())));
        ReportSection section2_1 = new ReportSection("今年你的感情发展状况", items2_1);
        sections.add(section2_1);
        ArrayList<ReportSection.ReportItem> items2_2 = new ArrayList<>();
        items2_2.add(new ReportSection.ReportItem("", unescapeNewlines(port.getAnalysis())));
        ReportSection section2_2 = new ReportSection("今年感情中会出现第三者吗？", items2_2);
        sections.add(section2_2);
        ArrayList<ReportSection.ReportItem> items2_3 = new ArrayList<>();
        items2_3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMaintain())));
        ReportSection section2_3 = new ReportSection("如何让你的感情升温？", items2_3);
        sections.add(section2_3);
        ArrayList<ReportSection.ReportItem> items2_4 = new ArrayList<>();
        items2_4.add(new ReportSection.ReportItem("", unescapeNewlines(port.getFactor())));
        ReportSection section2_4 = new ReportSection("影响感情的其他因素", items2_4);
        sections.add(section2_4);
        adapter.notifyDataSetChanged();

    }

    /**
     * Builds the yearly fortunes report as five untitled single-paragraph sections, filled from
     * the difficult, money attitude, money source, consumption and suggest fields in that order.
     */
    @Override
    public void showYearlyFortunes(GetYearlyFortunes got) {
        GetYearlyFortunes.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        items1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getDifficult())));
        ReportSection section1 = new ReportSection("你今年的赚钱情况", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        items2.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMoneyAttitude())));
        ReportSection section2 = new ReportSection("今年你的钱财观念", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getMoneySource())));
        ReportSection section3 = new ReportSection("今年你的财富来源", items3);
        sections.add(section3);
        ArrayList<ReportSection.ReportItem> items4 = new ArrayList<>();
        items4.add(new ReportSection.ReportItem("", unescapeNewlines(port.getConsumption())));
        ReportSection section4 = new ReportSection("今年你的钱会花在哪儿？", items4);
        sections.add(section4);
        ArrayList<ReportSection.ReportItem> items5 = new ArrayList<>();
        items5.add(new ReportSection.ReportItem("", unescapeNewlines(port.getSuggest())));
        ReportSection section5 = new ReportSection("今年不利，该如何避免破财？", items5);
        sections.add(section5);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the yearly friend report as five sections; the middle three each pair a character
     * item with an advice item under the same two fixed labels, for leader, friend and colleague
     * in turn.
     */
    @Override
    public void showYearlyFriend(GetYearlyFriend got) {
        GetYearlyFriend.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        items1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getPersonalityChange())));
        ReportSection section1 = new ReportSection("今年你心态上的变化", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        items2.add(new ReportSection.ReportItem("对方性格特征", unescapeNewlines(port.getLeaderFactor())));
        items2.add(new ReportSection.ReportItem("相处建议", unescapeNewlines(port.getLeaderSuggest())));
        ReportSection section2 = new ReportSection("今年该如何与领导更好的相处", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("对方性格特征", unescapeNewlines(port.getFriendFactor())));
        items3.add(new ReportSection.ReportItem("相处建议", unescapeNewlines(port.getFriendSuggest())));
        ReportSection section3 = new ReportSection("今年该如何与朋友更好的相处", items3);
        sections.add(section3);
        ArrayList<ReportSection.ReportItem> items4 = new ArrayList<>();
        items4.add(new ReportSection.ReportItem("对方性格特征", unescapeNewlines(port.getColleagueFactor())));
        items4.add(new ReportSection.ReportItem("相处建议", unescapeNewlines(port.getColleagueSuggest())));
        ReportSection section4 = new ReportSection("今年该如何与同事更好的相处", items4);
        sections.add(section4);
        ArrayList<ReportSection.ReportItem> items5 = new ArrayList<>();
        items5.add(new ReportSection.ReportItem("", unescapeNewlines(port.getValuable())));
        ReportSection section5 = new ReportSection("你今年的贵人运", items5);
        sections.add(section5);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the yearly health report as five sections; only the second has two labeled items,
     * filled from the part and focus fields.
     */
    @Override
    public void showYearlyHealth(GetYearlyHealth got) {
        GetYearlyHealth.PortBean port = got.getPort();
        ArrayList<ReportSection.ReportItem> items1 = new ArrayList<>();
        items1.add(new ReportSection.ReportItem("", unescapeNewlines(port.getConstitution())));
        ReportSection section1 = new ReportSection("今年健康状况", items1);
        sections.add(section1);
        ArrayList<ReportSection.ReportItem> items2 = new ArrayList<>();
        items2.add(new ReportSection.ReportItem("身体隐患", unescapeNewlines(port.getPart())));
        items2.add(new ReportSection.ReportItem("病理分析", unescapeNewlines(port.getFocus())));
        ReportSection section2 = new ReportSection("今年健康分析", items2);
        sections.add(section2);
        ArrayList<ReportSection.ReportItem> items3 = new ArrayList<>();
        items3.add(new ReportSection.ReportItem("", unescapeNewlines(port.getSource())));
        ReportSection section3 = new ReportSection("今年你的压力来源", items3);
        sections.add(section3);
        ArrayList<ReportSection.ReportItem> items4 = new ArrayList<>();
        // getSuggestsh feeds this adjustment section and getSuggest the prevention section below;
        // they are separate fields of the bean.
        items4.add(new ReportSection.ReportItem("", unescapeNewlines(port.getSuggestsh())));
        ReportSection section4 = new ReportSection("压力该如何调节", items4);
        sections.add(section4);
        ArrayList<ReportSection.ReportItem> items5 = new ArrayList<>();
        items5.add(new ReportSection.ReportItem("", unescapeNewlines(port.getSuggest())));
        ReportSection section5 = new ReportSection("身体的调理和预防", items5);
        sections.add(section5);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a fixed offline message when SystemFacade reports no connection, and otherwise the
     * presenter's own message; sections are left unchanged either way.
     */
    @Override
    public void showInnateError(String message) {
        if (!SystemFacade.isOnInternet(this)) {
            // 当前无网络
            showToast("网络连接失败,请确认网络状态!");
        } else {

            showToast(message);
        }
    }

    /**
     * Returns a new InnateYearlyPresenter on each call; getPresenter delegates here, so every
     * getPresenter call also builds a fresh instance.
     */
    public ApiContracts.LibraryContracts.LibraryInnatePresenter createPresenter() {

        return new InnateYearlyPresenter();
    }

    /**
     * The literal "\\\\n" is the three characters backslash, backslash, n; each such run becomes a
     * real line break, so a body of a, backslash, backslash, n, b turns into a and b on two lines.
     * A single backslash before n does not match and stays. content must be non-null, since
     * calling replace on null throws NullPointerException.
     */
    private String unescapeNewlines(String content) {
        return content.replace("\\\\n", "\n");
    }

    /**
     * One titled block of the report; items holds its entries in the order they were added and is
     * null for the group headers that showYearlyEmotion adds.
     */
    public static class ReportSection {
        private String title;
        private List<ReportItem> items;

        public ReportSection(String title, List<ReportItem> items) {
            this.title = title;
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ReportItem> getItems() {
            return items;
        }

        public void setItems(List<ReportItem> items) {
            this.items = items;
        }

        /**
         * One entry in a section: title is an empty string when the entry is only a paragraph, and
         * content is the body text, unescaped by the caller wherever it came from the response.
         */
        public static class ReportItem {
            private String title;
            private String content;

            public ReportItem(String title, String content) {
                this.title = title;
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
