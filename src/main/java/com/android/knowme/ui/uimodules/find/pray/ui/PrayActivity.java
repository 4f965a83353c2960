/*
 * Shows the blessing list in a two-column staggered grid, with pull-to-refresh and manual
 * load-more, and tracks the current page number in page. Every request goes through the
 * presenter's loadPrayPageDetail with a query type: 17 for the initial or forced reload, 18 for
 * pull-to-refresh and 19 for load-more. showPrayPageList uses that type to decide whether to
 * replace the list or append to it. Item clicks open other activities and pass ids as intent
 * extras.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.PrayPage;
import com.android.knowme.data.entity.find.pray.PrayPageList;
import com.android.knowme.ui.uimodules.find.pray.adapter.PrayRcyclerAdapter;
import com.android.knowme.ui.uimodules.find.pray.presenter.PrayPagePresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 祈福主界面
 */
public class PrayActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.PrayPageView {

@BindView(R.id.toolbar) Toolbar toolbar;
@BindView(R.id.pray_tv_title) TextView prayTvTitle;
@BindView(R.id.pray_rv) RecyclerView prayRv;
    @BindView(R.id.smart_refresh) SmartRefreshLayout smartRefresh;

    private PrayRcyclerAdapter adapter;
    private int page = 1;
    /**
     * Public static flag checked in onResume; when it is true, the list reloads from page 1 on
     * return to this screen.
     */
    public static boolean needRefresh;

    @Override
    public PrayPagePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Only the top padding grows by the status bar height here; the toolbar's layout height is
        // left unchanged.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        prayRv.setItemAnimator(null);
        prayRv.setLayoutManager(layoutManager);
        prayRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int[] firstVisibleItemPositions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
                // When scrolling stops with position 1 as the first fully visible item in either
                // span, the span assignments are recomputed so the two columns can be laid out
                // again near the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&(firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }});
        adapter = new PrayRcyclerAdapter();
        prayRv.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        String currentCustomerId = UserUtil.getCustomerId();
        // Resets the counter before asking for page 1, so a later load-more starts from page 2.
        page = 1;
        ((ApiContracts.PrayContracts.PrayPagePresenter) presenter).loadPrayPageDetail(currentCustomerId,1,17);
    }

    @Override public void onResume() {
        // Clears the flag first, so one reload happens per request, and re-enables load-more in
        // case an earlier empty page switched it off.
        if (needRefresh){
            needRefresh = false;
            smartRefresh.setNoMoreData(false);
            String currentCustomerId = UserUtil.getCustomerId();
            page = 1;
            ((ApiContracts.PrayContracts.PrayPagePresenter) presenter).loadPrayPageDetail(currentCustomerId,1,17);
        }
        super.onResume();
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnPrayItemClickListener(new PrayRcyclerAdapter.OnPrayItemClickListener() {
            @Override public void onPrayItemClick(int count, String customerId) {
                Intent intent;
                // count 1 opens MyPrayActivity, 2 and 3 both open StartPrayActivity, and any other
                // value does nothing. Each target receives the customer id as an extra.
                switch (count){
                    case 1:
                        intent = new Intent();
                        intent.putExtra("customerId",customerId);
                        startActivity(MyPrayActivity.class,intent);
                        break;
                    case 2:
                        intent = new Intent();
                        intent.putExtra("customerId",customerId);
                        startActivity(StartPrayActivity.class,intent);
                        break;
                    case 3:
                        intent = new Intent();
                        intent.putExtra("customerId",customerId);
                        startActivity(StartPrayActivity.class,intent);
                        break;
                    default:
                        break;
                }

            }
        });

        adapter.setOnItemClickListener(new PrayRcyclerAdapter.OnItemClickListener() {
            @Override public void onItemClick(BlessBean bless) {
                int blessIndex = bless.getBlessIndex();
                // Indexes 1 through 8 open OfficialPrayActivity with the id, the index and the
                // owner's customer id. Any other index, including 0 and negatives, opens
                // MinePrayActivity without the customer id.
                if (blessIndex >= 1 && blessIndex <= 8){
                    Intent intent = new Intent();
                    intent.putExtra("blessId",bless.getId());
                    intent.putExtra("blessIndex",bless.getBlessIndex());
                    intent.putExtra("customerId",bless.getCustomerId());
                    startActivity(OfficialPrayActivity.class,intent);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("blessId",bless.getId());
                    intent.putExtra("blessIndex",bless.getBlessIndex());
                    startActivity(MinePrayActivity.class,intent);
                }
            }
        });

        // Auto load-more is off, so the next page loads only when the user pulls up.
        smartRefresh.setEnableAutoLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
        @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is sent; showPrayPageError steps it back if
                // the request fails.
                page = page + 1;
                ((ApiContracts.PrayContracts.PrayPagePresenter) presenter).loadPrayPageDetail(UserUtil.getCustomerId(), page, 19);
            }
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                smartRefresh.setNoMoreData(false);
                ((ApiContracts.PrayContracts.PrayPagePresenter) presenter).loadPrayPageDetail(UserUtil.getCustomerId(), page, 18);
            }
        });

    }

    public PrayPagePresenter createPresenter() {
        return new PrayPagePresenter();
    }

    @Override
    public void showPrayPage(PrayPage prayPage) {
        String currentCustomerId = UserUtil.getCustomerId();
        // Any page response triggers a fresh page-1 list request with type 17, whose result
        // replaces the adapter contents.
        page = 1;
        ((ApiContracts.PrayContracts.PrayPagePresenter) presenter).loadPrayPageDetail(currentCustomerId,1,17);
    }

    @Override
    public void showPrayPageList(PrayPageList prayPageList, int queryType) {
        switch (queryType){
            // Types 17 and 18 replace the list and end the refresh; type 19 appends to the list
            // and ends the load-more.
            case 17:
            case 18:
                adapter.setPageList(prayPageList);
                smartRefresh.finishRefresh();
                break;
            case 19:
                adapter.appendPage(prayPageList);
                smartRefresh.finishLoadMore();
                // An appended result with no bless list, or an empty one, marks the end of the
                // data. Load-more stays disabled until a refresh or a needRefresh reload calls
                // setNoMoreData(false).
                if ((prayPageList != null && prayPageList.getBless() == null) || (prayPageList.getBless() != null && prayPageList.getBless().size() == 0)){
                    smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showPrayPageError(String error) {
        // Ends whichever indicator is running and marks it as failed.
        smartRefresh.finishRefresh(false);
        smartRefresh.finishLoadMore(false);
        // Rolls back the increment from onLoadMore, so the failed page is requested again. For
        // example, a failure loading page 3 returns page to 2, and the next pull asks for page 3
        // again. Page 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }

        if (!SystemFacade.isOnInternet(this)){
            showToast("网络连接失败,请确认网络状态!");
        }else{
            showToast(error);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pray;
    }

    @Override public void onDestroy() {
        // Drops the adapter reference before the base class teardown runs.
        adapter = null;
        super.onDestroy();
    }
}
