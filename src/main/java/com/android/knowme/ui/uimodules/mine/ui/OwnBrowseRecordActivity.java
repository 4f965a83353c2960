/*
 * Shows the user's paged list of browsed topics and lets an item be deleted after a confirm dialog
 * or opened, with a pay popup first when the topic has a price and is not bought. The presenter
 * loads pages into records, which the adapter shares, and replies through showBrowseRecords or
 * showBrowseResult. pageNo and loadingMore carry the paging state between a request and its reply.
 * Paying runs requestWxPayOrder, which stores orderNo. A PayStatus event on the bus then calls
 * checkPayStatus, which opens the detail for selectedRecord when the order state is "1".
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts.PrayContracts;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.OrderState;
import com.android.knowme.data.entity.home.ParOrder;
import com.android.knowme.data.entity.own.MyBrowseRecord;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.ui.uimodules.mine.adapter.OwnBrowseRecordAdapter111;
import com.android.knowme.ui.uimodules.mine.presenter.MineTopicPresenter;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesDetailActivity;
import com.android.knowme.utils.ParHelper;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.belvirix.zhiwozhixiang.wxapi.PayStatus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zys.paylib.alipay.PayTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnBrowseRecordActivity extends BaseMvpActivity implements  PrayContracts.BrowseView {


    /**
     * Set on each item tap and read again by checkPayStatus after payment, so it must still point
     * to the tapped record when the payment result arrives.
     */
    MyBrowseRecord.RecordBean selectedRecord ;
    private  View payView;
    private ParHelper parHelper;
    private PopupUtil deletePopup;
    /**
     * The confirm button removes records at this index, so the list must not change between
     * showing the dialog and confirming.
     */
    private int deletePosition;


    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.toolbar_title)
    TextView txtTitleBar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;



    private OwnBrowseRecordAdapter111 adapter;
    /**
     * The adapter holds this same list instance, so the list is only cleared, filled or shrunk and
     * never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<MyBrowseRecord.RecordBean> records = new ArrayList<>();

    /**
     * Page number of the latest request. Page 1 means a refresh, whose reply clears the list
     * first.
     */
    private int pageNo;
    /**
     * True only while a load-more request is pending, so that a failure can roll pageNo back.
     */
    private boolean loadingMore;
    private View deleteDialogView;
    private PopupUtil payPopup;
    private DeleteHintViewHolder deleteHintHolder;
    private ViewHolder payViewHolder;
    private StringBuffer tempBuffer;
    private StringBuffer pendingBuffer;
    private int pendingCount;
    /**
     * Set from the order reply in requestWxPayOrder and sent back by checkPayStatus to look up the
     * order's state.
     */
    private String orderNo;
    private String topicId;
    /**
     * Kept as the record's price string because requestWxPayOrder sends it as the order amount and
     * later parses it with Double.valueOf.
     */
    private String price;

    /**
     * Builds a new MineTopicPresenter on each call through createPresenter rather than returning a
     * cached one.
     */
    @Override
    public PrayContracts.BrowsePresenter getPresenter() {
        return createPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_own_love_say;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; a failed page is rolled back in
                // showBrowseResult, so the next load-more asks for it again.
                pageNo++;
                loadingMore = true;
                if(presenter != null){
                    ((PrayContracts.BrowsePresenter) presenter).loadBrowseRecordsPage(UserUtil.getCustomerId(),pageNo);
                }
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh turns load-more back on, since an empty page may have switched it off
                // through setNoMoreData(true).
                smartRefresh.setNoMoreData(false);
                pageNo = 1;
                loadingMore = false;
                if(presenter != null){
                    ((PrayContracts.BrowsePresenter) presenter).loadBrowseRecordsPage(UserUtil.getCustomerId(),pageNo);
                }
            }
        });
    }
    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Adds the status bar height to the toolbar's top padding so its content sits below the
        // status bar under the mode set just above.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        txtTitleBar.setText("我浏览过的话题");
        initRecyclerView();
        // The pay view and its holder are built once and reused for every pay popup. Building the
        // holder is also what wires the popup's buttons.
        if(payView == null){
            payView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item_pay,null);
        }
        if(payViewHolder == null){
            payViewHolder = new ViewHolder(payView);
        }
        parHelper = new ParHelper(FateDataModel.getInstance());
        // The check stops a repeated initViews from registering twice, which EventBus rejects with
        // an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new OwnBrowseRecordAdapter111(this,records);
        rvList.setAdapter(adapter);
        adapter.setDeleteOnClickListener(new OwnBrowseRecordAdapter111.DeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position is stored rather than passed on, because the dialog's confirm
                // button reads it later in DeleteHintViewHolder.onClick.
                deletePosition = position;
                showDeleteDialog();
            }
        });
        adapter.setItemOnClickListener(new OwnBrowseRecordAdapter111.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                    selectedRecord = records.get(position);
                    intent.putExtra("topicid", selectedRecord.getTopicId());
                    intent.putExtra("tioicname", selectedRecord.getTopic());
                    // Double.parseDouble throws if the price string is not a number. For example
                    // "12.5" gives 12.5, a paid topic, while "0" gives 0 and opens the detail
                    // directly.
                    double price = Double.parseDouble(selectedRecord.getPrice());
                // topicId and price are copied into fields because requestWxPayOrder runs later
                // from the pay popup's button and reads them there.
                topicId = selectedRecord.getTopicId();
                OwnBrowseRecordActivity.this.price = selectedRecord.getPrice();
                // When the flag is "0", a free topic (price 0 or less) or a paid, already bought
                // topic opens the detail, and an unbought paid one shows the pay popup. Any other
                // flag opens the detail without a price check.
                if(UserUtil.getIsDy().equals("0")){
                    if(price > 0){
                        if(selectedRecord.getIsBuy().equals("0")){
                            showPayPopup();
                        }else{
                            startActivity(AnswerQuesDetailActivity.class, intent);
                        }
                    }else{
                        startActivity(AnswerQuesDetailActivity.class, intent);
                    }
                }else{
                    startActivity(AnswerQuesDetailActivity.class, intent);
                }
            }


        });


    }
    /**
     * 更新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 and clears the load-more state, so the
        // list restarts at the first page.
        if(presenter != null){
            pageNo = 1;
            loadingMore = false;
            ((PrayContracts.BrowsePresenter) presenter).loadBrowseRecordsPage(UserUtil.getCustomerId(),1);
        }
    }

    /**
     * 浏览记录
     */
    @Override
    public void showBrowseRecords(MyBrowseRecord records) {
        // Any reply ends a load-more, so a later showBrowseResult does not roll pageNo back for
        // this request.
        loadingMore = false;
        // State "1" marks a successful reply. Any other state shows the reply's own message in the
        // hint area.
        if(records != null && records.getState().equals("1")){
            // 加载第一页时先清空旧数据
            if (pageNo == 1) {
                this.records.clear();
                adapter.notifyDataSetChanged();
            }
            // For an empty page, the list is checked after any clearing. If earlier pages filled
            // it, only load-more is switched off. If it is empty, the hint shows. For example,
            // page 3 returning no records after 20 items hides the hint and stops load-more, while
            // an empty page 1 shows the hint.
            if (records != null && records.getRecord() != null && records.getRecord().size() == 0) {
                if (adapter.getItemCount() > 0) {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    smartRefresh.setNoMoreData(true);
                } else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有我浏览的话题记录哦~");
                }
                finishRefreshing();
            } else {
                // Here the page either has records or has a null record list. A null list adds
                // nothing, and the hint is still hidden.
                if (this.records != null && records.getRecord() != null && records.getRecord().size() > 0) {
                    this.records.addAll(records.getRecord());
                }
                adapter.notifyDataSetChanged();
                if (records != null && records.getRecord() != null && records.getRecord().size() == 0) {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有我浏览的话题记录哦~");
                    smartRefresh.setNoMoreData(true);
                } else {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                }
                finishRefreshing();
            }
        }else if(records != null){
            ivHintImage.setVisibility(View.VISIBLE);
            tvHintContent.setVisibility(View.VISIBLE);
            tvHintContent.setText(records.getMsg());
            finishRefreshing();
        }else{
            ivHintImage.setVisibility(View.VISIBLE);
            tvHintContent.setVisibility(View.VISIBLE);
            tvHintContent.setText("获取我浏览的话题记录失败~");
            finishRefreshing();
        }
    }

    /**
     * Both spinners are stopped whichever gesture started the request, so neither is left running.
     */
    private void finishRefreshing() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showBrowseDetail(TopIcDetailEntity detailEntity) {

    }

    @Override
    public void showBrowseStatus(String msg) {

    }

    @Override
    public void showBrowseError(String msg) {
        showToast(msg);
    }

    @Override
    public void showBrowseResult(String msg) {
        finishRefreshing();
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
        // Without a connection, a fixed network message is shown in place of the server's msg.
        if (!SystemFacade.isOnInternet(OwnBrowseRecordActivity.this)) {
            showToast("网络连接失败,请确认网络状态!");
            return;
        }else{
            showToast(msg);
        }
    }

    /**
     * Holds the pay popup's views. Its constructor binds them and wires the buttons, so it is
     * built only once per payView.
     */
    class ViewHolder{
        @BindView(R.id.weiXinPay)
        TextView weiXinPay;
        @BindView(R.id.alPay)
        TextView alPay;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ConstraintLayout popupBg;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
            setListeners();
        }

        private void setListeners() {
            // Returning true consumes every touch on the card, so taps on it are not handled any
            // further.
            cardView.setOnTouchListener((view, event) -> true);
            alPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("支付宝功能暂未开启");
                }
            });
            weiXinPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestWxPayOrder();
                }
            });
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // payPopup is assigned in showPayPopup before the popup is shown, so it is set
                    // by the time this button can be tapped.
                    payPopup.dismiss(payView);
                }
            });

        }

    }

    /**
     * Holds the delete dialog's views. One instance is reused for every delete, and its onClick is
     * wired for the cancel, confirm and outer layout views.
     */
    class DeleteHintViewHolder {

        @BindView(R.id.txt_show_type)
        TextView txtShowType;
        @BindView(R.id.txt_show_type_sure)
        TextView txtShowTypeSure;
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;
        @BindView(R.id.pin_dialog_sure)
        TextView pinDialogSure;

        DeleteHintViewHolder(View view){
            ButterKnife.bind(this,view);
            setHintText();
        }

        public void setHintText(){
            txtShowType.setText("确定要删除吗?");
        }



        @OnClick({R.id.pin_dialog_cancle,R.id.pin_dialog_layout, R.id.pin_dialog_sure})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pin_dialog_cancle:
                    deletePopup.dismiss(deleteDialogView);
                    break;
                case R.id.pin_dialog_sure:
                    // The record is removed from the list first, and then its id, not its
                    // position, is passed to the presenter's loadBrowseRecords.
                    MyBrowseRecord.RecordBean record = records.remove(deletePosition);
                    ((PrayContracts.BrowsePresenter) presenter).loadBrowseRecords(record.getId());
                    adapter.notifyDataSetChanged();
                    deletePopup.dismiss(deleteDialogView);
                    break;
                // Tapping the outer layout closes the dialog the same way cancel does.
                case R.id.pin_dialog_layout:
                    deletePopup.dismiss(deleteDialogView);
                    break;
            }
        }
    }

    private void showDeleteDialog() {
        // The view, holder and popup are each created on the first delete and reused afterwards,
        // so the holder binds and sets its text only once.
        if(deleteDialogView == null){
            deleteDialogView = getLayoutInflater().inflate(R.layout.clear_dialog,null);
        }
        if(deleteHintHolder == null){
            deleteHintHolder = new DeleteHintViewHolder(deleteDialogView);
        }
        if(deletePopup == null){
            deletePopup = PopupUtil.getpopupUtil();
        }
        deletePopup.createPopup(deleteDialogView).showAt(deleteDialogView);
    }


    public PrayContracts.BrowsePresenter createPresenter() {
        return new MineTopicPresenter();
    }


    
    private void showPayPopup(){
        if(payPopup == null){
            payPopup = PopupUtil.getpopupUtil();
        }
        payPopup.createPopup(payView).showAt(payView);
    }
    private void requestWxPayOrder(){
        // The amount is stored as the price String, which onCallSuccessful casts back to String
        // and parses. A non-numeric price makes Double.valueOf throw there.
        Map<String,Object> params = new HashMap<>();
        params.put("customerId", UserUtil.getCustomerId());
        params.put("topicId",topicId);
        params.put("amount",price);
        // Requests an order at "pay/topicOrder". On success the order number is kept in orderNo
        // and passed, with the amount and a label built from it, to ParHelper.toWXPay.
        parHelper.getOrder(params, "pay/topicOrder", new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object object) {
                ParOrder order = (ParOrder) object;
                orderNo = order.getOrderno();
                ParHelper.toWXPay(OwnBrowseRecordActivity.this, orderNo,Double.valueOf((String) params.get("amount")),"微信订单-"+orderNo);
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });

        
    }
    /**
     * Because the subscription is sticky, a PayStatus posted with postSticky before registration
     * is still delivered when register runs. Codes 1 and 0 both lead to checkPayStatus, and any
     * other code only closes the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void weiXinPayCallBack(PayStatus payStatus) {
        payPopup.dismiss(payView);
        if(payStatus.getCode() == 1){
            checkPayStatus();
        }else if(payStatus.getCode() == 0){
            checkPayStatus();
        }

    }
    private void checkPayStatus(){
        // Asks parHelper for the state of orderNo. State "1" opens the detail for selectedRecord
        // with the same extras as an item tap, while any other state or a failure does nothing.
        parHelper.upPayStatus(UserUtil.getCustomerId(), orderNo, new ParHelper.BaseCallback() {
            @Override
            public void onCallSuccessful(Object object) {
                OrderState state = (OrderState) object;
                if(state.getState().equals("1")){
                    Intent intent = new Intent();
                    intent.putExtra("topicid", selectedRecord.getTopicId());
                    intent.putExtra("tioicname", selectedRecord.getTopic());
                    OwnBrowseRecordActivity.this.startActivity(AnswerQuesDetailActivity.class, intent);
                }
            }

            @Override
            public void onCallFailed(Throwable throwable) {
                
            }
        });
        
    }
    /**
     * 支付结果监听
     */
    private class PayResultListener implements PayTools.PayCallback {

        /**
         * A reported success is confirmed through checkPayStatus, which opens the detail only when
         * the server returns state "1".
         */
        @Override
        public void onPaySuccess(String tradeNo, String outTradeNo) {
            checkPayStatus();

        }
        @Override
        public void onPayFailed(String outTradeNo) {

        }
    }

}
