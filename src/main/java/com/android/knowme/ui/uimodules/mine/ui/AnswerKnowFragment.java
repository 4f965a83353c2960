/*
 * Lists the current customer's collected answer articles in pages, lets the user open one or
 * toggle its collected state, and loads further pages on demand. The presenter is asked for pages
 * by customer id and pageIndex, and it answers through the TopIcView callbacks.
 * showTopIcAnswerBean fills or extends collectBeans, showTopIcKnowCount opens the article,
 * showTopIcUser flips the tapped item's state, and showTopIcError undoes a failed page step. The
 * adapter reads collectBeans directly, so each change to that list is followed by
 * notifyDataSetChanged. clickedPosition and articleUrl carry the tapped item from the click to the
 * callback that answers it.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.android.knowme.ui.uimodules.mine.adapter.MineKnowAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.AnswerKnowPresenter;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerWebActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AnswerKnowFragment extends BaseMvpFragment implements ApiContracts.RecommendContracts.TopIcView {

    @BindView(R.id.answerKnowRec)
    RecyclerView rec;
    @BindView(R.id.iv_hint_image)
    ImageView iv_hint_image;
    @BindView(R.id.tv_hint_content)
    TextView tv_hint_content;

    private MineKnowAdapter adapter;

    /**
     * Page to request. It starts at 1, is raised before each load-more request and is lowered
     * again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * True only between a load-more request and its answer, so an error knows whether to roll back
     * pageIndex.
     */
    private boolean loadingMore;
    /**
     * Shared with the adapter by reference. The fragment changes it and the adapter reads it.
     */
    private List<AnswerKnowBean.CollectBean> collectBeans = new ArrayList<>();
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    public ApiContracts.RecommendContracts.TopIcPresenter getPresenter() {
        // Each call builds a new AnswerKnowPresenter through createPresenter.
        return createPresenter();
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    /**
     * Requests the page at pageIndex, which is still 1 unless a load-more has run.
     */
    @Override
    protected void loadData() {
        ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcPage(UserUtil.getCustomerId(), pageIndex);
    }

    /**
     * Index of the last item whose like control was tapped. showTopIcUser reads it to know which
     * item to flip.
     */
    private int clickedPosition;
    /**
     * URL of the last item tapped. showTopIcKnowCount reads it when opening AnswerWebActivity.
     */
    private String articleUrl;

    private void initRecycler() {
        rec.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MineKnowAdapter(getActivity(), collectBeans);
        rec.setAdapter(adapter);

        adapter.setOnItemClickListener(new MineKnowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Asks the presenter for the article detail. The article page opens only when
                // showTopIcKnowCount answers.
                AnswerKnowBean.CollectBean collectBean = collectBeans.get(position);
                ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcDetail(collectBean.getArt_id());
                articleUrl = collectBean.getUrl();
                // The view count is raised locally at once, so 41 becomes 42, without waiting for
                // the server.
                collectBean.setTotalview(collectBean.getTotalview() + 1);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnLikeItemClickListener(new MineKnowAdapter.OnLikeItemClickListener() {
            @Override
            public void onLikeClick(int position) {
                clickedPosition = position;
                AnswerKnowBean.CollectBean collectBean = collectBeans.get(position);
                // State 0 sends an "add" request and state 1 sends a "del" request; any other
                // state sends nothing. The item's state changes only when showTopIcUser answers.
                if (collectBean.getState() == 0) {
                    ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).searchTopIc(UserUtil.getCustomerId(), collectBean.getArt_id(), "add");
                } else if (collectBean.getState() == 1) {
                    ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).searchTopIc(UserUtil.getCustomerId(), collectBean.getArt_id(), "del");
                }
            }
        });


        //        上拉加载下拉刷新设置
        smartRefresh.setEnableRefresh(false);
        // Pull-to-refresh is off, and load-more does not start on its own when the list reaches
        // its end.
        smartRefresh.setEnableAutoLoadMore(false);
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is raised before the request so that it names the page being fetched.
                // loadingMore lets showTopIcError undo the step.
                pageIndex += 1;
                loadingMore = true;
                ((ApiContracts.RecommendContracts.TopIcPresenter) presenter).loadTopIcPage(UserUtil.getCustomerId(), pageIndex);
                // Ends the load-more indicator right after the request is sent, without waiting
                // for the answer. pageIndex is at least 2 here, so finishLoadMore runs.
                finishRefreshOrLoad();
            }
        });
    }

    private void finishRefreshOrLoad() {
        // A pageIndex of 1 means a refresh, and any other value means a load-more.
        if (pageIndex == 1) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }


    @Override
    public void showTopIcAnswer(AnswerKnowEntity answerKnowBean) {

    }

    @Override
    public void showTopIcAnswerBean(AnswerKnowBean bean) {
        // Cleared before the null check, so even a null answer ends the load-more state.
        loadingMore = false;
        if (bean == null) {
            return;
        }
        // Only state "1" is handled. Any other state leaves the list and the hints as they are.
        if (bean.getState().equals("1")) {
            List<AnswerKnowBean.CollectBean> collect = bean.getCollect();
            if (collect != null && collect.size() > 0) {
                // A non-empty answer hides the empty hint.
                iv_hint_image.setVisibility(View.GONE);
                tv_hint_content.setVisibility(View.GONE);

                // Page 1 replaces the whole list, and later pages append to it.
                if (pageIndex == 1) {
                    collectBeans.clear();
                    collectBeans.addAll(collect);
                } else {
                    collectBeans.addAll(collect);
                    // A later page with fewer than 15 items, such as 9, is taken as the last one,
                    // and load-more is turned off.
                    if (bean.getCollect().size() < 15) {
                        smartRefresh.setNoMoreData(true);
                    }
                }

                if (collectBeans.size() > 0) {
                    adapter.notifyDataSetChanged();
                }

            } else if (pageIndex > 1) {
                // An empty later page means the end was reached. The items already shown stay in
                // place.
                smartRefresh.setNoMoreData(true);
            } else {
                // An empty first page hides the list and shows the empty hint.
                rec.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.GONE);
                iv_hint_image.setVisibility(View.VISIBLE);
                tv_hint_content.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTopIcKnowCount(UpdateKnowCount count) {
        // The count update opens the tapped article's page, using the URL kept in articleUrl.
        Intent intent = new Intent();
        intent.putExtra("url", articleUrl);
        startActivity(AnswerWebActivity.class, intent);
    }

    @Override
    public void showTopIcUser(AddUser user) {
        // Shows the server message, then flips the state of the item at clickedPosition between 0
        // and 1. Other values stay unchanged.
        showToast((CharSequence) user.getMsg());
        if (collectBeans.get(clickedPosition).getState() == 1) {
            collectBeans.get(clickedPosition).setState(0);
        } else if (collectBeans.get(clickedPosition).getState() == 0) {
            collectBeans.get(clickedPosition).setState(1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTopIcError(String msg) {
        // A failed load-more steps pageIndex back, for example from 3 to 2, so the next pull asks
        // for the same page again.
        if (loadingMore) {
            loadingMore = false;
            pageIndex--;
        }
        // When the device has no connection, a fixed network message is shown instead of the
        // server message.
        if (!SystemFacade.isOnInternet(getContext())) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    public ApiContracts.RecommendContracts.TopIcPresenter createPresenter() {
        return new AnswerKnowPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_know;
    }


}
