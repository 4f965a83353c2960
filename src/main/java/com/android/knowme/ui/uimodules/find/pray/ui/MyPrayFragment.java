/*
 * Shows one list of the user's prayer records, reloading it from the presenter each time the
 * fragment resumes. The hosting activity chooses the list through the "type" argument, which
 * initView reads before creating the adapter. onResume sends the customer id, that type and the
 * page number to the presenter, and showPrayRecords replaces the adapter's data with the result.
 * Tapping a record opens MinePrayActivity with the record's id and index.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.data.ApiContracts.PrayContracts.PrayRecordPresenter;
import com.android.knowme.data.ApiContracts.PrayContracts.PrayRecordView;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.MyPrayList;
import com.android.knowme.ui.uimodules.find.pray.presenter.MyPrayListPresenter;
import com.android.knowme.ui.uimodules.find.pray.adapter.MyPrayRvAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.SystemFacade;

public class MyPrayFragment extends BaseMvpFragment implements PrayRecordView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    // list type passed in the fragment arguments by the hosting activity
    private int type;
    private MyPrayRvAdapter adapter;
    /**
     * Page number sent with every load; this class never changes it from 1.
     */
    private int page = 1;

    @Override
    public PrayRecordPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Pushes the list content down by the status bar height, as the activity does for its
        // toolbar.
        recyclerview.setPadding(recyclerview.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), recyclerview.getPaddingRight(), recyclerview.getPaddingBottom());

        // Read once here; every load in onResume sends this value.
        type = getArguments().getInt("type");

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive through showPrayRecords.
        adapter = new MyPrayRvAdapter(null);
        recyclerview.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new MyPrayRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BlessBean blessBean) {
                Intent intent = new Intent();
                intent.putExtra("blessId", blessBean.getId());
                intent.putExtra("blessIndex", blessBean.getBlessIndex());
                startActivity(MinePrayActivity.class, intent);
            }
        });
    }

    @Override
    public void onResume() {
        // While no presenter is attached, no load is made.
        if (presenter != null) {
            ((PrayRecordPresenter) presenter).loadPrayRecords(UserUtil.getCustomerId(), type, page);
        }
        super.onResume();
    }

    @Override
    public void showPrayRecords(MyPrayList result) {

        // setNewData replaces the list instead of appending, so each reload shows only the latest
        // result.
        adapter.setNewData(result.getBless());

    }

    @Override
    public void showPrayRecordError(String error) {
        // When offline, a fixed network-failure text replaces the presenter's message.
        if (!SystemFacade.isOnInternet(getContext())) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(error);
        }
    }

    public PrayRecordPresenter createPresenter() {
        return new MyPrayListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_pray;
    }


}
