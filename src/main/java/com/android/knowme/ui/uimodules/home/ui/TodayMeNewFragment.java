/*
 * Shows today's five fortune ratings for the current customer as a vertical list. Each time the
 * fragment resumes it asks an EntropyPresenter to load entropy data for UserUtil.getCustomerId(),
 * and the presenter answers through the EntropyView callbacks. showEntropyDetail turns an accepted
 * record into five AnalyzeEntity rows and swaps them into the adapter. showEntropyStatus reports a
 * status message as a toast.
 */
package com.android.knowme.ui.uimodules.home.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.home.GetEntropyContentBean;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.AnalyzeEntity;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendAnalyzeAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.EntropyPresenter;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.utils.system.SystemFacade;

import java.util.ArrayList;
import java.util.List;

//今日运势: the five fortunes of today's entropy record (entropy/getEntropyDetails)
public class TodayMeNewFragment extends BaseMvpFragment<ApiContracts.RecommendContracts.EntropyPresenter>
        implements ApiContracts.RecommendContracts.EntropyView {

    /**
     * Created in initView and written by showEntropyDetail, so a detail callback relies on
     * initView having already run.
     */
    private RecommendAnalyzeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today_me_new;
    }

    @Override
    public ApiContracts.RecommendContracts.EntropyPresenter createPresenter() {
        return new EntropyPresenter();
    }

    @Override
    public ApiContracts.RecommendContracts.EntropyPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {
        RecyclerView rvList = rootView.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data, so the list stays empty until the first accepted detail arrives
        // through setNewData.
        adapter = new RecommendAnalyzeAdapter(R.layout.recommend_analyze_item, null);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first display, so coming back to this screen
        // refreshes the ratings.
        presenter.loadEntropy(UserUtil.getCustomerId());
    }

    @Override
    public void showEntropyDetail(EntropyDetailEntity data) {
        // Only a non-null response whose state is the string "1" and that carries a record is
        // shown. Otherwise the method returns and the list keeps whatever it showed before.
        // "1".equals also copes with a null state.
        if (data == null || !"1".equals(data.getState()) || data.getEntropyRecord() == null) {
            return;
        }
        EntropyDetailEntity.EntropyRecordBean r = data.getEntropyRecord();
        List<AnalyzeEntity> list = new ArrayList<>();
        // The row order is fixed: wealth, career, love, social, health. Each row pairs a record's
        // text ("Means") field with its numeric field of the same topic.
        list.add(item("今日财运运势", r.getFortunesMeans(), r.getFortunes()));
        list.add(item("今日事业运势", r.getCauseMeans(), r.getCause()));
        list.add(item("今日爱情运势", r.getEmotionMeans(), r.getEmotion()));
        list.add(item("今日人际运势", r.getFriendMeans(), r.getFriend()));
        list.add(item("今日健康运势", r.getHealthMeans(), r.getHealth()));
        adapter.setNewData(list);
    }

    /**
     * Builds one row. The int score becomes text by concatenation, so 85 gives "85" and 0 gives
     * "0". A null means string is passed on unchanged as the content.
     */
    private static AnalyzeEntity item(String title, String means, int score) {
        AnalyzeEntity e = new AnalyzeEntity();
        e.setTitle(title);
        e.setContent(means);
        e.setScore("" + score);
        return e;
    }

    @Override
    public void showEntropyStatus(String s) {
        // The connectivity check decides the toast: with no network the fixed connection-failure
        // message replaces s, and otherwise s itself is shown.
        if (!SystemFacade.isOnInternet(getActivity())) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(s);
        }
    }

    @Override
    public void showEntropyError(String s) {
    }

    @Override
    public void showEntropyList(EntropyListEntity data) {
    }

    @Override
    public void showEntropyContent(GetEntropyContentBean data) {
    }

    @Override
    public void showEntropyUser(AddUser data) {
    }

    @Override
    public void showEntropyUserAlt(AddUser data) {
    }
}
