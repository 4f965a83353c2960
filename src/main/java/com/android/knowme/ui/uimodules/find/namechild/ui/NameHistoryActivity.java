/*
 * Shows the current user's saved name records in a list and lets the user delete one or reopen it
 * in NameLibraryActivity. On load, the presenter is asked for recent names for
 * UserUtil.getCustomerId(). Its callback showRecentNames replaces the adapter's data, and failures
 * come back through showRecentError. Item child clicks read records from the adapter's current
 * data by position. The adapter built in initRecyclerView must therefore exist before any result
 * or click arrives.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameHistoryAdapter;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameStartPresenterImpl;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.d.lib.xrv.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NameHistoryActivity extends BaseMvpActivity
        implements ApiContracts.NameContracts.NameRecentView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    LRecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    NameHistoryAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_name_history;
    }

    @Override
    public ApiContracts.NameContracts.NameRecentPresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Returns a new NameStartPresenterImpl on every call; the handlers here use the inherited
     * presenter field, cast to NameRecentPresenter.
     */
    public ApiContracts.NameContracts.NameRecentPresenter createPresenter() {
        return new NameStartPresenterImpl();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(NameHistoryActivity.this,false);
        // Sets the toolbar's top padding to the value from SystemUtils.getStateBar2 and keeps its
        // other paddings, so its content is pushed down by that amount.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(),toolbar.getPaddingBottom());
        // Pull-to-refresh and load-more gestures are off, so a user pull does not trigger the
        // refresh listener set in initListeners.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        initRecyclerView();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ApiContracts.NameContracts.NameRecentPresenter) presenter).loadRecentNames(UserUtil.getCustomerId());
            }
        });
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter,view,position);
                switch (view.getId()) {
                    case R.id.item_delete:
                        // Deletion sends the record id, converted to a string, to
                        // loadRecentNamesPage and then removes the row at once, without waiting
                        // for the presenter's outcome.
                        NameStartRecEctity.NameRecordBean item = (NameStartRecEctity.NameRecordBean) adapter.getData().get(position);
                        ((ApiContracts.NameContracts.NameRecentPresenter) presenter).loadRecentNamesPage(item.getId() + "");
                        adapter.remove(position);
                        break;
                    case R.id.rl_item_bg:
                        NameStartRecEctity.NameRecordBean bean = (NameStartRecEctity.NameRecordBean) adapter.getData().get(position);
                        String sex = bean.getSex();
                        Intent intent = new Intent();
                        // The extras carry the record's surname as name, its birthday as time, its
                        // sex, and namehistory set to the string history.
                        intent.putExtra("name", bean.getSurname());
                        intent.putExtra("time", bean.getBirthday());
                        intent.putExtra("sex", sex);
                        intent.putExtra("namehistory", "history");
                        NameHistoryActivity.this.startActivity(NameLibraryActivity.class, intent);
                        break;
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Asks for the recent records of the current customer; the answer comes back through
        // showRecentNames or showRecentError.
        super.loadData();
        ((ApiContracts.NameContracts.NameRecentPresenter) presenter).loadRecentNames(UserUtil.getCustomerId());
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts with no data; rows appear only when showRecentNames supplies the record list.
        adapter = new NameHistoryAdapter(R.layout.name_history_item, null);
        rvList.setAdapter(adapter);

    }

    @Override
    public void showRecentNames(NameStartRecEctity recEctity) {
        // Replaces the whole list rather than appending, so each response shows exactly the
        // records it contains.
        adapter.setNewData(recEctity.getNameRecord());
    }

    @Override
    public void showRecentError(String msg) {
        // When the device is offline, a fixed message asking the user to check the network
        // replaces the presenter's message.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }
}
