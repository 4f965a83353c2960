/*
 * Lists the reports the signed-in customer has bought, paged through a SmartRefreshLayout, and
 * opens LibraryReportInfoActivity for a tapped row. loadData requests page 1. Refresh resets page
 * to 1 and re-enables load-more, load-more increments page, and the presenter answers through
 * showPaidReports or showPaidReportError. page is shared by the listeners, these callbacks and
 * refreshComplete, which ends the indicator matching it. A tap turns the record's code into a
 * category tag, its year into a report type and its goods name into a display name before starting
 * the detail screen.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.PayAleradyReportEntity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoActivity;
import com.android.knowme.ui.uimodules.mine.adapter.OwnReportAdapter;
import com.android.knowme.ui.uimodules.mine.presenter.PaidReportPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @Description  : 已购报告
 */
public class OwnReportAleradyActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.PaidReportView {

    /**
     * Assigned by OwnReportAleradyActivity_ViewBinding with required lookups and set back to null
     * by its unbind.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar_title)
    TextView mTxttitleBar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    private OwnReportAdapter reportAdapter;
    /**
     * Page number starting at 1. Page 1 replaces the rows, later pages append, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    @Override
    public ApiContracts.PrayContracts.PaidReportPresenter getPresenter() {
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
        // Refresh clears the no-more-data flag that an empty later page sets, so load-more works
        // again after the list is reloaded.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++;
                loadReports();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                smartRefresh.setNoMoreData(false);
                loadReports();
            }
        });
    }



    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this,false,false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());

        initRecyclerView();
        mTxttitleBar.setText("已购报告");
    }


    @Override
    protected void loadData() {
        loadReports();
    }

    /**
     * Reads page when called, so every caller sets page before calling it.
     */
    private void loadReports(){
        ((ApiContracts.PrayContracts.PaidReportPresenter) presenter).loadPaidReports(UserUtil.getCustomerId(),page);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts with null data, so the list stays empty until the first response arrives.
        reportAdapter = new OwnReportAdapter(R.layout.own_report_item, null);
        rvList.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the records from every
                // page loaded so far.
                List<PayAleradyReportEntity.RecordBean> datas = adapter.getData();
                PayAleradyReportEntity.RecordBean reportBean = datas.get(position);
                String toReportType = reportBean.getCode();
                int year = reportBean.getYears();
                String name = reportBean.getGoods();
                String natalChartId = reportBean.getNatalId();
                // Splits the goods name on 的. For example, "A的B" gives ["A", "B"], and "的B" gives
                // ["", "B"] because the leading empty part is kept.
                String[] split = name.split("的");
                int toReportType2;
                String toReportTag=null;
                // A year of 0 gives report type 0, and any other year gives type 1.
                if (year == 0){
                    toReportType2 = 0;
                }else {
                    toReportType2 = 1;
                }
                // Each Year and Congenital code pair maps to the same tag. A code that is not
                // listed leaves toReportTag null in the intent.
                switch (toReportType){
                    case "YearCause":
                    case "CongenitalCause":
                        toReportTag="事业" ;
                        break ;
                    case "YearHealth":
                    case "CongenitalHealth":
                        toReportTag="健康" ;
                        break ;
                    case "YearEmotion":
                    case "CongenitalEmotion":
                        toReportTag="情感" ;
                        break ;
                    case "CongenitalFriend":
                    case "YearFriend":
                        toReportTag="人际" ;
                        break ;
                    case "CongenitalWealth":
                    case "YearFortunes":
                        toReportTag="财运" ;
                        break ;
                }
                Intent intent = new Intent(OwnReportAleradyActivity.this,LibraryReportInfoActivity.class);
                intent.putExtra("toReportTag",toReportTag);
                intent.putExtra("toReportType",toReportType2);
                // A name that starts with 的 is sent as 的 plus the second part, so "的B" stays "的B".
                // Otherwise only the part before the first 的 is sent, so "A的B" becomes "A".
                String firstChar = String.valueOf(name.charAt(0));
                if (firstChar.equals("的")){
                    String name2 = "的"+split[1];
                    intent.putExtra("name",name2);
                }else {
                    String namePart = split[0];
                    intent.putExtra("name",namePart);
                }
                intent.putExtra("year",year);
                intent.putExtra("natalChartId",natalChartId);
                startActivity(intent);
            }
        });
    }


    public ApiContracts.PrayContracts.PaidReportPresenter createPresenter(){
        return new PaidReportPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_love_say;
    }

    @Override
    public void showPaidReports(PayAleradyReportEntity payAleradyReportEntity) {
        // Only state "1" counts as success. Any other state, or a null response, goes to the hint
        // branch.
        if (payAleradyReportEntity!=null&&payAleradyReportEntity.getState().equals("1")){
            // An empty page leaves the adapter unchanged. If rows are already shown, this marks
            // the end of the data and disables load-more; otherwise it shows the empty hint.
            if (payAleradyReportEntity!=null&&payAleradyReportEntity.getRecord()!=null&&payAleradyReportEntity.getRecord().size()==0){
                if (reportAdapter.getItemCount() >0) {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    smartRefresh.setNoMoreData(true);
                }else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有购买报告记录哦~");
                }
                refreshComplete();
            }else {
                // page 1 replaces the rows and later pages are appended after the existing ones.
                if (page == 1) {
                    reportAdapter.setNewData(payAleradyReportEntity.getRecord());
                } else {
                    reportAdapter.addData(payAleradyReportEntity.getRecord());
                }
                if (payAleradyReportEntity!=null&&payAleradyReportEntity.getRecord()!=null&&payAleradyReportEntity.getRecord().size()==0) {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有购买报告记录哦~");
                    smartRefresh.setNoMoreData(true);
                }else {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);

                }
                refreshComplete();
            }

        }else {
            // A failed response with a body shows the server's msg, and a null body shows a fixed
            // failure text. The existing rows stay in place.
            if (payAleradyReportEntity!=null){
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText(payAleradyReportEntity.getMsg());
                refreshComplete();
            }else {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("获取购买报告记录失败~");
                refreshComplete();
            }
        }
    }

    /**
     * page 1 ends the refresh indicator and any other page ends the load-more indicator.
     */
    private void refreshComplete(){
        if (page==1){
            smartRefresh.finishRefresh();
        }else {
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * Errors end the refresh or load-more indicator, show a toast and step a failed load-more's
     * page back; the list is left unchanged.
     */
    @Override
    public void showPaidReportError(String msg) {
        refreshComplete();
        // The guard keeps page at 1 or above. If a load-more for page 3 fails, page returns to 2,
        // so the next load-more asks for page 3 again.
        if (page > 1) {
            page = page - 1;
        }
        // When the device is offline, a fixed network message replaces the presenter's msg.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }
}
