/*
 * Shows the current customer's liked topics as a list, with no delete action. Each time the screen
 * resumes, the presenter from createPresenter is asked to load topics for
 * UserUtil.getCustomerId(), and it reports back through showLikedTopIcs. That callback toggles the
 * empty or error hint views and swaps the shared topics list that the adapter draws from. Tapping
 * a row opens AnswerQuesDetailActivity for that topic. The view fields are filled in by
 * OwnHistoryActivity_ViewBinding.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.ui.uimodules.mine.presenter.MineLikedTopicPresenter;
import com.android.knowme.ui.uimodules.mine.adapter.OwnLoveAdapter111;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesDetailActivity;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.d.lib.xrv.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OwnHistoryActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.TopIcDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    LRecyclerView rvList;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Backing list handed to the adapter by reference; showLikedTopIcs refills it with each
     * non-empty result, so the adapter's item count stays at whatever this list holds.
     */
    private List<LikeTopIcListEntity.TopicListBean> topics = new ArrayList<>();
    /**
     * Stays null until initRecyclerView runs, and showLikedTopIcs calls adapter.getItemCount(), so
     * the list must be set up before any presenter callback arrives.
     */
    private OwnLoveAdapter111 adapter;

    @Override
    protected void initListeners() {
        super.initListeners();
        // The toolbar's navigation icon just closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Keeps the left, right and bottom padding but replaces the top padding with
        // SystemUtils.getStateBar2, so the toolbar content starts below the status bar area.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets the same list instance as topics, so clearing and refilling topics and
        // then calling notifyDataSetChanged is how the rows are refreshed.
        adapter = new OwnLoveAdapter111(this, topics);
        rvList.setAdapter(adapter);
        adapter.setItemOnClickListener(new OwnLoveAdapter111.OwnLoveItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The adapter position indexes topics directly, so it must fall within the list's
                // current size.
                LikeTopIcListEntity.TopicListBean topicListBean = topics.get(position);
                // The extra keys are used exactly as spelled; a screen reading them must use the
                // same strings.
                intent.putExtra("topicid", topicListBean.getTopicId());
                intent.putExtra("tioicname", topicListBean.getTopic());
                startActivity(AnswerQuesDetailActivity.class, intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means the list is fetched again after returning from the
        // detail screen.
        super.onResume();
        ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).loadTopIcDetailComments(UserUtil.getCustomerId());
    }

    @Override
    public ApiContracts.PrayContracts.TopIcDetailPresenter getPresenter() {
        // Each call builds a new MineLikedTopicPresenter through createPresenter.
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_history;
    }

    public ApiContracts.PrayContracts.TopIcDetailPresenter createPresenter() {
        return new MineLikedTopicPresenter();
    }

    @Override
    public void showTopIcDetail(TopIcDetailEntity topIcDetailEntity) {

    }

    @Override
    public void showLikedTopIcs(LikeTopIcListEntity entity) {
        // Only state "1" counts as success; a null entity or any other state goes to the hint
        // branch at the bottom.
        if (entity != null && entity.getState().equals("1")) {
            if (entity != null && entity.getTopicList() != null && entity.getTopicList().size() == 0) {
                // On an empty success, rows from an earlier load are kept. For example, if an
                // earlier load showed 3 topics and this one returns 0, the 3 rows stay, the hint
                // stays hidden and no more data is flagged. With no rows, the empty hint is shown.
                if (adapter.getItemCount() > 0){
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    smartRefresh.setNoMoreData(true);
                }else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有收藏话题记录哦~");
                }
            } else {
                // This repeats the outer test and is reached only when the outer test failed, so
                // for a non-empty or null list the else branch runs, hides the hint and shows
                // any returned topics.
                if (entity != null && entity.getTopicList() != null && entity.getTopicList().size() == 0) {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有收藏话题记录哦~");
                    smartRefresh.setNoMoreData(true);
                } else {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    // A null topic list reaches here too; the hint is hidden, but the current rows
                    // are left untouched.
                    if (entity.getTopicList() != null) {
                        // The list is cleared before adding, so results replace rather than
                        // append: with 3 old rows and 2 new topics, 2 rows remain.
                        topics.clear();
                        topics.addAll(entity.getTopicList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // A failed response with an entity shows the server's message; a null entity shows
            // fixed text.
            if (entity != null) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText(entity.getMsg());
            } else {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("没有收藏话题记录失败~");
            }
        }
    }

    @Override
    public void showTopIcResult(String result) {

    }

    @Override
    public void showTopIcError(String errorMsg) {
        showToast("取消成功");
    }

    @Override
    public void showTopIcStatus(String errorMsg) {
        // Connectivity is checked first, so while offline the fixed network toast replaces the
        // passed message.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(errorMsg);
        }
    }
}
