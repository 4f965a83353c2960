/*
 * Shows the current customer's name records in a list, where tapping a row opens it in
 * NameLibraryActivity and a delete tap removes it. loadData shows a loading state and asks the
 * NameStartPresenterImpl presenter for records by customer id. The reply comes back through
 * showRecentNames or showRecentError, which either fill the adapter or swap in a retry view. Row
 * child taps are routed by view id: the delete child hands the record id to the presenter and
 * drops the row locally, while the row background starts NameLibraryActivity with the record's
 * fields. NameHistoryMineActivity_ViewBinding fills the toolbar and list fields.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import java.util.List;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts.NameContracts;
import com.android.knowme.data.entity.name.NameStartRecEctity;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameHistoryAdapter;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameStartPresenterImpl;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameLibraryActivity;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.d.lib.xrv.LRecyclerView;

public class NameHistoryMineActivity extends BaseMvpActivity implements NameContracts.NameRecentView {
    @BindView(R.id.rvList)
    LRecyclerView rvList;
    /**
     * initRecyclerView creates this adapter with no data, and every successful load replaces its
     * contents as a whole through setNewData.
     */
    NameHistoryAdapter adapter;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_name_history_mine;
    }

    /**
     * Returns a new NameStartPresenterImpl on each call. The presenter field is cast to
     * NameRecentPresenter elsewhere in this class, so whatever is returned here must implement
     * that interface.
     */
    @Override
    public NameContracts.NameRecentPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Only the top padding changes, and it is set to the value from SystemUtils.getStateBar2;
        // the left, right and bottom padding keep their layout values.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("起名记录");
        // The adapter must exist before showRecentNames runs, because that method calls setNewData
        // on it without a null check.
        initRecyclerView();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 点击事件处理
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(baseQuickAdapter, view, i);
                int id = view.getId();
                // Only two child ids are handled here; a tap on any other child of the row has no
                // effect.
                if (id == R.id.item_delete) {
                    // The record id is sent as a string to loadRecentNamesPage, and the row is
                    // removed from the adapter straight away without waiting for a presenter
                    // callback.
                    NameStartRecEctity.NameRecordBean item = (NameStartRecEctity.NameRecordBean) baseQuickAdapter.getData().get(i);
                    ((NameContracts.NameRecentPresenter) presenter).loadRecentNamesPage(item.getId() + "");
                    // Removal must come after the item is read, because once row i is gone, index
                    // i points at the following row or past the end of the list.
                    baseQuickAdapter.remove(i);
                } else if (id == R.id.rl_item_bg) {
                    NameStartRecEctity.NameRecordBean item = (NameStartRecEctity.NameRecordBean) baseQuickAdapter.getData().get(i);
                    String sex = item.getSex();
                    // The surname goes under the key "name" and the birthday under "time". A fixed
                    // "namehistory" extra with the value "history" is also added for the target
                    // activity.
                    Intent intent = new Intent();
                    intent.putExtra("name", item.getSurname());
                    intent.putExtra("time", item.getBirthday());
                    intent.putExtra("sex", sex);
                    intent.putExtra("namehistory", "history");
                    startActivity(NameLibraryActivity.class, intent);
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Shows a loading state over rvList, then requests the records for the current customer
        // id; the reply arrives in showRecentNames or showRecentError.
        showLoadingInContainer(2, rvList);
        ((NameContracts.NameRecentPresenter) presenter).loadRecentNames(UserUtil.getCustomerId());
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new NameHistoryAdapter(R.layout.name_history_item, null);
        rvList.setAdapter(adapter);
    }

    @Override
    public void showRecentNames(NameStartRecEctity nameStartRecEctity) {
        // Only a state of "1" fills the list and hides the loading state. Any other state shows
        // the response's msg with the no-data icon and a retry action, and the adapter keeps its
        // previous contents.
        if (nameStartRecEctity.getState().equals("1")) {
            List<NameStartRecEctity.NameRecordBean> namelist = nameStartRecEctity.getNameRecord();
            adapter.setNewData(namelist);
            hideLoading();
        } else {
            showEmptyView(nameStartRecEctity.getMsg(), R.drawable.ic_no_data);
        }
    }

    @Override
    public void showRecentError(String error) {
        // With no connection, a full-page no-network view with retry is shown; with a connection,
        // a message and an empty page with retry appear.
        if (!SystemFacade.isOnInternet(this)) {
            // 有网络异常情况下，才显示无网空布局;
            showEmptyView(error, R.drawable.ic_no_net);
            // 无网络异常情况下，才显示报错提示
        } else {
            // When the device is online, the error text appears twice: once as a toast and once in
            // the retry view.
            showToast(error);
            showEmptyView(error, R.drawable.ic_no_data);
        }
    }

    /**
     * btnStr is the text handed to the retry view. Retrying repeats the same loadRecentNames call
     * as loadData, but without first showing the container loading state.
     */
    private void showEmptyView(String btnStr, @DrawableRes int res) {
        showErrorWithRetryIcon(btnStr, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                ((NameContracts.NameRecentPresenter) presenter).loadRecentNames(UserUtil.getCustomerId());
            }
        }, res);
    }

    /**
     * Because this creates a new presenter each time, every call to getPresenter gives back a
     * separate object.
     */
    public NameContracts.NameRecentPresenter createPresenter() {
        return new NameStartPresenterImpl();
    }

}
