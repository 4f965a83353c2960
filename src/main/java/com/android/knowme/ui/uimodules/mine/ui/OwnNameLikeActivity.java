/*
 * Shows a list of name entries (NameLikeName.CollectBean) for the current customer,
 * UserUtil.getCustomerId(), and lets each one be deleted. Every onResume asks the presenter to
 * load data for that customer. The result arrives through showNameLike, which replaces the
 * adapter's rows and toggles the empty-state hint. Tapping a row's delete view stores its index in
 * the position field and sends createNameWithStyle with that row's name. showNameCreateResult
 * later removes the row at the stored index. Only one index is kept, so a second delete tap before
 * the first result arrives overwrites it.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameCreateEntity;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.knowme.ui.uimodules.mine.adapter.OwnNameLikeAdapter;
import com.android.knowme.ui.uimodules.mine.presenter.MineNamePresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.d.lib.xrv.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OwnNameLikeActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameCreateView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvList)
    LRecyclerView rvList;

    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;

    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private OwnNameLikeAdapter adapter;

    /**
     * Row index of the last delete tap; showNameCreateResult reads it to pick which row to remove.
     */
    private int position;

    @Override
    public ApiContracts.NameContracts.NameCreatePresenter getPresenter() {
        // Builds a fresh MineNamePresenter on every call through createPresenter, so a caller that
        // needs the same presenter twice has to keep the first instance.
        return createPresenter();
    }

    public ApiContracts.NameContracts.NameCreatePresenter createPresenter() {
        return new MineNamePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_namelike;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Listens for clicks on child views inside rows; only the item_delete view acts, and the
        // simple-click variant does nothing.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.item_delete) {
                    // Remember the row so it can be removed once the server confirms
                    OwnNameLikeActivity.this.position = position;
                    // Casts from the listener's adapter argument, so this relies on the list
                    // holding CollectBean items as set by showNameLike.
                    NameLikeName.CollectBean collectBean = (NameLikeName.CollectBean) adapter.getData().get(position);
                    ((ApiContracts.NameContracts.NameCreatePresenter) presenter).createNameWithStyle(collectBean.getName(), UserUtil.getCustomerId());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Replaces only the top padding with the getStateBar2 value and keeps the other three,
        // pairing with the status bar mode set on the line above.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // The adapter starts with no data; rows arrive only through setNewData in showNameLike.
        adapter = new OwnNameLikeAdapter(R.layout.own_namelike_item, null);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Loading here rather than once in initViews refreshes the list each time the activity
        // returns to the foreground.
        super.onResume();
        ((ApiContracts.NameContracts.NameCreatePresenter) presenter).loadNameCreate(UserUtil.getCustomerId());
    }

    @Override
    public void showNameCreate(NameCreateEntity nameCreate) {

    }

    @Override
    public void showNameLike(NameLikeName nameLikeName) {
        // A response with, say, three entries takes this branch, replaces the adapter's data and
        // hides the hint. A non-null response with an empty list goes to the else branch and
        // leaves the current rows in place.
        if (nameLikeName == null || nameLikeName.getCollect() == null || nameLikeName.getCollect().size() != 0) {
            adapter.setNewData(nameLikeName.getCollect());
            if (nameLikeName != null && nameLikeName.getCollect() != null && nameLikeName.getCollect().size() == 0) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("没有喜欢的姓名记录哦~");
                smartRefresh.setNoMoreData(true);
            }
            else {
                ivHintImage.setVisibility(View.GONE);
                tvHintContent.setVisibility(View.GONE);
            }
        }
        else {
            // Empty response: existing rows stay visible with the hint hidden and no-more-data
            // set; with no rows the hint says the list is empty.
            if (adapter.getItemCount() > 0) {
                ivHintImage.setVisibility(View.GONE);
                tvHintContent.setVisibility(View.GONE);
                smartRefresh.setNoMoreData(true);
            }
            else {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("没有喜欢的姓名记录哦~");
            }
        }
    }

    @Override
    public void showNameCreateError(String msg) {
        // Picks the message by connectivity: offline gives a fixed network-failure toast,
        // otherwise the presenter's msg is shown.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showNameCreateStatus(String msg) {

    }

    @Override
    public void showNameCreateResult(String result) {
        // Removes the row saved by the delete tap; notifyDataSetChanged then redraws the whole
        // list.
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        showToast(result);
    }

}
