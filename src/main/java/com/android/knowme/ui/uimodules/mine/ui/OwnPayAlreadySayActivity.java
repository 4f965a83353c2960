/*
 * Shows the current customer's paid topics in a list and opens a detail screen for a tapped row.
 * loadData sends one request to the presenter for page pageIndex. showPaidTopIcs gives each
 * returned record an icon by its topic id prefix, appends the records to the list shared with the
 * adapter, and switches the empty-state hint. Pull to refresh and load more are both turned off
 * and no code here changes pageIndex, so only page 1 is requested. A response whose state is not
 * "1" puts the server message, or a default text, into the hint.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.android.knowme.ui.uimodules.mine.adapter.OwnPayAlreadyAdapter111;
import com.android.knowme.ui.uimodules.mine.presenter.PaidTopIconPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 已支付话题
 */

public class OwnPayAlreadySayActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.PaidTopIcView {

    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    @BindView(R.id.toolbar_title)
    TextView txt_title_bar;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;

    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;

    /**
     * Same list instance the adapter is built with, so adding to it and notifying the adapter is
     * enough to show new rows.
     */
    private List<PayAleradyTopIcEntity.RecordBean> records = new ArrayList<>();
    private OwnPayAlreadyAdapter111 adapter;
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_love_say;
    }

    @Override
    protected void initListeners() {
        toolbarBackIv.setOnClickListener(v -> finish());
        // With both gestures off, the list is filled only through loadData.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setEnableRefresh(false);
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false,false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        initRecyclerView();
        txt_title_bar.setText("已购话题");
    }

    @Override
    protected void loadData() {
        loadRecords();
    }

    private void loadRecords() {
        ((ApiContracts.PrayContracts.PaidTopIcPresenter) presenter).loadPaidTopIcs(UserUtil.getCustomerId(),pageIndex);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        adapter = new OwnPayAlreadyAdapter111(this, records);
        rvList.setAdapter(adapter);
        // Passes the tapped row's index as the "position" extra to OwnPayAlreadySayRecActivity.
        adapter.setItemOnClickListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("position",position);
            startActivity(OwnPayAlreadySayRecActivity.class,intent);
        });
    }



    @Override
    public ApiContracts.PrayContracts.PaidTopIcPresenter getPresenter() {
        return createPresenter();
    }

    public ApiContracts.PrayContracts.PaidTopIcPresenter createPresenter() {
        return new PaidTopIconPresenter();
    }

    @Override
    public void showPaidTopIcs(PayAleradyTopIcEntity records) {
        // Only state "1" goes down the data path; getState is read after the null check, so a null
        // response reaches the else branch instead.
        if (records != null && records.getState().equals("1")) {
            // 数据解析处理
            if (records != null && records.getRecord() != null && records.getRecord().size() == 0) {
                // An empty record list keeps the current rows: with rows present the hint stays
                // hidden, with none it shows the no-topics text.
                if (adapter.getItemCount() > 0) {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                } else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有话题记录哦~");
                }
            } else if (records.getRecord() == null || records.getRecord().size() == 0) {

            } else {
                List<PayAleradyTopIcEntity.RecordBean> recordBeans = records.getRecord();
                // The topic icon is chosen by the first two letters of the topic id
                for (int i = 0; i < recordBeans.size(); i++) {
                    // Needs a topic id of at least two characters. For example, an id starting
                    // "zc" gets ic_topic_zc, one starting "gq" gets ic_topic_qg, and an unlisted
                    // prefix such as "ab" falls through to ic_topic_2020.
                    String t = recordBeans.get(i).getTopicId().substring(0, 2);
                    if (t.equals("rs")) {
                        recordBeans.get(i).setDrawable(R.drawable.ic_topic_rs);
                    } else if (t.equals("zc")) {
                        recordBeans.get(i).setDrawable(R.drawable.ic_topic_zc);
                    } else if (t.equals("gq")) {
                        recordBeans.get(i).setDrawable(R.drawable.ic_topic_qg);
                    } else if (t.equals("cy")) {
                        recordBeans.get(i).setDrawable(R.drawable.ic_topic_cy);
                    } else if (t.equals("rj")) {
                        recordBeans.get(i).setDrawable(R.drawable.ic_topic_rj);
                    } else if (t.equals("xy")) {
                        recordBeans.get(i).setDrawable(R.drawable.ic_topic_xy);
                    } else {
                        recordBeans.get(i).setDrawable(R.drawable.ic_topic_2020);
                    }
                }
                // Appends rather than replaces, so each successful call adds to the rows already
                // shown.
                this.records.addAll(recordBeans);
                adapter.notifyDataSetChanged();

                if (records != null && records.getRecord() != null && records.getRecord().size() == 0) {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有话题记录哦~");
                } else {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                }
            }
        }
        else {
            // Non-success response: the hint shows the server's msg; with no response at all it
            // shows the default no-topics text.
            if (records != null) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText(records.getMsg());
            }
            else {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("没有话题记录哦~");
            }
        }
    }
    @Override
    public void showPaidTopIcError(String msg) {

    }


    @Override
    public void showPaidTopIcDetail(String detail) {

    }

    /**
     * Chooses the toast by connectivity: offline gives a fixed network-failure message, otherwise
     * the given result is shown.
     */
    @Override
    public void showPaidTopIcStatus(String result) {
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(result);
        }
    }
}
