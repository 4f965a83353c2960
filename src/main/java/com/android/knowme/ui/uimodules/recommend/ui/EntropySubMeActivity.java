/*
 * Shows a user's monthly entropy records in a list, with a month picker above it. loadData labels
 * the picker with the current month and asks the presenter for that month. The presenter answers
 * through the EntropyView callbacks, and only showEntropyList and showEntropyStatus change the
 * screen. Picking a month in the drop-down relabels the picker and repeats the same request for
 * that month, so the label and the requested data come from the same selection. The view fields
 * are filled by EntropySubMeActivity_ViewBinding.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.home.GetEntropyContentBean;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.EntropEntity;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.android.knowme.ui.uimodules.recommend.presenter.EntropyPresenter;
import com.android.knowme.ui.uimodules.recommend.adapter.DateSelectAdapter;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendEntropyAdapter;
import com.android.knowme.utils.DateUtils;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EntropySubMeActivity extends BaseMvpActivity implements ApiContracts.RecommendContracts.EntropyView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    List<EntropEntity> entropyList;
    /**
     * Created in initRecyclerView with no data. showEntropyList replaces its rows wholesale
     * through setNewData, so no rows from an earlier month stay mixed in.
     */
    RecommendEntropyAdapter entropyAdapter;
    @BindView(R.id.rl_date_select)
    RelativeLayout mRlDateSelect;
    @BindView(R.id.txt_entropy_date)
    TextView mTxtEntropyDate;
    @BindView(R.id.line_nodata)
    LinearLayout line_nodata;

    @Override
    public ApiContracts.RecommendContracts.EntropyPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entropy_sub_me;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The status bar is set through ImmersionModeUtil first. The toolbar then keeps its left,
        // right and bottom padding and takes only its top padding from SystemUtils.getStateBar2.
        ImmersionModeUtil.setStatusBar(this, false);
        //动态设置padding距离
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // initRecyclerView must run before any showEntropyList result arrives, because that
        // callback uses entropyAdapter directly.
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The label and the request both use the yyyy-MM pattern, so the month shown is the month
        // sent. The last argument "1" is passed unchanged both here and from the picker.
        mTxtEntropyDate.setText("" + DateUtil.getCurrentDate("yyyy-MM"));
        ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).shareEntropy(UserUtil.getCustomerId(), "" + DateUtil.getCurrentDate("yyyy-MM"), "1");
    }

    public ApiContracts.RecommendContracts.EntropyPresenter createPresenter() {
        return new EntropyPresenter();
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
        // The listener carries the Lollipop annotation because showDatePicker is annotated with
        // the same API level.
        mRlDateSelect.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    @Override
    public void showEntropyList(EntropyListEntity listDataBean) {
        // Only a non-null bean whose state is "1" updates the screen. Any other state leaves the
        // list and the no-data view as they were.
        if (listDataBean != null) {
            if (listDataBean.getState().equals("1")) {
                // Exactly one of the list and line_nodata is made visible. An empty record list
                // hides the list without calling setNewData, so the adapter keeps its previous
                // rows out of sight.
                if (listDataBean.getEntropyRecord().size() > 0) {
                    entropyAdapter.setNewData(listDataBean.getEntropyRecord());
                    rvList.setVisibility(View.VISIBLE);
                    line_nodata.setVisibility(View.GONE);
                } else {
                    line_nodata.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                }
                // A one-record result also calls showLine on the adapter. With zero or several
                // records it is not called, and nothing here undoes an earlier call.
                if (listDataBean.getEntropyRecord().size() == 1) {
                    entropyAdapter.showLine();
                }
            }
        }
    }

    @Override
    public void showEntropyDetail(EntropyDetailEntity entropyDetailEntity) {

    }

    @Override
    public void showEntropyContent(GetEntropyContentBean entropyContentBean) {

    }

    @Override
    public void showEntropyUser(AddUser addUser) {

    }

    @Override
    public void showEntropyUserAlt(AddUser addUser) {

    }
    @Override
    public void showEntropyError(String error) {
    }
    @Override
    public void showEntropyStatus(String status) {
        // Connectivity is checked when the status arrives. When offline, a fixed network-failure
        // toast replaces the status text; when online, the status string itself is shown.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        }else{
            showToast(status);
        }
    }

    private void initRecyclerView() {
        // The adapter starts with null data and an empty item-click handler, so rows display but a
        // tap does nothing here.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        entropyAdapter = new RecommendEntropyAdapter(R.layout.recommend_entrop_item, null);
        rvList.setAdapter(entropyAdapter);
        entropyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showDatePicker() {
        // Each opening inflates a fresh layout and builds a new month list, adapter and popup;
        // nothing is reused between openings.
        View inflate = LayoutInflater.from(EntropySubMeActivity.this).inflate(R.layout.recommend_dateselect_pop, null);
        List<String> monthBetween = null;
        try {
            // Months run from "2019-01" through the current month in yyyy-MM form. If
            // getMonthBetween throws, the trace is printed and monthBetween stays null when it is
            // handed to DateSelectAdapter.
            monthBetween = DateUtils.getMonthBetween("2019-01", DateUtil.getCurrentDate("yyyy-MM"), "yyyy-MM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView popList = inflate.findViewById(R.id.rv_popList);
        popList.setLayoutManager(new LinearLayoutManager(this));
        DateSelectAdapter selectDateAdapter = new DateSelectAdapter(monthBetween);
        // Width is MATCH_PARENT and height starts as WRAP_CONTENT; both showAsDropDown overrides
        // replace the height on API 24 and above.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            public void showAsDropDown(View anchor) {
                // On API 24+ the height is the screen height minus the anchor's bottom edge on
                // screen, so the popup fills the space below the picker. For example, heightPixels
                // 1920 and rect.bottom 400 give h = 1520. Below 24 the height stays WRAP_CONTENT.
                if (Build.VERSION.SDK_INT >= 24) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                // Applies the same height rule as the one-argument overload, then passes the
                // offsets through unchanged.
                if (Build.VERSION.SDK_INT >= 24) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x10000970));
        // With outside touch and focus enabled, a tap outside the popup or the back key closes it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is shown before its list gets an adapter; the rows appear once setAdapter runs
        // at the end of this method.
        popupWindow.showAsDropDown(mRlDateSelect);
        selectDateAdapter.setOnItemClickListener(new DateSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String date) {
                // The chosen date becomes both the new label and the requested month, keeping them
                // in step. The popup closes right after the request is sent, without waiting for
                // the reply.
                mTxtEntropyDate.setText("" + date);
                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).shareEntropy(UserUtil.getCustomerId(), date, "1");
                popupWindow.dismiss();
            }
        });
        popList.setAdapter(selectDateAdapter);
    }

}
