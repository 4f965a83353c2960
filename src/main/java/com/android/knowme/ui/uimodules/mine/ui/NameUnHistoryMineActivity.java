/*
 * Lists the current customer's name-reading records, and tapping a row opens that record in
 * NameUnUnscrambleActivity. loadData shows a loading state and asks a NameHistoryPresenter for
 * records by customer id. The reply returns through showStartRec or showStartRecError, which
 * either fill the adapter or show a retry view. The screen reuses the activity_name_history_mine
 * layout and item layout, but it binds its own adapter and presenter types. Its view fields are
 * filled by NameUnHistoryMineActivity_ViewBinding.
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
import com.android.knowme.ui.uimodules.find.nameunbind.adapter.NameUnHistoryAdapter;
import com.android.knowme.ui.uimodules.find.nameunbind.lookup.NameHistoryPresenter;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnUnscrambleActivity;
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

public class NameUnHistoryMineActivity extends BaseMvpActivity implements NameContracts.NameStartRecView {
    @BindView(R.id.rvList)
    LRecyclerView rvList;
    /**
     * initRecyclerView creates this adapter with no data, and showStartRec replaces its contents
     * as a whole with each successful result.
     */
    NameUnHistoryAdapter adapter;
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

    @Override
    public NameContracts.NameStartRecPresenter getPresenter() {
        // Returns a new NameHistoryPresenter on each call. The presenter field is cast to
        // NameStartRecPresenter in this class, so the returned object must implement that
        // interface.
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Only the top padding is replaced, using the value from SystemUtils.getStateBar2; the
        // other three sides keep their layout values.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("解名记录");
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
                // Only taps on the rl_item_bg child are acted on. A tap on item_delete gets no
                // handling in this screen, so the row stays in the list.
                if (id != R.id.item_delete && id == R.id.rl_item_bg) {
                        NameStartRecEctity.RecordBean item = (NameStartRecEctity.RecordBean) baseQuickAdapter.getData().get(i);
                        Intent intent = new Intent();
                        // The surname goes under "secname" and the given name under "name".
                        // Appending "" turns the sex value into a string whatever its type.
                        intent.putExtra("secname", item.getSurname());
                        intent.putExtra("sex", item.getSex() + "");
                        intent.putExtra("time", item.getBirthday());
                        intent.putExtra("name", item.getName());
                        // getStateX is also turned into a string and sent under "bugflag" along
                        // with the other record fields.
                        intent.putExtra("bugflag", item.getStateX() + "");
                        startActivity(NameUnUnscrambleActivity.class,intent);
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
        // id; the reply arrives in showStartRec or showStartRecError.
        showLoadingInContainer(2, rvList);
        ((NameContracts.NameStartRecPresenter) presenter).loadStartRec(UserUtil.getCustomerId());
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new NameUnHistoryAdapter(R.layout.name_history_item, null);
        rvList.setAdapter(adapter);
    }

    @Override
    public void showStartRec(NameStartRecEctity nameStartRecEctity) {
        // Only a state of "1" loads the getRecord list and hides the loading state. Any other
        // state shows the response's msg with the no-data icon and a retry action.
        if (nameStartRecEctity.getState().equals("1")) {
            List<NameStartRecEctity.RecordBean> namelist = nameStartRecEctity.getRecord();
            adapter.setNewData(namelist);
            hideLoading();
        } else {
            showEmptyView(nameStartRecEctity.getMsg(), R.drawable.ic_no_data);
        }
    }

    @Override
    public void showStartRecError(String error) {
        // The no-network page appears only when the device is offline; online errors show a
        // message and an empty page with retry.
        if (!SystemFacade.isOnInternet(this)) {
            // 有网络异常情况下，才显示无网空布局;
            showEmptyView(error, R.drawable.ic_no_net);
            // 无网络异常情况下，才显示报错提示
        } else {
            // When the device is online, the error text is shown both as a toast and inside the
            // retry view.
            showToast(error);
            showEmptyView(error, R.drawable.ic_no_data);
        }
    }

    /**
     * btnStr becomes the text of the retry view. Retrying repeats loadStartRec for the current
     * customer, but without first showing the container loading state.
     */
    private void showEmptyView(String btnStr, @DrawableRes int res) {
        showErrorWithRetryIcon(btnStr, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                ((NameContracts.NameStartRecPresenter) presenter).loadStartRec(UserUtil.getCustomerId());
            }
        }, res);
    }

    public NameContracts.NameStartRecPresenter createPresenter() {
        // Because this creates a new presenter each time, every call to getPresenter gives back a
        // separate object.
        return new NameHistoryPresenter();
    }

}
