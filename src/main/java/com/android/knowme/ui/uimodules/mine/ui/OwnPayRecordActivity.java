/*
 * Shows the signed-in customer's payment records for one month, paged through a
 * SmartRefreshLayout. initViews sets the month label and queryMonth from the current date.
 * loadData shows the loading view and asks the presenter for page 1, and the presenter answers
 * through showPayRecords or showPayRecordError. The fields page and queryMonth are shared by the
 * listeners, the callbacks and refreshComplete: refresh, retry and a month pick reset page to 1,
 * load-more increments it, and refreshComplete reads it to pick which indicator to end. A popup
 * lists selectable months, and picking one clears the rows and reloads that month from page 1.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.PayRecordEntity;
import com.android.knowme.ui.uimodules.mine.presenter.PayRecordPresenter;
import com.android.knowme.ui.uimodules.mine.adapter.PayRecordAdapter;
import com.android.knowme.ui.uimodules.recommend.adapter.DateSelectAdapter;
import com.android.knowme.utils.DateUtils;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @Description : 支付记录
 */
public class OwnPayRecordActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.PayRecordView {

    /**
     * Assigned by OwnPayRecordActivity_ViewBinding with required lookups, so every bound id must
     * exist in the layout. The fields are null again after unbind.
     */
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rl_date_pop)
    RelativeLayout mRlDatepop ;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private PayRecordAdapter payRecordAdapter;
    /**
     * The month sent to the presenter, in yyyy-MM form. mTxtDate shows the same month as yyyy年MM月,
     * and the month picker must update both.
     */
    private String queryMonth;
    /**
     * Page number starting at 1. Page 1 replaces the adapter's rows and a higher page appends to
     * them.
     */
    private int page = 1;
    /**
     * The record list from the latest successful response. The month popup clears it and notifies
     * the adapter before loading another month.
     */
    private List<PayRecordEntity.RecordBean> records ;


    /**
     * Each call builds a new PayRecordPresenter through createPresenter.
     */
    @Override
    public ApiContracts.PrayContracts.PayRecordPresenter getPresenter() {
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

        // Both paths set page first and then call loadPayRecords, which reads page and queryMonth
        // at call time. The order matters because a late change to page would send the wrong page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadPayRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadPayRecords();
            }
        });
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this,false,false);
        // Keeps the left, right and bottom padding and replaces the top padding with the height
        // from SystemUtils.getStateBar2, so the toolbar content sits below the status bar
        // configured on the line above.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("支付记录");
        // Both values come from the current date: the label in display form and the query in
        // yyyy-MM form.
        mTxtDate.setText(DateUtil.getCurrentDate("yyyy年MM月"));
        queryMonth = DateUtil.getCurrentDate("yyyy-MM");
        setLoadingBackgroundColorName("#F7FAFF", relativeLayout);
        initRecyclerView();

    }

    @Override
    protected void loadData() {
        // Shows the base class's loading mode before the first request. hideLoading in
        // showPayRecords ends it on both success and failure.
        showLoadingMode(2);
        loadPayRecords();
    }

    /**
     * Casts the base presenter field, so the presenter must implement PayRecordPresenter.
     */
    private void loadPayRecords(){
        ((ApiContracts.PrayContracts.PayRecordPresenter) presenter).loadPayRecords(UserUtil.getCustomerId(), queryMonth, page);
    }

    @OnClick(R.id.rl_date_pop)
    public void onViewClicked(View view) {
        // The id check limits the handler to the date row even if more ids are added to @OnClick.
        if (view.getId() == R.id.rl_date_pop) {
            showDatePopup();
        }
    }


    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts with null data, so the list stays empty until the first response arrives.
        payRecordAdapter = new PayRecordAdapter(R.layout.own_pay_record_item, null);
        rvList.setAdapter(payRecordAdapter);
        payRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void showPayRecords(PayRecordEntity payRecord) {
        // Only state "1" counts as success. Any other state, or a null response, goes to the hint
        // branch below.
        if (payRecord!=null&&payRecord.getState().equals("1")){
            records = payRecord.getRecord();
            // page 1 (first load, refresh, retry or month change) replaces the rows; later pages
            // are appended after the existing ones.
            if (page==1){
                payRecordAdapter.setNewData(records);
            }else{
                payRecordAdapter.addData(records);
            }
            if(payRecord.getRecord()!=null&&payRecord.getRecord().size() >0&&payRecord.getRecord().size()<15) {
                smartRefresh.setNoMoreData(false);
            }
            // The check uses the adapter's total count, not this page's size. An empty later page
            // therefore keeps the earlier rows and hides the hint.
            if (payRecordAdapter.getItemCount() == 0) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("本月没有消费记录~");
                // Both branches call refreshComplete, which ends either the refresh or the
                // load-more indicator depending on page.
                refreshComplete();
            } else {
                refreshComplete();
                ivHintImage.setVisibility(View.GONE);
                tvHintContent.setVisibility(View.GONE);
            }
            hideLoading();
        }else {
            // A failed response with a body shows the server's msg, and a null body shows a fixed
            // failure text. Either way the existing rows are left in place.
            if (payRecord!=null){
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText(payRecord.getMsg());
                refreshComplete();
            }else{
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("获取支付信息失败~");
                refreshComplete();
            }
            hideLoading();
        }
    }

    /**
     * page 1 ends the refresh indicator and any other page ends the load-more indicator. Callers
     * must not change page between starting a request and handling its result.
     */
    private void refreshComplete(){
        if (page==1){
            smartRefresh.finishRefresh();
        }else {
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showPayRecordError(String msg) {
        // The retry button reloads the current queryMonth from page 1. The inline hint is hidden
        // so that only the base class's error view shows.
        showErrorWithRetryIcon(msg, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                page = 1;
                loadPayRecords();
            }
        }, R.drawable.ic_no_net);
        ivHintImage.setVisibility(View.GONE);
        tvHintContent.setVisibility(View.GONE);
        refreshComplete();
    }



    /**
     * Builds a new popup on every tap; nothing from an earlier popup is reused.
     */
    private void showDatePopup(){
        LayoutInflater inflater= LayoutInflater.from(this);
        View view=inflater.inflate(R.layout.recommend_dateselect_pop, null);
        UserUtil.getBuyDate();
        List<String> datas = null;
        try {
            // The stored buy date is mapped from yyyy-MM to yyyy年MM月, and
            // DateUtils.getMonthBetween then returns the months from it up to the current month in
            // that same display form. On an exception, datas stays null.
            datas = DateUtils.getMonthBetween(DateUtil.getMapDate("yyyy年MM月", "yyyy-MM", UserUtil.getBuyDate()), DateUtil.getCurrentDate("yyyy年MM月"), "yyyy年MM月");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView rvpopList=(RecyclerView)view.findViewById(R.id.rv_popList) ;
        rvpopList.setLayoutManager(new LinearLayoutManager(this));
        DateSelectAdapter dateSelectAdapter = new DateSelectAdapter(datas);
        // On API 24 and up, both showAsDropDown overloads set the popup height to the space
        // between the anchor's bottom edge and the bottom of the screen. For example, a screen
        // height of 2000 px with the anchor's bottom at 300 px gives a height of 1700.
        PopupWindow popupWindow= new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT){
            @Override
            public void showAsDropDown(View anchor) {
                if (Build.VERSION.SDK_INT >= 24) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect (rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels- rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor);
            }

            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                if (Build.VERSION.SDK_INT >= 24) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect (rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels- rect.bottom;
                    setHeight(h);
                }
                super.showAsDropDown(anchor, xoff, yoff);
            }
        };
        // With a background set together with outside-touchable and focusable, a tap outside the
        // popup or the back key dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x10000000));
        popupWindow.setOutsideTouchable (true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(mRlDatepop) ;
        // The click listener is attached before setAdapter on the last line of the method, so it
        // is already in place when rows are bound.
        dateSelectAdapter.setOnItemClickListener(new DateSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String date) {
                // The old month's rows are cleared at once, so the list is empty while the new
                // month loads.
                if (records!=null){
                    records.clear();
                    payRecordAdapter.notifyDataSetChanged();
                }
                // Converts the chosen label from yyyy年MM月 to yyyy-MM for the query. Resetting page
                // to 1 makes the response replace the list instead of appending to it.
                queryMonth = DateUtil.getMapDate("yyyy-MM", "yyyy年MM月", date);
                mTxtDate.setText(date);
                page = 1;
                loadPayRecords();
                popupWindow.dismiss();
            }
        });
        rvpopList.setAdapter(dateSelectAdapter);
    }

    public ApiContracts.PrayContracts.PayRecordPresenter createPresenter(){
        return new PayRecordPresenter();
    }

    /**
     * The layout must contain every id that OwnPayRecordActivity_ViewBinding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_own_pay_record;
    }
}
