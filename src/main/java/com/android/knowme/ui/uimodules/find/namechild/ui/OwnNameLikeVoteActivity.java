/*
 * Shows the user's liked names in a list, lets them pick several to share as a vote through
 * WeChat, and lets them delete a liked name after a confirmation popup. onResume asks the
 * presenter for the liked names. showNameLike stores the returned list in collectList and hands it
 * to the adapter, and both the select-all toggle and the share button read each item's select flag
 * from that list. Sharing sends the comma-joined names to createNameWithSurname, and
 * showNameCreate builds a mini program share from a vote id. Deletion stores the row index in
 * deletePosition before the popup opens, and the popup's confirm handler removes that index from
 * collectList.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameCreateEntity;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.knowme.data.entity.name.NameLikeName.CollectBean;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameLikeVoteAdapter;
import com.android.knowme.ui.uimodules.mine.presenter.MineNamePresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.d.lib.xrv.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class OwnNameLikeVoteActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameCreateView {
    @BindView(R.id.rvList)
    LRecyclerView rvList;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    /**
     * Created in initRecyclerView with no data and filled by showNameLike.
     */
    private NameLikeVoteAdapter adapter;
    /**
     * True when the last load left at least one liked name on screen, false when the empty hint is
     * shown.
     */
    private boolean hasCollect;


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btnShare)
    Button btnShare;
    /**
     * Null until showNameLike assigns it, so the select-all and share handlers check for null
     * before reading it.
     */
    private List<CollectBean> collectList;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_btn)
    TextView toolbarRightBtn;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;

    //删除
    private PopupUtil popupUtil;
    private View popupView;
    private DeleteHintViewHolder deleteHintViewHolder;
    /**
     * Index of the row whose delete icon was tapped; the popup's confirm handler reads it.
     */
    private int deletePosition;


    @Override
    protected void initViews() {
        //状态栏
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Keeps the left, right and bottom padding and sets the top padding to the value from
        // SystemUtils.getStateBar2, which moves the toolbar content below the status bar area.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        //标题
        toolbarTitle.setText("喜欢的名字");
        toolbarRightBtn.setText("发起投票");
        //先禁用刷新
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        initRecyclerView();

    }

    private boolean allSelected = true;//判断全选、全不选按钮，默认是可以全选
    /**
     * Only written after each select-all tap, where it takes the new allSelected value.
     */
    private boolean allSelectedState = true;//全选事件点击记录器

    private String selectedNames="";//选中的名字
    /**
     * Row taps also append to this builder, but the share handler replaces it with a fresh one and
     * rebuilds it from the select flags, so only the flags decide what is shared.
     */
    StringBuilder selectedBuilder = new StringBuilder();
    private int selectedCount=0;//选中的个数

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Child clicks reach this listener through the RecyclerView's touch handling rather than
        // the adapter, and it receives the adapter, the tapped child view and the row position.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                // Looked up inside the tapped child view; when the tapped view is imageView34
                // itself, findViewById returns that same view.
                ImageView imageView34 = view.findViewById(R.id.imageView34);
                // The cast is needed because the adapter parameter is a raw BaseQuickAdapter.
                CollectBean item = (CollectBean) adapter.getData().get(position);

                if (id == R.id.imageView34) {
                    // Flips the item's select flag and swaps the icon; the builder and count
                    // changes made on selection are thrown away later by the share handler.
                    if (item.isSelect()) {
                        item.setSelect(false);
                        imageView34.setBackgroundResource(R.drawable.ic_tp_select);
                    } else {
                        item.setSelect(true);
                        imageView34.setBackgroundResource(R.drawable.ic_tp_unselect);
                        selectedNames=selectedBuilder.append(","+item.getName()).toString();
                        selectedCount++;
                    }
                    // Rebinds all rows so that every icon matches its flag.
                    OwnNameLikeVoteActivity.this.adapter.notifyDataSetChanged();
                }
                // Each view has one id, so at most one of these two branches runs.
                if (id == R.id.item_delete) {
                    deletePosition=position;
                    showDeleteDialog();
                }
            }

            // Required by the listener; this callback does nothing.
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Wired through the generated view binding; line_vote has no field and is bound for this click
     * only.
     */
    @OnClick({R.id.line_vote,R.id.toolbar_right_btn,R.id.btnShare})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_vote:
                //全选或全不选
                if (collectList == null) {
                    break;
                }
                // allSelected starts true, so the first tap clears every flag and the next sets
                // them all again; with three names the flags go false, false, false, then true,
                // true, true.
                if (allSelected) {
                    allSelected = false;
                    // A tap before showNameLike has filled collectList is ignored above.
                    for (int i = 0; i < collectList.size(); i++) {
                        collectList.get(i).setSelect(false);
                    }
                } else {
                    allSelected = true;
                    for (int i = 0; i < collectList.size(); i++) {
                        collectList.get(i).setSelect(true);
                    }
                }
                adapter.notifyDataSetChanged();
                allSelectedState = allSelected;
                break;
            case R.id.toolbar_right_btn:
                // 发起投票: shows the select icons so names can be chosen for the vote.
                adapter.toggleSelectMode();
                break;
            case R.id.btnShare:
                 // The names are read from the selection marks, so deselected rows and
                 // select-all are counted as they are shown.
                 selectedBuilder = new StringBuilder();
                 selectedCount = 0;
                 if (collectList == null) {
                     // With no list loaded the count is zero, so the same range message is shown.
                     showToast("2-10个名字");
                     break;
                 }
                 for (CollectBean bean : collectList) {
                     if (bean.isSelect()) {
                         selectedBuilder.append(",").append(bean.getName());
                         selectedCount++;
                     }
                 }
                 selectedNames = selectedBuilder.toString();
                 // Accepts 2 to 10 selected names inclusive; one name or eleven names stop here
                 // with the message.
                 if (selectedCount<2||selectedCount>10){
                     showToast("2-10个名字");
                     return;
                 }
                ApiContracts.NameContracts.NameCreatePresenter namePresenter = (ApiContracts.NameContracts.NameCreatePresenter) this.presenter;
                // The builder puts a comma before every name, so substring(1) removes only the
                // first one: selecting A and B builds ",A,B" and sends "A,B". The count is at
                // least 2 here, so the string is never empty.
                namePresenter.createNameWithSurname(selectedNames.substring(1,selectedNames.length()), UserUtil.getCustomerId());
                break;
        }

    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each row uses this layout; the null data starts the adapter empty until setNewData fills
        // it.
        adapter = new NameLikeVoteAdapter(R.layout.namelike_vote_item, null);
        rvList.setAdapter(adapter);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_own_namelike_vote;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again after the user comes back from
        // another screen.
        ApiContracts.NameContracts.NameCreatePresenter namePresenter = (ApiContracts.NameContracts.NameCreatePresenter) this.presenter;
        //喜欢名字
        namePresenter.loadNameCreate(UserUtil.getCustomerId());
    }


    @Override
    public void showNameCreateError(String error) {
        // The presenter's error text is shown only when a connection exists; otherwise a fixed
        // connection-failure message is shown instead.
        boolean onInternet = SystemFacade.isOnInternet(this);
        if (!onInternet){
            showToast("网络连接失败,请确认网络状态!");
        }else {
            showToast(error);
        }
    }

    @Override
    public void showNameCreate(NameCreateEntity data) {
        // Concatenating with an empty string turns the vote id into text for the page path.
        String voteId = "" + data.getVoteId();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), appId);

        // 初始化一个WXMiniProgramObject，填写跳转小程序原始id
            WXMiniProgramObject miniProgramObje = new WXMiniProgramObject();
            miniProgramObje.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            miniProgramObje.miniprogramType = 0;
                // 正式版:0，测试版:1，体验版:2
            miniProgramObje.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            // The vote id goes into the voteid query parameter of the page path, next to
            // intotype=app.
            miniProgramObje.path = "/pages/selectvoteshare/selectvoteshare?voteid="+voteId+"&intotype=app";            // 小程序页面路径

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(miniProgramObje);
        msg.title = "这几个名字不错，选哪个呢？";                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc

        // 封面缩略图
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_name_selectok, null);
        msg.thumbData = bitmapToBytes(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;

        req.scene = 0;// 分享到微信会话：0
        api.sendReq(req);
    }
    /**
     * Returns a new MineNamePresenter on every call, and getPresenter calls this, so each
     * getPresenter call makes another one as well.
     */
    public ApiContracts.NameContracts.NameCreatePresenter createPresenter() {
        return new MineNamePresenter();
    }
    @Override
    public ApiContracts.NameContracts.NameCreatePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void showNameLike(NameLikeName data) {
        // Three cases: an empty list while rows are already on screen keeps those rows and hides
        // the hint; an empty list with no rows shows the empty hint; any other result replaces
        // collectList and the adapter data.
        if (data != null && data.getCollect() != null && data.getCollect().size() == 0) {
            if (adapter.getItemCount() > 0) {
                ivHintImage.setVisibility(View.GONE);
                tvHintContent.setVisibility(View.GONE);
                smartRefresh.setNoMoreData(true);
                hasCollect = true;
            } else {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("没有喜欢的姓名记录哦~");
                hasCollect = false;
            }

        } else {
            // collectList and the adapter both receive getCollect(), so the select and delete
            // handlers work on what this call returned.
            collectList = data.getCollect();
            adapter.setNewData(data.getCollect());
            if (data != null && data.getCollect() != null && data.getCollect().size() == 0) {
                ivHintImage.setVisibility(View.VISIBLE);
                tvHintContent.setVisibility(View.VISIBLE);
                tvHintContent.setText("没有喜欢的姓名记录哦~");

                smartRefresh.setNoMoreData(true);
                hasCollect = false;
            } else {
                hasCollect = true;
                ivHintImage.setVisibility(View.GONE);
                tvHintContent.setVisibility(View.GONE);
            }
        }


    }
    /**
     * Required by the view contract; nothing is shown for a status.
     */
    @Override
    public void showNameCreateStatus(String status) {


    }

    @Override
    public void showNameCreateResult(String actionResult) {
        showToast(actionResult);
    }



    /**
     * 删除对话框
     */
    private void showDeleteDialog() {
        // The popup view, the holder and the PopupUtil are each made on first use and reused after
        // that, so the holder's bindings and click handlers are set up only once.
        if (popupView == null) {
            popupView = getLayoutInflater().inflate(R.layout.clear_dialog, null);
        }
        if (deleteHintViewHolder == null) {
            deleteHintViewHolder = new DeleteHintViewHolder(popupView);
        }
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        // The popup is shown with its own view as the anchor.
        popupUtil.createPopup(popupView).showAt(popupView);
    }

    /**
     * 删除对话框控制方法
     */
    class DeleteHintViewHolder {
        @BindView(R.id.pin_dialog_cancle)
        TextView pinDialogCancle;
        @BindView(R.id.pin_dialog_sure)
        TextView pinDialogSure;
        @BindView(R.id.txt_show_type)
        TextView txtShowType;
        @BindView(R.id.txt_show_type_sure)
        TextView txtShowTypeSure;

        /**
         * Binding wires the three clicks to onClick below and fills the four text fields; initHint
         * writes to txtShowType, so it must come after bind.
         */
        DeleteHintViewHolder(View view) {
            ButterKnife.bind(this, view);
            initHint();
        }

        public void initHint() {
            txtShowType.setText("确定要删除吗?");



        }

        @OnClick({R.id.pin_dialog_cancle, R.id.pin_dialog_sure, R.id.pin_dialog_layout})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pin_dialog_layout:
                    // A tap on the background dismisses the dialog the same way cancel does.
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.pin_dialog_cancle:
                    popupUtil.dismiss(popupView);
                    break;
                case R.id.pin_dialog_sure:
                    // Removes the row at deletePosition from collectList and sends its name to
                    // createNameWithStyle; notifyDataSetChanged then redraws the list without it.
                    CollectBean remove = collectList.remove(deletePosition);
                    ApiContracts.NameContracts.NameCreatePresenter namePresenter = (ApiContracts.NameContracts.NameCreatePresenter) presenter;
                    namePresenter.createNameWithStyle(remove.getName(), UserUtil.getCustomerId());
                    adapter.notifyDataSetChanged();
                    popupUtil.dismiss(popupView);
                    break;
            }
        }
    }



    /**
     * Writes the bitmap as PNG into an in-memory stream and returns the bytes; PNG is lossless, so
     * Android ignores the quality argument of 10.
     */
    public byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
        return baos.toByteArray();
    }
}
