/*
 * Shows a screen with two swipeable pages: a tab strip bound to a ViewPager whose pages are
 * TodayMeNewFragment and PunchClockFragment. loadData builds the pages from parallel lists of page
 * classes and titles. initViews moves the toolbar down by the SystemUtils status-bar value and
 * makes the back arrow close the screen. initListeners shows the toolbar's right-hand button only
 * while a page other than the first is selected, and a tap on that button opens
 * SetHealthHabitActivity.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.recommend.adapter.FragmentVpAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.mymvp.base.BaseFragment;
import com.android.utils.system.ImmersionModeUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 熵减活动页
 */
public class EntropyActivity extends BaseActivity {
    @BindView(R.id.recommend_tab)
    TabLayout recommendTab;
    @BindView(R.id.recommend_vp)
    ViewPager recommendVp;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    /**
     * titles and fragmentClasses run in parallel: index i of titles labels the page built from
     * index i of fragmentClasses, so add entries to both lists in the same order.
     */
    private List<String> titles;
    private List<Class<? extends BaseFragment>> fragmentClasses;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Keeps the left, right and bottom padding as they are and replaces only the top padding,
        // so the toolbar content starts below the offset from SystemUtils.getStateBar2.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void loadData() {
        titles = new ArrayList<>();
        fragmentClasses = new ArrayList<>();
        fragmentClasses.add(TodayMeNewFragment.class);
        fragmentClasses.add(PunchClockFragment.class);
        titles.add("今日运势");
        titles.add("熵减打卡");

        // The adapter receives page classes rather than fragment instances; page 0 is
        // TodayMeNewFragment and page 1 is PunchClockFragment.
        FragmentVpAdapter adapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentClasses, titles);
        recommendVp.setAdapter(adapter);
        // setupWithViewPager must come after setAdapter, because it creates the tabs from the
        // adapter's pages.
        recommendTab.setupWithViewPager(recommendVp);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_entropy;
    }

    @Override
    protected void initListeners() {
        recommendTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With two pages, only position 1 shows the right button; position 0 hides it with
                // INVISIBLE, which keeps its space in the toolbar layout.
                if (tab.getPosition() == 0) {
                    toolbarRightBtn.setVisibility(View.INVISIBLE);
                } else {
                    toolbarRightBtn.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The binding class attaches this handler through a debouncing listener.
     */
    @OnClick(R.id.toolbar_right_btn)
    public void onClick() {
        // Starts SetHealthHabitActivity with null extras.
        startActivity(SetHealthHabitActivity.class, null);
    }
}
