/*
 * Fills a sectioned recommendation list whose data lives in tagDataMap, a map shared by reference
 * with RecommendMainRecAdapter. Each resume stores the banner image and sends seven topic
 * searches. The presenter delivers each result to showTopicList, which files the list under a key
 * chosen from its tag and refreshes the adapter once the map holds eight entries. A failed state
 * or a showTopicResult call shows an error whose retry re-sends the same seven searches. The
 * adapter's banner is started in onResume and stopped in onPause.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.recommend.today.TopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.ui.uimodules.recommend.presenter.TopIcPresenter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendMainRecAdapter;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseLoadingFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendMainFragment extends BaseLoadingFragment implements ApiContracts.RecommendContracts.TopicSearchView {
    @BindView(R.id.recMainRec)
    RecyclerView recMainRec;
    private LinearLayoutManager layoutManager;

    /**
     * Keys are "banner" plus the seven search keys m, rs, cy, rj, gq, zc and xy. Values are raw
     * lists of drawable ids or DoubtBean items. Entries are overwritten but never removed, so the
     * size only grows, up to eight.
     */
    private Map<String, List> tagDataMap = new HashMap<>();
    private RecommendMainRecAdapter mainAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_main_rec;
    }

    @Override
    public ApiContracts.RecommendContracts.TopicSearchPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner list is rebuilt and put again on every resume, replacing the old entry, so it
        // counts only once toward the eight.
        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.drawable.bg_topic_dy);
        tagDataMap.put("banner", bannerList);
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("m");
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("rs");
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("cy");
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("rj");
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("gq");
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("zc");
        ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("xy");
        // The banner is started only when initView has already built the adapter.
        if (mainAdapter != null) {
            mainAdapter.startBanner();
        }
    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recMainRec.setLayoutManager(layoutManager);
        // The adapter receives the same map object, so later puts from showTopicList reach it on
        // the next notifyDataSetChanged.
        mainAdapter = new RecommendMainRecAdapter(getActivity(), tagDataMap);
        recMainRec.setAdapter(mainAdapter);
    }

    @Override
    public void showTopicList(TopIcListEntity doubtListBean) {
        // A state of "1" with a non-empty list is filed. A state of "1" with a null or empty list
        // is ignored and leaves the loading state as it is. Any other state shows the message with
        // a retry.
        if (doubtListBean.getState().equals("1")) {
            List<TopIcListEntity.DoubtBean> doubt = doubtListBean.getDoubt();
            if (doubt != null && doubt.size() > 0) {
                // Only the first item's tag is read, and the whole list is stored under the key
                // that tag maps to. A tag that matches no case and is not the year form is not
                // stored, so the map cannot reach eight in that round.
                String tag = doubt.get(0).getTag();
                switch (tag) {
                    case "学业":
                        tagDataMap.put("xy", doubt);
                        break;
                    case "人际":
                        tagDataMap.put("rj", doubt);
                        break;
                    case "财运":
                        tagDataMap.put("cy", doubt);
                        break;
                    case "人生":
                        tagDataMap.put("rs", doubt);
                        break;
                    case "情感":
                        tagDataMap.put("gq", doubt);
                        break;
                    case "职场":
                        tagDataMap.put("zc", doubt);
                        break;
                }
                // The "m" section is recognised by a fixed prefix followed by the current year. It
                // is checked after the switch because the year makes it impossible to write as a
                // constant case.
                if (tag.equals("你在" + DateUtil.getCurrentYear())) {
                    tagDataMap.put("m", doubt);
                }
                // Eight is "banner" plus the seven keys, so the first refresh waits for every
                // section. Entries are never removed, so after that each later result also
                // triggers a refresh.
                if (tagDataMap.size() == 8) {
                    mainAdapter.notifyDataSetChanged();
                }
                // hideLoading runs for every non-empty result with state "1", including results
                // that arrive before the map is full.
                hideLoading();
            }
        } else {
            // 网络异常重连
            showErrorDialog(doubtListBean.getMsg());
        }
    }

    @Override
    public void showTopic(TopIcEntity doubtListBean) {

    }

    @Override
    public void showTopicError(String error) {

    }

    @Override
    public void showTopicStatus(String status) {

    }

    @Override
    public void showTopicResult(String status) {
        // 网络异常重连
        showErrorDialog(status);
    }

    private void showErrorDialog(String tip) {
        showErrorWithRetry(tip, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The container is put back into its loading state before the seven searches are
                // sent again.
                showLoadingInContainer(2, recMainRec);
                ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("m");
                ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("rs");
                ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("cy");
                ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("rj");
                ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("gq");
                ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("zc");
                ((ApiContracts.RecommendContracts.TopicSearchPresenter) presenter).searchTopic("xy");
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mainAdapter != null) {
            mainAdapter.stopBanner();
        }
    }

    public ApiContracts.RecommendContracts.TopicSearchPresenter createPresenter() {
        return new TopIcPresenter();
    }
}
