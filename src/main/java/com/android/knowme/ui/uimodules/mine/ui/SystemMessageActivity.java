/*
 * Shows the current customer's system messages in a list, with a hint image and text that take the
 * list's place when there is nothing to show or an error message comes back. initViews() prepares
 * the toolbar and the RecyclerView, and loadData() then asks the presenter for messages for
 * UserUtil.getCustomerId(). The presenter answers through showMessages() or showMessageError(),
 * and these switch the hint views on or off. View fields are filled by the matching binding class
 * before they are used.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.MsgEntity;
import com.android.knowme.ui.uimodules.mine.adapter.MessageAdapter;
import com.android.knowme.ui.uimodules.mine.presenter.MessagePresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SystemMessageActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.MessageView {


    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    MessageAdapter messageAdapter;

    @Override
    public ApiContracts.PrayContracts.MessagePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Keeps the toolbar's left, right and bottom padding and sets its top padding to the value
        // from SystemUtils.getStateBar2, so the title sits below the status bar area.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("系统消息");
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        // Runs the base class's loading first, then casts the base presenter field to the message
        // presenter that getPresenter() supplied.
        super.loadData();
        ((ApiContracts.PrayContracts.MessagePresenter) presenter).loadMessages(UserUtil.getCustomerId());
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
    }

    private void initRecyclerView(){
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter starts with no data; rows appear only after showMessages() calls setNewData.
        messageAdapter=new MessageAdapter(R.layout.activity_message,null);
        rvList.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Returns a new MessagePresenter on every call; getPresenter() delegates here.
     */
    public ApiContracts.PrayContracts.MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showMessages(MsgEntity entity) {
        // getState() is called before any null check, so entity has to be non-null to get past
        // this line.
        if(entity.getState().equals("1")) {
            // A non-empty list is not replaced here: items already in the adapter stay, and the
            // hint shows only if the adapter is empty.
            if(entity.getSysMsg()!=null&&entity.getSysMsg().size()==0){
                if(messageAdapter.getItemCount()>0){
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                }else{
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有系统消息哦~");
                }

            } else{
                if(entity.getSysMsg()!=null&&entity.getSysMsg().size()==0){
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有系统消息哦~");
                }else {

                    // Reached when sysMsg is null or has items; the adapter data is replaced and
                    // the hint is hidden.
                    messageAdapter.setNewData(entity.getSysMsg());
                    messageAdapter.notifyDataSetChanged();
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                }
            }
        } else{
            // Any state other than "1" shows the entity's own msg text in the hint.
            if(entity!=null) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText(entity.getMsg());
            }else{
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("没有系统消息哦~");
            }
        }
    }

    @Override
    public void showMessageError(String s) {
        // When the device is offline, a fixed network-failure toast replaces the presenter's
        // message s.
        if(!SystemFacade.isOnInternet(this)){
            showToast("网络连接失败,请确认网络状态!");
        }else {
            showToast(s);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }
}
