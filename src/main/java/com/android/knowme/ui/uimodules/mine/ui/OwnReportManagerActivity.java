/*
 * Shows the current user's relatives as a paged list and lets the user delete one through a
 * confirmation popup. Pull-to-refresh and load-more both set pageIndex and call loadReports, which
 * asks the presenter for that page. The presenter answers through showRelations on success or
 * showFollowResult on failure, and both stop the matching indicator via finishRefreshing.
 * customerRelations is shared with the adapter, so in-place changes followed by
 * notifyDataSetChanged redraw the list. A delete tap stores the row in position, which the popup's
 * holder then reads to fill its text and to send the chosen entry's id to the presenter.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.UserRelationEntity;
import com.android.knowme.ui.uimodules.mine.adapter.OwnReportManagerAdapter111;
import com.android.knowme.ui.uimodules.mine.presenter.RelationPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OwnReportManagerActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.RelationView {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private OwnReportManagerAdapter111 adapter;


    /**
     * Page number sent with each request; it starts at 1 and returns to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more request is outstanding, so showFollowResult knows whether to undo the
     * page increment.
     */
    private boolean loadingMore;

    @BindView(R.id.toolbar_title)
    TextView mTxtTitleBar;

    @Override
    public ApiContracts.PrayContracts.RelationPresenter getPresenter() {
        // A new RelationPresenter is built on every call rather than a cached one being returned.
        return createPresenter();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is made, and showFollowResult steps it back
                // if that request fails.
                pageIndex++;
                loadingMore = true;
                loadReports();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadingMore = false;
                // Clears the no-more-data state that an empty later page sets, so load-more works
                // again after a refresh.
                smartRefresh.setNoMoreData(false);
                loadReports();
            }
        });
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Pads the toolbar's top by the value from SystemUtils.getStateBar2 and keeps its other
        // padding unchanged.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        setupRecyclerView();
        mTxtTitleBar.setText("我的亲友");
    }

    @Override
    protected void loadData() {
        loadReports();
    }

    /**
     * Requests the page in pageIndex for the logged-in customer; the reply arrives later through
     * showRelations or showFollowResult.
     */
    private void loadReports() {
        ((ApiContracts.PrayContracts.RelationPresenter) presenter).followUser(UserUtil.getCustomerId(), "1", pageIndex);
    }

    private void setupRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets the same list object, so customerRelations must be changed in place and
        // never replaced.
        adapter = new OwnReportManagerAdapter111(this, customerRelations);
        rvList.setAdapter(adapter);
        adapter.setDeleteOnClickListener(new OwnReportManagerAdapter111.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // The tapped index goes into the activity field position, where the popup's
                // bindData and onClick read it later.
                OwnReportManagerActivity.this.position = position;
                showDeletePopup();
            }
        });
    }


    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    private List<UserRelationEntity.CustomerRelationBean> customerRelations = new ArrayList<>();

    public ApiContracts.PrayContracts.RelationPresenter createPresenter() {
        return new RelationPresenter();
    }

    @Override
    public void showRelations(UserRelationEntity userRelation) {
        // Any reply ends the load-more that is in progress.
        loadingMore = false;
        // Only a state of "1" counts as success. Any other state shows the reply's own message, or
        // a fixed failure text when the reply is null.
        if (userRelation != null && userRelation.getState().equals("1")) {
            if (userRelation != null && userRelation.getCustomerRelation() != null && userRelation.getCustomerRelation().size() == 0) {
//                没有更多数据
                if (adapter.getItemCount() > 0) {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    smartRefresh.setNoMoreData(true);
                } else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有其他人的报告记录哦~");
                }
                finishRefreshing();
            } else {
                finishRefreshing();
                if (userRelation != null && userRelation.getCustomerRelation() != null && userRelation.getCustomerRelation().size() == 0) {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有其他人的报告记录哦~");
                    smartRefresh.setNoMoreData(true);
                } else {
                    List<UserRelationEntity.CustomerRelationBean> customerRelation = userRelation.getCustomerRelation();
                    // Page 1 replaces the whole list; later pages are appended to it.
                    if (pageIndex == 1) {
                        customerRelations.clear();
                    }
                    // For example, page 2 with 10 rows added to 10 from page 1 leaves 20 rows.
                    customerRelations.addAll(customerRelation);
                    adapter.notifyDataSetChanged();
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                }
            }

        } else {
            if (userRelation != null) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText(userRelation.getMsg());
                finishRefreshing();
            } else {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("获取其他人的报告记录失败~");
                finishRefreshing();
            }
        }
    }

    /**
     * Stops whichever indicator started the request: page 1 comes from refresh and any higher page
     * from load-more, so pageIndex 3 ends with finishLoadMore.
     */
    private void finishRefreshing() {
        if (pageIndex == 1) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }


    @Override
    public void showRelationError(String s) {
        showToast(s);
        // Shows the message, then drops the row at the stored position, which is the one last
        // picked in the delete popup.
        customerRelations.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFollowResult(String msg) {
        // Runs before the page is stepped back, so the indicator chosen matches the page that
        // failed.
        finishRefreshing();
        if (loadingMore) {
            loadingMore = false;
            // Undoes the increment from onLoadMore. For example, a failed page 3 returns pageIndex
            // to 2, so the next load-more asks for page 3 again.
            pageIndex--;
        }
        // The toast reports the connection problem when the device is offline and shows the
        // presenter's message otherwise.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    private PopupUtil popupUtil;
    private View popupView;
    private DeleteHintViewHolder deleteHintViewHolder;

    private void showDeletePopup() {
        // The view, the holder and PopupUtil are each created once and reused; only the content is
        // refreshed for each show, through bindData.
        if (popupView == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_important_operating_hint_dialog, null);
        }
        if (deleteHintViewHolder == null) {
            deleteHintViewHolder = new DeleteHintViewHolder(popupView);
        }
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        // Must run before showing so the text reflects the row now in position, not the previous
        // pick.
        deleteHintViewHolder.bindData();
        popupUtil.createPopup(popupView).showAt(popupView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_love_say;
    }


    /**
     * Holds the popup's views and reads the enclosing activity's list, position, presenter and
     * popup fields directly.
     */
    class DeleteHintViewHolder {
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;
        @BindView(R.id.pin_dialog_sure)
        TextView pinDialogSure;
        @BindView(R.id.txt_show_type)
        TextView txtShowType;
        @BindView(R.id.txt_show_type_sure)
        TextView txtShowTypeSure;
        private final View rootView;

        DeleteHintViewHolder(View viewRoot) {
            ButterKnife.bind(this, viewRoot);
            rootView = viewRoot;
        }

        public void bindData() {
            UserRelationEntity.CustomerRelationBean customerRelationBean = customerRelations.get(position);

            txtShowType.setText(rootView.getContext().getString(R.string.text_delete, customerRelationBean.getName()));
            int count = customerRelationBean.getCount();
            if (count != 0) {
                String s = "" + count;
                SpannableString spannableString = new SpannableString(rootView.getContext().getString(R.string.text_hint_operating, count));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(OwnReportManagerActivity.this, R.color.text_color_blue_ff0078ff));
                // Colors the characters from index 3 up to, but not including, 4 plus the number
                // of digits in count; for example, count 12 gives the range 3 to 6. The range
                // depends on where the formatted string places the number.
                spannableString.setSpan(colorSpan, 3, 4 + s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                txtShowTypeSure.setText(spannableString);
            } else {
                // With a count of zero, the colored hint is replaced by a centered fixed text.
                txtShowTypeSure.setText("Ta 暂无已购报告");
                txtShowTypeSure.setGravity(Gravity.CENTER);
            }
        }

        @OnClick({R.id.pin_dialog_cancle, R.id.pin_dialog_sure, R.id.pin_dialog_layout})
        public void onClick(View view) {
            // Cancel and a tap on the outer layout only close the popup. Confirm first asks the
            // presenter to act on the selected entry's id, sent as a string.
            switch (view.getId()) {
                case R.id.pin_dialog_cancle:
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.pin_dialog_sure:
                    ((ApiContracts.PrayContracts.RelationPresenter) presenter).loadRelations(customerRelations.get(position).getId() + "");
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.pin_dialog_layout:
                    popupUtil.dismiss(popupView);
                    break;
            }
        }
    }

    /**
     * Index of the row chosen for deletion. Only the adapter's delete callback sets it; the popup
     * and showRelationError read it.
     */
    private int position;
}
