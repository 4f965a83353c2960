/*
 * Reads a natal chart's details from the launching intent, fills the collapsing header and builds
 * the tab pager. Each ReportFragment bundle carries the chart id and a year, 0 for innate, and the
 * year tabs also carry the birth date for the age check. The integer extra type picks both the tab
 * selected at start and the only bundle that receives toPosition, so the opened tab scrolls to
 * that category. initListeners shows the name as the toolbar title once the app bar has collapsed
 * past 200 pixels.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.utils.date.DateUtil;
import com.android.knowme.R;
import com.android.knowme.ui.uimodules.recommend.adapter.FragmentVpAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.mymvp.base.BaseFragment;
import com.android.utils.system.ImmersionModeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a basic-info tab followed by four ReportFragment tabs: innate, this year and the next two.
 * Bundles, classes and titles are parallel lists and must stay in the same order.
 */
public class ReportMainActivityNew extends BaseActivity {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.coll)
    CollapsingToolbarLayout coll;
    @BindView(R.id.user_info_hint)
    TextView nameTv;
    @BindView(R.id.bazi)
    TextView baziTv;
    @BindView(R.id.date)
    TextView dateTv;
    @BindView(R.id.score)
    TextView scoreTv;
    @BindView(R.id.cons)
    ConstraintLayout cons;
    @BindView(R.id.star)
    TextView star;

    private List<Class<? extends BaseFragment>> fragmentClasses;
    private List<Bundle> bundles;
    private List<String> tabTitles;

    /**
     * Passed to every report tab and used as the collapsed toolbar title.
     */
    private String name;


    @Override
    public int getLayoutId() {
        return R.layout.activity_report_main_new;
    }

    @Override
    protected void loadData() {
        super.loadData();

        initToolbar();
        Intent intent = getIntent();
        // A missing natalId extra falls back to 0.
        int natalId = intent.getIntExtra("natalId", 0);
        int score = intent.getIntExtra("score", 0);
        String sex = intent.getStringExtra("sex");
        String bazi = intent.getStringExtra("bazi");
        name = intent.getStringExtra("name");
        String date = intent.getStringExtra("date");
        // Requires the sex and date extras. "1" and "2" pick the label; any other value leaves
        // star's text unchanged.
        if (sex.equals("1")) {
            star.setText("乾造:");
        } else if (sex.equals("2")) {
            star.setText("坤造:");
        }
        // Shows the date without its last three characters, so the date needs at least three
        // characters.
        String substring = date.substring(0, date.length() - 3);
        dateTv.setText(substring);
        nameTv.setText(name);
        scoreTv.setText(score + "");
        // Groups the first eight characters into four space-separated pairs, so "ABCDEFGH" shows
        // as "AB CD EF GH"; bazi must have at least eight characters.
        if (bazi != null) {
            StringBuffer buffer = new StringBuffer();
            char[] chars = bazi.toCharArray();
            buffer.append(chars[0])
                    .append(chars[1])
                    .append(" ")
                    .append(chars[2])
                    .append(chars[3])
                    .append(" ")
                    .append(chars[4])
                    .append(chars[5])
                    .append(" ")
                    .append(chars[6])
                    .append(chars[7]);
            baziTv.setText(buffer);
        }

        fragmentClasses = new ArrayList<>();
        bundles = new ArrayList<>();

        tabTitles = new ArrayList<>();
        tabTitles.add("基本信息");
        tabTitles.add("先天报告");
        tabTitles.add(DateUtil.getCurrentYear() + "报告");
        // Both additions are int arithmetic before the string join, so the title reads year Y+1
        // followed by 报告, not Y followed by 1.
        tabTitles.add(DateUtil.getCurrentYear() + 1 + "报告");
        tabTitles.add(DateUtil.getCurrentYear() + 2 + "报告");
        // Defaults to -1, which leaves the first tab selected and gives no bundle a toPosition.
        int type = intent.getIntExtra("type", -1);
        String toPosition = intent.getStringExtra("toPosition");

        // The info tab only needs the chart id.
        Bundle b1 = new Bundle();
        b1.putInt("natalId", natalId);
        bundles.add(b1);
        Bundle b2 = new Bundle();
        b2.putInt("natalId", natalId);
        // Year 0 and no date, so this fragment loads the innate report without an age check.
        b2.putInt("year", 0);
        b2.putString("name", name);
        if (type == 0) {
            if (!TextUtils.isEmpty(toPosition)) {
                b2.putString("toPosition",toPosition);
            }
        }
        bundles.add(b2);
        Bundle b3 = new Bundle();
        b3.putInt("natalId", natalId);
        // The three year tabs cover the current year and the two after it, matching the tab
        // titles.
        b3.putInt("year", DateUtil.getCurrentYear());
        b3.putString("name", name);
        b3.putString("date", date);
        if (type == 1) {
            if (!TextUtils.isEmpty(toPosition)) {
                b3.putString("toPosition",toPosition);
            }
        }
        bundles.add(b3);
        Bundle b4 = new Bundle();
        b4.putInt("natalId", natalId);
        b4.putInt("year", DateUtil.getCurrentYear() + 1);
        b4.putString("name", name);
        b4.putString("date", date);
        if (type == 2) {
            if (!TextUtils.isEmpty(toPosition)) {
                b4.putString("toPosition",toPosition);
            }
        }
        bundles.add(b4);
        Bundle b5 = new Bundle();
        b5.putInt("natalId", natalId);
        b5.putInt("year", DateUtil.getCurrentYear() + 2);
        b5.putString("name", name);
        b5.putString("date", date);
        if (type == 3) {
            if (!TextUtils.isEmpty(toPosition)) {
                b5.putString("toPosition",toPosition);
            }
        }
        bundles.add(b5);

        // Same order as bundles and tabTitles: index 0 info, 1 innate, 2 to 4 the three years.
        fragmentClasses.add(EssInfoFragment.class);
        fragmentClasses.add(ReportFragment.class);
        fragmentClasses.add(ReportFragment.class);
        fragmentClasses.add(ReportFragment.class);
        fragmentClasses.add(ReportFragment.class);
        FragmentVpAdapter vpAdapter = new FragmentVpAdapter(
                getSupportFragmentManager(),
                fragmentClasses,
                tabTitles,
                bundles);
        vp.setAdapter(vpAdapter);
        tab.setupWithViewPager(vp);

        // type n selects tab n+1, the tab whose bundle received toPosition.
        switch (type) {
            case 0:
                tab.getTabAt(1).select();
                break;
            case 1:
                tab.getTabAt(2).select();
                break;
            case 2:
                tab.getTabAt(3).select();
                break;
            case 3:
                tab.getTabAt(4).select();
                break;
            default:
                break;
        }
    }


    /**
     * With the status bar made see-through, the toolbar gets the status bar height as top padding
     * and its layout height grows by the same amount, keeping its content below the status bar.
     */
    private void initToolbar() {
        //设置状态栏透明
        ImmersionModeUtil.setStatusBar(this, false, false);
        //重设Toolbar高度
        int statusBarHeight = SystemUtils.getStateBar2(getContext());//状态栏高度

        //重设Toolbar高度
        toolbar.setPadding(
                toolbar.getPaddingLeft(),
                SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(),
                toolbar.getPaddingBottom()
        );
        toolbar.getLayoutParams().height = toolbar.getLayoutParams().height + statusBarHeight;
        // The navigation icon closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initListeners() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (coll == null) {
                    return;
                }
                // verticalOffset is 0 when fully expanded and becomes more negative as the bar
                // collapses; past 200 pixels the name becomes the title and cons is hidden,
                // otherwise the title is cleared and cons is shown.
                if (verticalOffset < -200) { //伸缩栏滑动到最上面，显示title,隐藏信息栏
                    //显示文本
                    coll.setTitle(name);
                    cons.setVisibility(View.INVISIBLE);
                } else { //伸缩栏未滑动到最上面，title为空,显示信息栏
                    coll.setTitle("");
                    cons.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
