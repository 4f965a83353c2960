/*
 * Shows the user's prayer records as three tabbed pages, with a button for starting a new one that
 * is enabled or disabled by a state check. initViews builds a ViewPager whose three pages are all
 * MyPrayFragment, told apart only by their "type" argument, and links the tabs to it. Each
 * onResume asks the presenter for the customer's pray state, which returns through showPrayState
 * to set the button, and asks every page to refresh. Errors appear as a toast, replaced by a fixed
 * network message when the device is offline.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts.PrayContracts.PrayStatePresenter;
import com.android.knowme.data.ApiContracts.PrayContracts.PrayStateView;
import com.android.knowme.data.entity.find.pray.IsPray;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.ui.main.adapter.FragmentVpAdapter;
import com.android.knowme.ui.uimodules.find.pray.presenter.PrayPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseFragment;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyPrayActivity extends BaseMvpActivity implements PrayStateView {
    private FragmentVpAdapter adapter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pray_my_pray_vp)
    ViewPager prayMyPrayVp;
    @BindView(R.id.pray_btn_new_bless)
    Button prayBtnNewBless;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public PrayStatePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Adds the status bar height to the toolbar's top padding, so the toolbar sits below the
        // status bar once the mode set on the previous line is active.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        // The same class three times; the pages differ only by the bundle at the same index in
        // bundles below.
        ArrayList classes = new ArrayList<>();
        classes.add(MyPrayFragment.class);
        classes.add(MyPrayFragment.class);
        classes.add(MyPrayFragment.class);

        ArrayList<Bundle> bundles = new ArrayList<Bundle>();
        // Order must match the tab titles set at the end: page 0 gets type 1, page 1 type 3, page
        // 2 type 0.
        addTypeBundle(bundles, 1);
        addTypeBundle(bundles, 3);
        addTypeBundle(bundles, 0);

        adapter = new FragmentVpAdapter(getSupportFragmentManager(), classes, bundles);

        prayMyPrayVp.setAdapter(adapter);
        // setupWithViewPager creates one tab per page, so the three getTabAt calls below rely on
        // the adapter reporting at least three pages.
        tabLayout.setupWithViewPager(prayMyPrayVp);

        // Titles are in-progress, completed and terminated, in the page order fixed by the bundles
        // above.
        tabLayout.getTabAt(0).setText("祈福中");
        tabLayout.getTabAt(1).setText("已完成");
        tabLayout.getTabAt(2).setText("已终止");
    }

    /**
     * Appends one argument bundle holding the given value under the "type" key that MyPrayFragment
     * reads in initView.
     */
    private void addTypeBundle(ArrayList<Bundle> bundles, int type) {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", type);
        bundles.add(bundle1);
    }

    @Override
    protected void onResume() {
        ((PrayStatePresenter) presenter).loadPrayState(UserUtil.getCustomerId());
        // reload every page of the pager when coming back to this screen
        if (adapter != null) {
            // adapter stays null until initViews has run, which is why the loop is guarded.
            for (int i = 0; i < adapter.getCount(); i++) {
                BaseFragment item = (BaseFragment) adapter.getItem(i);
                item.onRefresh();
            }
        }
        super.onResume();
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPrayActivity.this.finish();
            }
        });

    }

    @OnClick(R.id.pray_btn_new_bless)
    public void onClick() {
        Intent intent = new Intent();
        // Forwards the customerId extra this activity was started with; if it was never given, the
        // new screen receives null.
        intent.putExtra("customerId", getIntent().getStringExtra("customerId"));
        startActivity(StartPrayActivity.class, intent);

    }


    public PrayStatePresenter createPresenter() {
        return new PrayPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pray;
    }

    @Override
    public void showPrayState(IsPray result) {
        //1:可以发起祈福，0：不能发起祈福
        if (result.getIsBless().equals("1")) {
            prayBtnNewBless.setEnabled(true);
        } else {
            // Any value other than exactly "1" lands here and disables the button.
            prayBtnNewBless.setEnabled(false);
        }
    }

    @Override
    public void showPrayResult(PratResponseState result) {

    }

    @Override
    public void showPrayStateError(String error) {
        // Whenever the device is offline, the presenter's message is replaced by a fixed
        // network-failure text.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(error);
        }
    }
}
