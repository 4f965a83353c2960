/*
 * Loads the customer's liked topics on every resume and lets each row be opened or deleted.
 * showLikedTopIcs first empties the shared topics list. It then gives each returned topic an icon
 * chosen by its id prefix and appends it, ending the refresh and load-more indicators on every
 * path. A delete tap records selectedPosition and opens a confirmation popup that is created once
 * and reused. On confirm, the holder removes that entry locally, sends the topic id to the
 * presenter and refreshes the adapter.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Liked-topics screen; besides opening a topic, each row can be deleted after a confirmation
 * popup, which also sends loadTopIcComments (un-collect) for that topic.
 */
public class OwnLoveSayActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.TopIcDetailView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar_title)
    TextView txtTitleBar;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * popupUtil, clearDialogView and deleteHintViewHolder are created on the first
     * showDeleteDialog call and reused after that.
     */
    private PopupUtil popupUtil;
    private View clearDialogView;
    private DeleteHintViewHolder deleteHintViewHolder;
    private List<LikeTopIcListEntity.TopicListBean> topics = new ArrayList<>();
    private OwnLoveAdapter111 adapter;
    /**
     * Written by the delete listener and read by the confirm handler, so it indexes topics as they
     * were when the row was tapped.
     */
    private int selectedPosition;

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Moves the toolbar content below the status bar by replacing only the top padding.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        //头部
        txtTitleBar.setText("我喜欢的话题");
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new OwnLoveAdapter111(this, topics);
        rvList.setAdapter(adapter);
        // A delete tap only remembers the row and opens the dialog; nothing is removed until the
        // user confirms.
        adapter.setDeleteOnClickListener(new OwnLoveAdapter111.OwnLoveDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPosition = position;
                showDeleteDialog();
            }
        });
        adapter.setItemOnClickListener(new OwnLoveAdapter111.OwnLoveItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                LikeTopIcListEntity.TopicListBean topicListBean = topics.get(position);
                intent.putExtra("topicid", topicListBean.getTopicId());
                intent.putExtra("tioicname", topicListBean.getTopic());
                startActivity(AnswerQuesDetailActivity.class, intent);
            }
        });
    }


    @Override
    protected void onResume() {
        // Reloads every time the screen resumes, so showLikedTopIcs runs again after returning
        // from a topic.
        super.onResume();
        ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).loadTopIcDetailComments(UserUtil.getCustomerId());
    }

    @Override
    public ApiContracts.PrayContracts.TopIcDetailPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_love_say;
    }

    public ApiContracts.PrayContracts.TopIcDetailPresenter createPresenter() {
        return new MineLikedTopicPresenter();
    }

    @Override
    public void showTopIcDetail(TopIcDetailEntity topIcDetailEntity) {

    }

    @Override
    public void showLikedTopIcs(LikeTopIcListEntity entity) {
        // Emptying the list before looking at the response means a failed or empty result leaves
        // no stale rows behind.
        if (topics != null && topics.size() > 0) {
            topics.clear();
            adapter.notifyDataSetChanged();
        }
        // Success requires state "1"; anything else, or a null entity, shows a hint.
        if (entity != null && entity.getState().equals("1")) {
            if (entity != null && entity.getTopicList() != null && entity.getTopicList().size() == 0) {
                if (adapter.getItemCount() > 0) {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    smartRefresh.setNoMoreData(true);
                } else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有我喜欢话题记录哦~");
                }
                // Each branch of this method ends by stopping the refresh and load-more
                // indicators.
                finishRefreshing();
            } else {
                List<LikeTopIcListEntity.TopicListBean> topicsTemp = entity.getTopicList();
                if (entity != null && entity.getTopicList() != null && entity.getTopicList().size() == 0) {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有我喜欢话题记录哦~");
                    smartRefresh.setNoMoreData(true);
                } else {
                    // The adapter draws each row's icon from getDrawable(): set from the id's type
                    // prefix as MineLovetoFragment does.
                    for (LikeTopIcListEntity.TopicListBean t : topicsTemp) {
                        // Takes the first two characters of the id, so ids need at least two
                        // characters. For example, "zc01" gives "zc" and maps to ic_topic_zc,
                        // while an unlisted prefix falls through to ic_topic_2020.
                        String icon = t.getTopicId().substring(0, 2);
                        t.setDrawable(icon.equals("rs") ? R.drawable.ic_topic_rs : icon.equals("zc") ? R.drawable.ic_topic_zc
                                : icon.equals("gq") ? R.drawable.ic_topic_qg : icon.equals("cy") ? R.drawable.ic_topic_cy
                                : icon.equals("rj") ? R.drawable.ic_topic_rj : icon.equals("xy") ? R.drawable.ic_topic_xy : R.drawable.ic_topic_2020);
                    }
                    // The list was cleared at the top, so after this append it holds exactly this
                    // response's topics.
                    topics.addAll(topicsTemp);
                    adapter.notifyDataSetChanged();
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                }
                finishRefreshing();
            }
        } else {
            // A failed response shows the server's msg, while a null entity shows fixed text.
            if (entity != null) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText(entity.getMsg());
                finishRefreshing();
            } else {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("获取我喜欢话题记录失败~");
                finishRefreshing();
            }
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations of the SmartRefreshLayout.
     */
    private void finishRefreshing() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showTopIcResult(String result) {

    }

    @Override
    public void showTopIcError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showTopIcStatus(String errorMsg) {
        // While offline the fixed network toast is shown; otherwise the passed message is.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(errorMsg);
        }
    }

    /**
     * An inner, non-static class, so its click handler can use the activity's topics, adapter,
     * popupUtil, presenter and selectedPosition.
     */
    class DeleteHintViewHolder {
        @BindView(R.id.txt_show_type)
        TextView txtShowType;
        @BindView(R.id.txt_show_type_sure)
        TextView txtShowTypeSure;
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;
        @BindView(R.id.pin_dialog_sure)
        TextView pinDialogSure;


        DeleteHintViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The text is set only after binding, because txtShowType is null until ButterKnife
            // fills it.
            setHintText();
        }

        public void setHintText() {
            txtShowType.setText("确定要删除吗?");
        }

        @OnClick({R.id.pin_dialog_cancle, R.id.pin_dialog_sure, R.id.pin_dialog_layout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pin_dialog_cancle:
                // Cancel and a tap on the dialog's root both just dismiss the popup.
                case R.id.pin_dialog_layout:
                    popupUtil.dismiss(clearDialogView);
                    break;
                case R.id.pin_dialog_sure:
                    // Removes the row before the request is sent, and the returned bean supplies
                    // the topic id. For example, with 5 rows and selectedPosition 2, row 2 goes, 4
                    // rows remain and that topic's id is sent.
                    LikeTopIcListEntity.TopicListBean bean = topics.remove(selectedPosition);
                    ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).loadTopIcComments(UserUtil.getCustomerId(), bean.getTopicId());
                    adapter.notifyDataSetChanged();
                    popupUtil.dismiss(clearDialogView);
                    break;
            }
        }
    }

    private void showDeleteDialog() {
        // Inflated once with no parent and reused for later dialogs.
        if (clearDialogView == null) {
            clearDialogView = getLayoutInflater().inflate(R.layout.clear_dialog, null);
        }
        if (deleteHintViewHolder == null) {
            // The holder is created once for the single dialog view, so its click listeners are
            // bound only once.
            deleteHintViewHolder = new DeleteHintViewHolder(clearDialogView);
        }
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        // A popup is created around the reused view each time the dialog is shown.
        popupUtil.createPopup(clearDialogView)
                .showAt(clearDialogView);
    }
}
