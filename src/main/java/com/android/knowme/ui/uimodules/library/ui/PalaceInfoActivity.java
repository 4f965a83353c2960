/*
 * Shows the main star and introduction of one palace. initViews binds the three text views and
 * puts the palace name from the intent into the toolbar title and the name field at once. loadData
 * then shows the loading state and asks the presenter for the details, and the presenter answers
 * through showPalaceInfo or showPalaceInfoError. An error offers a retry that calls loadData
 * again, so each retry repeats the same request with the same extras.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.GetPalaceInfo;
import com.android.knowme.ui.uimodules.library.presenter.PalacePresenter;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.system.ImmersionModeUtil;

/**
 * One palace of a natal chart (opened from PalaceActivity with the extras "natalChartId" and
 * "palace", the palace's name): its main star and introduction from numerology/getPalaceInfo.
 */
public class PalaceInfoActivity extends BaseMvpActivity<ApiContracts.LibraryContracts.LibraryPalaceInfoPresenter> implements ApiContracts.LibraryContracts.LibraryPalaceInfoView {
    /**
     * showPalaceInfo writes these fields, so it depends on initViews having bound them first.
     */
    private TextView palaceName;
    private TextView palaceStar;
    private TextView palaceIntroduction;

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(v -> finish());
        palaceName = findViewById(R.id.palace_name);
        palaceStar = findViewById(R.id.palace_star);
        palaceIntroduction = findViewById(R.id.palace_introduction);
        // Showing the extra at once keeps the header filled while the request runs; a missing
        // extra leaves both texts empty.
        String palace = getIntent().getStringExtra("palace");
        ((TextView) findViewById(R.id.toolbar_title)).setText(palace);
        palaceName.setText(palace);
    }

    @Override
    protected void loadData() {
        showLoading();
        // Both extras are read from the intent again on each call, so a retry sends exactly the
        // first request's values.
        presenter.loadPalaceInfo(getIntent().getStringExtra("natalChartId"), getIntent().getStringExtra("palace"));
    }

    @Override
    public void showPalaceInfo(GetPalaceInfo data) {
        hideLoading();
        GetPalaceInfo.InfoBean info = data.getInfo();
        // The server's name replaces the one from the extra only in the body; the toolbar title
        // keeps the extra's value.
        palaceName.setText(info.getName());
        palaceStar.setText(info.getMasterStar());
        palaceIntroduction.setText(info.getIntroduction());
    }

    @Override
    public void showPalaceInfoError(String message) {
        // The retry action re-enters loadData, which turns the loading state on again before the
        // request.
        showErrorWithRetry(message, () -> loadData());
    }

    @Override
    public ApiContracts.LibraryContracts.LibraryPalaceInfoPresenter createPresenter() {
        return new PalacePresenter();
    }

    @Override
    public ApiContracts.LibraryContracts.LibraryPalaceInfoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_palace_info;
    }
}
