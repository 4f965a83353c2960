/*
 * Shows a paged list of answer articles inside a SmartRefreshLayout. loadData requests page 1,
 * pull-to-refresh resets to page 1, and load-more advances pageIndex. Each page is delivered to
 * showTopIcAnswer, which replaces or appends the list. Tapping an item sends its article id to
 * loadTopIcDetail and stores its url; showTopIcKnowCount later opens AnswerWebActivity with that
 * stored url. pageIndex, loadingMore and url are the state shared across these callbacks.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.mine.AnswerKnowBean;
import com.android.knowme.data.entity.recommend.today.AnswerKnowEntity;
import com.android.knowme.data.entity.recommend.today.UpdateKnowCount;
import com.android.knowme.ui.uimodules.recommend.adapter.AnswerKnowAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.AnswerKnowPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AnswerKnowActivity extends BaseMvpActivity implements ApiContracts.RecommendContracts.TopIcView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.answerKnowRec)
    RecyclerView rec;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * One-based page number; it is advanced before a load-more request and rolled back if that
     * request reports an error.
     */
    private int pageIndex = 1;
    /**
     * True from a load-more request until its page or its error arrives, so showTopIcError knows
     * whether to undo the page increment.
     */
    private boolean loadingMore;
    private AnswerKnowAdapter adapter;
    /**
     * Set on item tap and read in showTopIcKnowCount; it stays null until an item has been tapped.
     */
    private String url;

    @Override
    public ApiContracts.RecommendContracts.TopIcPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_know;
    }

    @Override
    protected void loadData() {
        super.loadData();
        ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcs(pageIndex);

    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this,false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
     finish();
            }
        });

        initList();
    }

    private void initList() {
        rec.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter starts with no data; showTopIcAnswer fills it.
        adapter = new AnswerKnowAdapter(R.layout.answer_know_rec_item, null,this);
        rec.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterl, View view1, int position) {
                // Assumes every adapter element is an AnswerKnowEntity.ListBean.
                AnswerKnowEntity.ListBean bean = (AnswerKnowEntity.ListBean) adapterl.getData().get(position);
                ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcDetail(bean.getArtId());
                url=bean.getUrl();

            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // The page number is advanced before the request, so showTopIcAnswer sees a page
                // above 1 and appends the result.
                pageIndex++;
                loadingMore = true;
                ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcs(pageIndex);
                // The loading indicator is stopped right after the request is issued, not when the
                // page arrives.
                finishLoading();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Clears any earlier no-more-data flag so load-more works again after a refresh.
                smartRefresh.setNoMoreData(false);
                pageIndex = 1;
                loadingMore = false;
                ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcs(pageIndex);
                finishLoading();
            }
        });
    }

    private void finishLoading() {
        // pageIndex 1 means a refresh was in progress; any higher page means a load-more.
        if (pageIndex == 1) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }
    @Override
    public void showTopIcAnswer(AnswerKnowEntity list) {
        loadingMore = false;
        if (null != list) {
            // Only state "1" updates the list; any other state leaves the current rows unchanged.
            if(list.getState().equals("1")) {
                if(pageIndex == 1){
                    adapter.setNewData(list.getList());
                }else {
                    adapter.addData(list.getList());
                    // A short appended page ends paging. Example: if page 3 returns 9 items, 9 <
                    // 15 marks no more data. Page 1 is never checked.
                    if (list.getList().size() < 15) {
                        smartRefresh.setNoMoreData(true);
                    }
                }
            }
        }


    }


    @Override
    public void showTopIcUser(AddUser addUser) {


    }

    @Override
    public void showTopIcKnowCount(UpdateKnowCount msg) {
        // The url comes from the most recently tapped item.
        Intent intent = new Intent();
        intent.putExtra("url",url);
        startActivity(AnswerWebActivity.class, intent);
    }

    @Override
    public void showTopIcAnswerBean(AnswerKnowBean answerWeb) {


    }

    @Override
    public void showTopIcError(String error) {
        // Undoes the failed page so the next load-more asks for it again. Example: a failed page 2
        // sets pageIndex back to 1, and the next load-more requests 2.
        if (loadingMore) {
            loadingMore = false;
            pageIndex--;
        }
        // When the device is offline, a network message replaces the server's error text.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(error);
        }
    }
    public ApiContracts.RecommendContracts.TopIcPresenter createPresenter() {
        return new AnswerKnowPresenter();
    }
}
