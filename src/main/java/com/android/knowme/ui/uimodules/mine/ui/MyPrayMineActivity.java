/*
 * Hosts three tabs of MyPrayFragment under a custom toolbar, each tab with a different "type"
 * argument, plus a button that opens StartPrayActivity. On every resume it asks the presenter for
 * the customer's pray state and tells every page to refresh. The state arrives in showPrayState,
 * which enables or disables the button. The back icon closes the activity.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.find.pray.IsPray;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.ui.main.adapter.FragmentVpAdapter;
import com.android.knowme.ui.uimodules.find.pray.presenter.PrayPresenter;
import com.android.knowme.ui.uimodules.find.pray.ui.MyPrayFragment;
import com.android.knowme.ui.uimodules.find.pray.ui.StartPrayActivity;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseFragment;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyPrayMineActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.PrayStateView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pray_my_pray_vp)
    ViewPager prayMyPrayVp;
    @BindView(R.id.pray_btn_new_bless)
    Button prayBtnNewBless;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    private FragmentVpAdapter adapter;

    @Override
    public ApiContracts.PrayContracts.PrayStatePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // The toolbar's top padding is set to the value SystemUtils returns for the status bar.
        // The other three sides keep their padding.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("我的祈福");
        // The class list and the bundle list pair up by index: all three pages are MyPrayFragment,
        // and page i gets bundle i.
        ArrayList fragmentClasses = new ArrayList<>();
        fragmentClasses.add(MyPrayFragment.class);
        fragmentClasses.add(MyPrayFragment.class);
        fragmentClasses.add(MyPrayFragment.class);
        ArrayList<Bundle> arrayList = new ArrayList<>();
        // Types 1, 3 and 0 go to the first, second and third tabs, in the order their labels are
        // set below.
        addTypeBundle(arrayList, 1);
        addTypeBundle(arrayList, 3);
        addTypeBundle(arrayList, 0);
        adapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentClasses, arrayList);
        prayMyPrayVp.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so labels can only be set after
        // it. getTabAt(0..2) relies on the adapter having three pages.
        tabLayout.setupWithViewPager(prayMyPrayVp);
        tabLayout.getTabAt(0).setText("祈福中");
        tabLayout.getTabAt(1).setText("已完成");
        tabLayout.getTabAt(2).setText("已终止");
    }

    /**
     * Wraps the type in a new Bundle under the key "type" and appends it.
     */
    private void addTypeBundle(ArrayList<Bundle> bundles, int type) {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", type);
        bundles.add(bundle1);
    }

    @Override
    protected void onResume() {
        // 更新用户祈福状态
        ((ApiContracts.PrayContracts.PrayStatePresenter) presenter).loadPrayState(UserUtil.getCustomerId());
        // 刷新我的祈福列表
        if (adapter != null) {
            // Calls onRefresh on the fragment the adapter returns for each position. The cast
            // requires every page to be a BaseFragment.
            for (int i = 0; i < adapter.getCount(); i++) {
                BaseFragment item = (BaseFragment) adapter.getItem(i);
                item.onRefresh();
            }
        }
        super.onResume();
    }

    @Override
    protected void initListeners() {
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 发动祈福
     */
    @OnClick(R.id.pray_btn_new_bless)
    public void onClick() {
        Intent intent = new Intent();
        // Passes on the customerId extra that launched this screen, so the new screen gets the
        // same customer.
        intent.putExtra("customerId", getIntent().getStringExtra("customerId"));
        startActivity(StartPrayActivity.class, intent);
    }

    @Override
    public void showPrayResult(PratResponseState state) {

    }

    @Override
    public void showPrayState(IsPray isPray) {
        // 改变按钮状态
        if (isPray.getIsBless().equals("1")) {
            prayBtnNewBless.setEnabled(true);
        } else {
            prayBtnNewBless.setEnabled(false);
        }
    }

    @Override
    public void showPrayStateError(String e) {
        // When the device is offline, a connectivity toast replaces the presenter's error text.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(e);
        }
    }

    public ApiContracts.PrayContracts.PrayStatePresenter createPresenter() {
        return new PrayPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pray_mine;
    }
}
