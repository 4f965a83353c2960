/*
 * Lists the customer's entropy items so the user can cancel one. loadData asks the presenter for
 * the entropy data, and showEntropyDetail appends each returned content bean to items, the list
 * the adapter was built with in initViews. Tapping a row records its position, sends a
 * commentEntropy request with the row's content and copies that content to the clipboard. When
 * showEntropyUserAlt then receives state "1", the recorded row is removed. Rows reuse
 * PunchClockFragment.PunchClockItem.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.home.GetEntropyContentBean;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.android.knowme.ui.uimodules.home.adapter.SetHealthHabitRecAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.EntropyPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;

import java.util.ArrayList;
import java.util.List;

public class SetHealthHabitActivity extends BaseMvpActivity implements ApiContracts.RecommendContracts.EntropyView {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.rec)
    RecyclerView rec;

    private List<PunchClockFragment.PunchClockItem> items = new ArrayList<>();
    private SetHealthHabitRecAdapter adapter;
    private int selectedPosition;

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Moves the toolbar content below the status bar by replacing only its top padding with
        // the height from SystemUtils.getStateBar2.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        rec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SetHealthHabitRecAdapter(items, this);
        rec.setAdapter(adapter);
        adapter.setOnItemClickListener(new SetHealthHabitRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Stored so showEntropyUserAlt knows which row to remove; a second tap before the
                // reply overwrites it.
                selectedPosition = postion;
                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter)
                        .commentEntropy(UserUtil.getCustomerId(), items.get(postion).getContent2());
                // The clipboard copy happens right after the request is sent and does not wait for
                // its result.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", items.get(postion).getContent2());
                cm.setPrimaryClip(mClipData);
            }
        });
    }

    @Override
    protected void loadData() {
        ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropy(UserUtil.getCustomerId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_health_habit;
    }

    @Override
    public void showEntropyList(EntropyListEntity entropyListEntity) {

    }

    @Override
    public void showEntropyStatus(String s) {
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else
            showToast(s);
    }

    @Override
    public void showEntropyDetail(EntropyDetailEntity entropyListEntity) {
        // Only a response whose state is "1" is used; anything else leaves the list untouched.
        if (entropyListEntity == null || !entropyListEntity.getState().equals("1")) {
            return;
        }

        List<EntropyDetailEntity.ContentBean> contentBeans = entropyListEntity.getContent();
        if (contentBeans == null || contentBeans.size() == 0) {
            return;
        }

        // Rows are appended without clearing items first, so each call adds to whatever the list
        // already holds.
        for (EntropyDetailEntity.ContentBean bean : contentBeans) {
            items.add(new PunchClockFragment.PunchClockItem(bean.getContent(), bean.getValue() + ""));
        }
        // Uses the adapter created in initViews, which was built over this same items list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEntropyUser(AddUser addUser) {

    }

    @Override
    public void showEntropyContent(GetEntropyContentBean getEntropyContentBean) {

    }

    @Override
    public void showEntropyError(String s) {
    }

    @Override
    public void showEntropyUserAlt(AddUser addUser) {
        // Only state "1" removes the row at selectedPosition and shows the cancel-success toast;
        // any other state leaves the list unchanged.
        if (addUser.getState().equals("1")) {
            items.remove(selectedPosition);
            adapter.notifyDataSetChanged();
            showToast("取消成功");
        }
    }


    @OnClick({R.id.toolbar_back})
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back) finish();
    }

    public ApiContracts.RecommendContracts.EntropyPresenter createPresenter() {
        return new EntropyPresenter();
    }

    /**
     * Returns a new EntropyPresenter on each call.
     */
    @Override
    public ApiContracts.RecommendContracts.EntropyPresenter getPresenter() {
        return createPresenter();
    }
}
