/*
 * Coupon screen with two tabs, unused and expired, each a fragment page in a ViewPager. initViews
 * configures the status bar and toolbar and builds two index-matched lists of fragment classes and
 * titles for FragmentVpAdapter. It then links the tabs to the pager. The back icon closes the
 * activity.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private List<Class<? extends BaseFragment>> fragmentClasses;
    private List<String> titles;

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Only the toolbar's top padding is replaced, with the value from
        // SystemUtils.getStateBar2, and the other three paddings are kept.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("我的优惠券");
        titles = new ArrayList<>();
        fragmentClasses = new ArrayList<>();
        // The two lists are matched by index: page 0 is MyCouponFragment titled 未使用, and page 1 is
        // MyCouponLoseEfficacyFragment titled 已失效. Adding to one list without the other would
        // misalign the titles.
        fragmentClasses.add(MyCouponFragment.class);
        fragmentClasses.add(MyCouponLoseEfficacyFragment.class);
        titles.add("未使用");
        titles.add("已失效");
        FragmentVpAdapter adapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentClasses, titles);
        vp.setAdapter(adapter);
        // Creates one tab per adapter page, labelled with the adapter's page titles, and keeps tab
        // and page selection in sync in both directions.
        tab.setupWithViewPager(vp);
    }

    @Override
    protected void initListeners() {
        toolbarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }
}
