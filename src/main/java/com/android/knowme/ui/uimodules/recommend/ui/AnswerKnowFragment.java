/*
 * Shows a paged list of articles, with banners above them, that a presenter fills through the
 * TopIcView callbacks. loadData asks for the current page, which starts at 1, and the load-more
 * listener raises page and asks again. showTopIcAnswer replaces the rows for page 1 and appends
 * them for later pages. A row click asks the presenter for detail and saves the row's url, which
 * showTopIcKnowCount then opens in AnswerWebActivity. A like click saves the row index and sends
 * "add" or "del"; showTopIcUser then flips that row's state.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.mine.AnswerKnowBean;
import com.android.knowme.data.entity.recommend.today.AnswerKnowEntity;
import com.android.knowme.data.entity.recommend.today.UpdateKnowCount;
import com.android.knowme.ui.uimodules.recommend.presenter.AnswerKnowPresenter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendKnowAdapter;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AnswerKnowFragment extends BaseMvpFragment
        implements ApiContracts.RecommendContracts.TopIcView {

    @BindView(R.id.answerKnowRec)
    RecyclerView rec;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page sent to loadTopIcs; while it is 1, a reply replaces the rows instead of
     * appending them.
     */
    private int page = 1;
    /**
     * True from a load-more request until its reply or error, so showTopIcError knows whether to
     * undo page++.
     */
    private boolean loadingMore;
    /**
     * These two lists are handed to the adapter in setupViews and are only changed in place with
     * clear and addAll, never reassigned, so notifyDataSetChanged shows their new contents.
     */
    private List<AnswerKnowEntity.BannerBean> bannerList = new ArrayList<>();
    private List<AnswerKnowEntity.ListBean> listItems = new ArrayList<>();
    private RecommendKnowAdapter adapter;
    /**
     * Set by a row click and read when showTopIcKnowCount arrives; a second click before that
     * reply replaces it.
     */
    private String url;
    /**
     * Index of the last row whose like button was pressed, read by showTopIcUser to know which
     * state to flip.
     */
    private int position;


    @Override
    public ApiContracts.RecommendContracts.TopIcPresenter getPresenter() {
        // Builds a new presenter through createPresenter on every call.
        return createPresenter();
    }

    public ApiContracts.RecommendContracts.TopIcPresenter createPresenter() {
        return new AnswerKnowPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_know;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    @Override
    protected void loadData() {
        ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcs(page);
    }

    private void setupViews() {
        rec.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendKnowAdapter(getActivity(), listItems, bannerList);
        rec.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecommendKnowAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                //查看详情，更新查看的次数
                AnswerKnowEntity.ListBean listBean = listItems.get(pos);
                ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcDetail(listBean.getArtId());
                // Saved so showTopIcKnowCount can open this row's page once the detail request
                // answers.
                url = listBean.getUrl();

                // The view count is raised on screen at click time, without waiting for the server
                // reply.
                listBean.setTotalview(listBean.getTotalview() + 1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onBannerClick(int pos) {
                //点击进入页面
                AnswerKnowEntity.BannerBean bannerBean = bannerList.get(pos);
                Intent intent = new Intent();
                intent.putExtra("url", bannerBean.getUrl());
                startActivity(AnswerWebActivity.class, intent);
            }
        });
        adapter.setOnLikeItemClickListener(new RecommendKnowAdapter.LikeClickListener() {
            @Override
            public void onLikeClick(int pos) {
                position = pos;
                AnswerKnowEntity.ListBean listBean = listItems.get(pos);
                // State "0" sends "add" and "1" sends "del"; any other state sends nothing.
                if (listBean.getState().equals("0")) {
                    ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).searchTopIc(UserUtil.getCustomerId(), listBean.getArtId(), "add");
                } else if (listBean.getState().equals("1")) {
                    ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).searchTopIc(UserUtil.getCustomerId(), listBean.getArtId(), "del");
                }

            }
        });

        // Pull to refresh is off, so only load more is reachable; page grows with it and steps
        // back when it fails.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableAutoLoadMore(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadingMore = true;
                ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcs(page);
                // Called right after the request is issued rather than in showTopIcAnswer; page is
                // at least 2 here, so it ends the load-more footer.
                finishRefreshing();
            }
        });
    }

    private void finishRefreshing() {
        // Page 1 ends the refresh indicator and any higher page ends the load-more footer.
        if (page == 1)
            smartRefresh.finishRefresh();
        else smartRefresh.finishLoadMore();
    }

    @Override
    public void showTopIcAnswer(AnswerKnowEntity answerKnowEntity) {
        // Clearing the flag on any reply keeps a later error from stepping page back a second
        // time.
        loadingMore = false;
        if (answerKnowEntity != null) {
            // Only replies whose state is "1" change the lists; any other reply leaves them as
            // they were.
            if (answerKnowEntity.getState().equals("1")) {
                // Banners are replaced on every accepted reply, including replies for pages after
                // the first.
                bannerList.clear();
                List<AnswerKnowEntity.BannerBean> banner = answerKnowEntity.getBanner();
                if (banner != null && banner.size() > 0)
                    bannerList.addAll(banner);
                List<AnswerKnowEntity.ListBean> list = answerKnowEntity.getList();
                if (page == 1) {
                    listItems.clear();
                    listItems.addAll(list);
                } else {
                    listItems.addAll(list);
                    // Example: page 3 returning 9 rows appends them and, since 9 < 15, turns off
                    // further loading; page 1 never sets this.
                    if (answerKnowEntity.getList().size() < 15) {
                        smartRefresh.setNoMoreData(true);
                    }
                }

                // The adapter is notified when rows or banners are present; with no banners every
                // row is an item.
                if (listItems.size() > 0 || bannerList.size() > 0) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showTopIcKnowCount(UpdateKnowCount updateKnowCount) {
        // The reply body is unused; the reply only triggers opening the url saved by the last row
        // click.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        startActivity(AnswerWebActivity.class, intent);
    }

    @Override
    public void showTopIcUser(AddUser addUser) {

        showToast(addUser.getMsg());
        // Toggles "1" to "0" and "0" to "1" to match the "del" or "add" that was sent for this
        // row.
        if (listItems.get(position).getState().equals("1")) {
            listItems.get(position).setState("0");
        } else if (listItems.get(position).getState().equals("0")) {
            listItems.get(position).setState("1");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTopIcAnswerBean(AnswerKnowBean answerKnowBean) {
    }

    @Override
    public void showTopIcError(String message) {
        // Only a failed load-more undoes its page increment; for example, a failed request for
        // page 2 returns page to 1, while a failed first load leaves page at 1.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        // When the device is offline, a fixed network message replaces the server message.
        if (!SystemFacade.isOnInternet(getContext())) {
            showToast("网络连接失败,请确认网络状态!");
        } else
            showToast(message);
    }
}
