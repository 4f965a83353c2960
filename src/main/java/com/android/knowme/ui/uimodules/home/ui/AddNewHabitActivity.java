/*
 * Shows a tabbed page of habit categories: a toolbar with a back button above a ViewPager of five
 * HabitFragment pages, each given a different genre argument. initViews adjusts the toolbar and
 * wires the back button. loadData then builds the page lists, attaches the adapter and links the
 * tab bar to the pager.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.recommend.adapter.FragmentVpAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.mymvp.base.BaseFragment;
import com.android.utils.system.ImmersionModeUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AddNewHabitActivity extends BaseActivity {

    /**
     * These fields are filled by id through AddNewHabitActivity_ViewBinding, so they need package
     * visibility and ids that match the layout.
     */
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.recommend_tab)
    TabLayout recommendTab;
    @BindView(R.id.recommend_vp)
    ViewPager recommendVp;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    private List<String> titles;
    private List<Class<? extends BaseFragment>> fragmentClasses;
    private List<Bundle> argumentsList;
    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Keeps the left, right and bottom padding and replaces only the top padding with the
        // value from SystemUtils.getStateBar2, which moves the toolbar content down by that
        // amount.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void loadData() {
        // The three lists are parallel: position i in each holds the tab title, the fragment class
        // and its arguments, so they must stay the same length and order.
        titles = new ArrayList<>();
        fragmentClasses = new ArrayList<>();
        argumentsList = new ArrayList<>();

        titles.add("饮食");
        titles.add("运动");
        titles.add("喝水");
        titles.add("睡眠");
        titles.add("其他");

        fragmentClasses.add(HabitFragment.class);
        fragmentClasses.add(HabitFragment.class);
        fragmentClasses.add(HabitFragment.class);
        fragmentClasses.add(HabitFragment.class);
        fragmentClasses.add(HabitFragment.class);

        // Each page gets its own Bundle; a single shared Bundle would leave every page with the
        // last genre written.
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        Bundle bundle4 = new Bundle();
        Bundle bundle5 = new Bundle();
        bundle1.putString("genre","dk001");
        bundle2.putString("genre","dk002");
        bundle3.putString("genre","dk003");
        bundle4.putString("genre","dk004");
        bundle5.putString("genre","dk005");
        argumentsList.add(bundle1);
        argumentsList.add(bundle2);
        argumentsList.add(bundle3);
        argumentsList.add(bundle4);
        argumentsList.add(bundle5);

        FragmentVpAdapter adapter = new FragmentVpAdapter(getSupportFragmentManager(),fragmentClasses,titles,argumentsList);
        recommendVp.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page, titled from the adapter's page
        // titles, and keeps the selected tab and page in step.
        recommendTab.setupWithViewPager(recommendVp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_habit;
    }
}
