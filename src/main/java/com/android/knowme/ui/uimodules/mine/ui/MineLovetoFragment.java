/*
 * Shows the liked topics for the customer id from UserUtil in a pull-to-refresh list and lets the
 * user remove one through a confirmation popup. On each resume the presenter is asked for the
 * topics, and the reply arrives in showLikedTopIcs. That method empties topicList, gives each
 * topic an icon based on its id prefix, refills the list and shows or hides the hint image and
 * text. Tapping a row opens AnswerQuesRecActivity with the row position. Tapping a row's delete
 * control stores deletePosition and opens the popup, whose confirm button removes that row and
 * passes its topic id to the presenter. The adapter holds the same topicList instance, so every
 * change to the list is followed by notifyDataSetChanged.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MineLovetoFragment extends BaseMvpFragment implements ApiContracts.PrayContracts.TopIcDetailView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Shared with the adapter by reference, so the rows on screen change only through this list.
     */
    private List<LikeTopIcListEntity.TopicListBean> topicList = new ArrayList<>();
    private OwnLoveAdapter111 adapter;
    private View deleteDialogView;
    private PopupUtil popupUtil;
    private DeleteHintViewHolder deleteHintViewHolder;
    /**
     * Written by the adapter's delete callback before the popup opens, and read later when confirm
     * is tapped.
     */
    private int deletePosition;

    @Override
    public ApiContracts.PrayContracts.TopIcDetailPresenter getPresenter() {
        // Each call builds a new MineLikedTopicPresenter through createPresenter.
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_love_topic;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        //启用下拉刷新，关闭上拉加载
        smartRefresh.setEnableRefresh(true);
        // Only pull-to-refresh stays on, because each response replaces the whole list and there
        // are no pages to append.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableAutoLoadMore(false);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives topicList itself rather than a copy, which is why the later
        // in-place edits show up in the list.
        adapter = new OwnLoveAdapter111(getActivity(), topicList);
        rvList.setAdapter(adapter);
        adapter.setDeleteOnClickListener(new OwnLoveAdapter111.OwnLoveDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position is kept in a field because the popup's confirm handler runs later
                // and has no other way to get it.
                deletePosition = position;
                showDeleteDialog();
            }
        });
        adapter.setItemOnClickListener(new OwnLoveAdapter111.OwnLoveItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                startActivity(AnswerQuesRecActivity.class, intent);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloading on every resume keeps the list current after returning from
        // AnswerQuesRecActivity or after a deletion.
        super.onResume();
        ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).loadTopIcDetailComments(UserUtil.getCustomerId());
    }


    @Override
    public void showTopIcResult(String result) {
    }

    public ApiContracts.PrayContracts.TopIcDetailPresenter createPresenter() {
        return new MineLikedTopicPresenter();
    }

    @Override
    public void showLikedTopIcs(LikeTopIcListEntity entity) {
        // Existing rows are cleared first, so every branch below starts from an empty list and a
        // response never adds to stale rows.
        if (topicList != null && topicList.size() > 0) {
            topicList.clear();
            adapter.notifyDataSetChanged();
        }
        // A state of "1" marks success. A null entity shows a fixed failure text, and any other
        // state shows the entity's own message.
        if (entity == null || !entity.getState().equals("1")) {
            if (entity != null) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText(entity.getMsg());
                // The refresh is stopped in every outcome, so the spinner cannot stay visible
                // after a reply.
                stopRefreshing();
            } else {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("获取我喜欢话题记录失败~");
                stopRefreshing();
            }
        } else {
            //判断是否为空
            if (entity == null || entity.getTopicList() == null || entity.getTopicList().size() != 0) {
                List<LikeTopIcListEntity.TopicListBean> pray = entity.getTopicList();
                if (entity == null || entity.getTopicList() == null || entity.getTopicList().size() != 0) {
                    // Each topic gets a drawable chosen by the first two characters of its
                    // topicId. For example, an id starting "zc" gets ic_topic_zc, and any prefix
                    // not listed falls back to ic_topic_2020. substring needs the id to be at
                    // least two characters long.
                    for (int i = 0; i < pray.size(); i++) {
                        String icon = pray.get(i).getTopicId().substring(0, 2);
                        if (icon.equals("rs")) {
                            pray.get(i).setDrawable(R.drawable.ic_topic_rs);
                        } else if (icon.equals("zc")) {
                            pray.get(i).setDrawable(R.drawable.ic_topic_zc);
                        } else if (icon.equals("gq")) {
                            pray.get(i).setDrawable(R.drawable.ic_topic_qg);
                        } else if (icon.equals("cy")) {
                            pray.get(i).setDrawable(R.drawable.ic_topic_cy);
                        } else if (icon.equals("rj")) {
                            pray.get(i).setDrawable(R.drawable.ic_topic_rj);
                        } else if (icon.equals("xy")) {
                            pray.get(i).setDrawable(R.drawable.ic_topic_xy);
                        } else {
                            pray.get(i).setDrawable(R.drawable.ic_topic_2020);
                        }
                    }
                    // The icons are set before the rows are copied into the shared list, so the
                    // adapter's first redraw already has them.
                    topicList.addAll(pray);
                    adapter.notifyDataSetChanged();
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                } else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有我喜欢话题记录哦~");
                    // Tells the refresh layout that nothing more will load for this empty result.
                    smartRefresh.setNoMoreData(true);
                }
                stopRefreshing();
            } else {
                // The list was cleared and the adapter notified above, so getItemCount reports the
                // rows currently held.
                if (adapter.getItemCount() > 0) {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    smartRefresh.setNoMoreData(true);
                } else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有我喜欢话题记录哦~");
                }
                stopRefreshing();
            }
        }
    }

    /**
     * Ends both the refresh and the load-more animations, so the layout returns to idle whichever
     * one was running.
     */
    private void stopRefreshing() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showTopIcError(String msg) {
        // Presenter errors are only shown as a toast, and the list and hint are left unchanged.
        showToast(msg);
    }

    @Override
    public void showTopIcDetail(TopIcDetailEntity entity) {
    }

    @Override
    public void showTopIcStatus(String msg) {
        // Connectivity is checked first, so when offline a fixed network message replaces whatever
        // msg the presenter sent.
        if (!SystemFacade.isOnInternet(getContext())) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    /**
     * An inner class so that it can use the fragment's popupUtil, deleteDialogView, topicList,
     * deletePosition and presenter. showDeleteDialog creates one instance and reuses it for every
     * deletion.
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
            // Binding fills the four TextView fields and sets the click listeners. setHintText
            // must run after it, because txtShowType is null until then.
            ButterKnife.bind(this, view);
            setHintText();
        }

        public void setHintText() {
            txtShowType.setText("确定要删除吗?");
        }

        @OnClick({R.id.pin_dialog_cancle, R.id.pin_dialog_sure, R.id.pin_dialog_layout})
        public void onClick(View view) {
            switch (view.getId()) {
                // Tapping the outer layout outside the buttons closes the popup, the same as
                // cancel.
                case R.id.pin_dialog_layout:
                    //关闭弹窗
                    popupUtil.dismiss(deleteDialogView);
                    break;
                case R.id.pin_dialog_cancle:
                    popupUtil.dismiss(deleteDialogView);
                    break;
                // The row at deletePosition is removed from topicList before the removed topic's
                // id is passed to the presenter's loadTopIcComments, so the row disappears at once
                // whatever the reply. The next onResume reload then shows the presenter's data
                // again.
                case R.id.pin_dialog_sure:
                    //传递信息删除记录
                    LikeTopIcListEntity.TopicListBean bean = topicList.remove(deletePosition);
                    ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).loadTopIcComments(UserUtil.getCustomerId(), bean.getTopicId());
                    adapter.notifyDataSetChanged();
                    popupUtil.dismiss(deleteDialogView);
                    break;
            }
        }
    }

    /**
     * The dialog view, its holder and PopupUtil are created on first use and then reused, so the
     * holder's bindings stay attached to the same view each time.
     */
    private void showDeleteDialog() {
        if (deleteDialogView == null) {
            deleteDialogView = getLayoutInflater().inflate(R.layout.clear_dialog, null);
        }
        if (deleteHintViewHolder == null) {
            deleteHintViewHolder = new DeleteHintViewHolder(deleteDialogView);
        }
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        // A popup is built from the same reused view on every call and shown anchored at that
        // view.
        popupUtil.createPopup(deleteDialogView).showAt(deleteDialogView);
    }
}
