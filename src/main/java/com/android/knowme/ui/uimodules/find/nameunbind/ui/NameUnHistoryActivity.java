/*
 * Shows the current customer's past name-reading records in a list and opens the detail screen for
 * one of them. On start, loadData asks the presenter for the records by customer id. The presenter
 * answers through showStartRec, which replaces the adapter's rows, or through showStartRecError,
 * which shows a toast. Pull-to-refresh and load-more are switched off. Tapping a row's background
 * copies that record's fields into an Intent for NameUnUnscrambleActivity.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.android.knowme.ui.uimodules.find.nameunbind.adapter.NameUnHistoryAdapter;
import com.android.knowme.ui.uimodules.find.nameunbind.lookup.NameHistoryPresenter;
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

/**
 * The list screen of the flow; it implements the record-list view callbacks so the presenter can
 * push results or errors back into it.
 */
public class NameUnHistoryActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameStartRecView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    LRecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initAdapter with no rows; it is filled only by showStartRec.
     */
    NameUnHistoryAdapter adapter;


    /**
     * Builds a new presenter object on each call, through createPresenter.
     */
    @Override
    public ApiContracts.NameContracts.NameStartRecPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this,false);

        // Keeps the left, right and bottom padding and sets only the top padding, to the value
        // from SystemUtils.getStateBar2, so the toolbar content sits below the status bar.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // Both gestures are off, so the refresh and load-more listeners set in initListeners run
        // only if these flags are turned back on.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        // The adapter must exist before any presenter callback arrives, because showStartRec
        // writes into it without a null check.
        initAdapter();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The toolbar's navigation icon simply closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If refresh is enabled, onRefresh repeats the same request that loadData makes, so the
        // list is reloaded as a whole rather than paged.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ApiContracts.NameContracts.NameStartRecPresenter) presenter).loadStartRec(UserUtil.getCustomerId());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


            }
        });


        // Row clicks are caught as item-child clicks from the quick-adapter library, dispatched on
        // the id of the child view that was tapped.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            // The adapter parameter here shadows the activity's adapter field; both refer to the
            // list backing the rows.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.item_delete:

                        break;
                    case R.id.rl_item_bg:
                        // The position indexes the adapter's current data, so it must match the
                        // list last given to setNewData.
                        NameStartRecEctity.RecordBean entity = (NameStartRecEctity.RecordBean) adapter.getData().get(position);
                        Intent intent = new Intent();
                        intent.putExtra("secname", entity.getSurname());
                        // Sex and state are turned into strings by concatenation, so whatever
                        // numbers the record holds arrive as their decimal text.
                        intent.putExtra("sex", entity.getSex()+"");
                        intent.putExtra("time", entity.getBirthday());
                        intent.putExtra("name", entity.getName());
                        // "bugflag" carries the record's state: "1" means the report was bought.
                        intent.putExtra("bugflag", entity.getStateX() + "");
                        // Intent extras use the same keys as the info screen sends to the progress
                        // screen.
                        NameUnHistoryActivity.this.startActivity(NameUnUnscrambleActivity.class,intent);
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
        // Runs the base class's loading before requesting this customer's records.
        super.loadData();
        ((ApiContracts.NameContracts.NameStartRecPresenter) presenter).loadStartRec(UserUtil.getCustomerId());
    }
    private void initAdapter() {
        // A plain vertical list; the application context is enough for the layout manager.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each row is inflated from name_history_item; the null data list means the list starts
        // with no rows.
        adapter = new NameUnHistoryAdapter(R.layout.name_history_item, null);
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_name_history;
    }

    /**
     * Fixes the concrete presenter this screen talks to; getPresenter delegates here.
     */
    public ApiContracts.NameContracts.NameStartRecPresenter createPresenter() {
        return new NameHistoryPresenter();
    }

    @Override
    public void showStartRec(NameStartRecEctity entity) {
        // Replaces the whole list with the returned records rather than appending, matching the
        // single non-paged request.
        adapter.setNewData(entity.getRecord());
    }

    @Override
    public void showStartRecError(String msg) {
        // When the device reports no connection, a fixed network-failure toast is shown instead of
        // the presenter's message; otherwise the message is shown as given.
        if(!SystemFacade.isOnInternet(this)){
            showToast("网络连接失败,请确认网络状态!");
        }else {
            showToast(msg);
        }
    }
}
