/*
 * Lists the current customer's relations in a two-column grid and lets the user start adding
 * another. Every onResume shows loading and asks the presenter for the main report of the customer
 * id with arguments 0 and 1; the retry action repeats that same request. When showMainUser
 * receives a user with state "1", it refills the shared customerRelations list and attaches a new
 * adapter over it. The list's size then decides whether the add button opens
 * CompleteInfoActivityNew or only shows a toast. showMainReport and showStar do nothing here.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.LibraryMainReport;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.ui.uimodules.library.presenter.LibraryReportPresenter;
import com.android.knowme.ui.uimodules.library.adapter.SelectRecAdapterNew;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseMvpActivity implements ApiContracts.LibraryContracts.LibraryMainView{
    private SelectRecAdapterNew adapter;
    /**
     * Created once in initViews and refilled in place by showMainUser; the adapter shows it and
     * onClick reads its size.
     */
    private List<LibraryMainUser.CustomerRelationBean> customerRelations;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.select_rec)
    RecyclerView selectRec;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public ApiContracts.LibraryContracts.LibraryMainPresenter getPresenter() {
        // Goes through createPresenter, so each call builds a new LibraryReportPresenter.
        return createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every resume, so coming back from CompleteInfoActivityNew shows the
        // list again with whatever the server now returns.
        showLoadingMode(2);
        ((ApiContracts.LibraryContracts.LibraryMainPresenter)presenter).loadMainReport(UserUtil.getCustomerId(),0,1);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Replaces only the top padding with the value from SystemUtils.getStateBar2, keeping
        // left, right and bottom unchanged.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must exist before showMainUser or onClick touch it.
        customerRelations = new ArrayList<>();
        setLoadingBackgroundColorName("#EBEBEB",selectRec);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @OnClick(R.id.btn)
    public void onClick() {
        // a new relation may only be added while fewer than 11 are listed
        if(customerRelations.size()<11){
            // Passes extra "type" 6 and request code 1 through the base class's
            // startActivityForResult.
            Intent intent = new Intent();
            intent.putExtra("type",6);
            startActivityForResult(CompleteInfoActivityNew.class,1,intent);
        } else {
            showToast("您最多只能添加10个人,如想继续添加请前往个人中心-报告关系管理,管理无用关系");
        }
    }

    @Override
    public void showMainError(String s) {
        showRetryError(s);
        // Hides the add button while the error view is shown.
        btn.setVisibility(View.GONE);
    }

    private void showRetryError(String s){
        showErrorWithRetryIcon(s, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Repeats the exact request that onResume makes.
                showLoadingMode(2);
                ((ApiContracts.LibraryContracts.LibraryMainPresenter)presenter).loadMainReport(UserUtil.getCustomerId(),0,1);
            }
        }, R.drawable.ic_no_net);
    }

    @Override
    public void showMainUser(LibraryMainUser user) {
           // Success needs state "1"; any other state hides the add button and shows the user's
           // message with a retry action.
           if(null!=user&&user.getState().equals("1")){
               List<LibraryMainUser.CustomerRelationBean> customerRelation = user.getCustomerRelation();
               // Clearing and then refilling keeps the same list object, so onClick's size check
               // sees the new data; for example 3 relations returned means 3 < 11 and adding is
               // allowed.
               customerRelations.clear();
               customerRelations.addAll(customerRelation);
               // A new layout manager and adapter are attached on every successful load instead of
               // updating the old adapter.
               GridLayoutManager manager = new GridLayoutManager(this,2);
                selectRec.setLayoutManager(manager);
                adapter = new SelectRecAdapterNew(customerRelations,this);
                selectRec.setAdapter(adapter);
                btn.setVisibility(View.VISIBLE);
                // The loading view is hidden only after the grid has its data.
                hideLoading();
           }else {
               btn.setVisibility(View.GONE);
               showRetryError(user.getMsg());
           }
    }

    @Override
    public void showMainReport(LibraryMainReport monthReport) {

    }

    @Override
    public void showStar(StarId starId) {

    }

    /**
     * Returns a new presenter each time it is called.
     */
    public ApiContracts.LibraryContracts.LibraryMainPresenter createPresenter() {

        return new LibraryReportPresenter();
    }
}
