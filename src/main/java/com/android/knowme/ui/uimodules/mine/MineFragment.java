/*
 * Shows the user's profile page: nickname, avatar and subscription state from UserUtil, plus a
 * message badge and relation and coupon counts. The badge and counts arrive through the UploadView
 * callbacks after onResume asks the presenter for them. Every resume repeats the three presenter
 * requests and re-reads the stored user fields, so changes made on other screens show on return.
 * Clicks on the listed views open the matching activity, some passing extras.
 */
package com.android.knowme.ui.uimodules.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.data.entity.login.UpDateState;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.knowme.data.entity.own.UserRelationEntity;
import com.android.knowme.data.entity.own.ownlove.IsMsgEntity;
import com.android.knowme.ui.uimodules.find.namechild.ui.OwnNameLikeVoteActivity;
import com.android.knowme.ui.uimodules.loding.ui.CompleteInfoActivity;
import com.android.knowme.ui.uimodules.mine.presenter.ProfilePresenter;
import com.android.knowme.ui.uimodules.mine.ui.CollectActivity;
import com.android.knowme.ui.uimodules.mine.ui.MineInfoActivity;
import com.android.knowme.ui.uimodules.mine.ui.MyCouponActivity;
import com.android.knowme.ui.uimodules.mine.ui.MyPrayMineActivity;
import com.android.knowme.ui.uimodules.mine.ui.NameHistoryMineActivity;
import com.android.knowme.ui.uimodules.mine.ui.NameUnHistoryMineActivity;
import com.android.knowme.ui.uimodules.mine.ui.OwnLoveSayActivity;
import com.android.knowme.ui.uimodules.mine.ui.OwnPayRecordActivity;
import com.android.knowme.ui.uimodules.mine.ui.OwnReportAleradyActivity;
import com.android.knowme.ui.uimodules.mine.ui.OwnReportManagerActivity;
import com.android.knowme.ui.uimodules.mine.ui.SettingActivity;
import com.android.knowme.ui.uimodules.mine.ui.SubscribeActivity;
import com.android.knowme.ui.uimodules.mine.ui.SystemMessageActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.CheckableTextView;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ScreenUtil;
import com.android.utils.system.SystemFacade;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MineFragment extends BaseMvpFragment implements ApiContracts.PrayContracts.UploadView{

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_message)
    ImageView mImgmessage;
    @BindView(R.id.txt_nick_name)
    TextView txtNickName;
    @BindView(R.id.btn_huati)
    CheckableTextView btnHuati;
    /**
     * Shows the coupon count set in showUploadCoupon.
     */
    @BindView(R.id.textView136)
    TextView textView136;
    /**
     * Shows the relation count set in showUploadRelation.
     */
    @BindView(R.id.textView137)
    TextView textView137;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.iv_mine_bottom_bg)
    ImageView ivMineBottomBg;
    @BindView(R.id.text_dy_info)
    TextView textDyInfo;
    @BindView(R.id.tv_message_bg)
    ImageView tvMessageBg;
    /**
     * Badge text, which is always "1" when shown, not a real unread count.
     */
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    @Override
    public ApiContracts.PrayContracts.UploadPresenter getPresenter() {
        // Builds a new ProfilePresenter on each call through createPresenter.
        return createPresenter();
    }

    @Override
    protected void initView() {
        // The 6dp corner radius is converted to pixels for the screen density before rounding.
        // This background is loaded once here, not on each resume.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(getContext(), 6f))); // 6dp 圆角参数
        Glide.with(getContext())
                .load(R.drawable.ic_mine_bottom_bg)
                .apply(requestOptions)
                .into(ivMineBottomBg);
    }

    @Override
    public void onResume() {
        // Guarded so a missing presenter skips the requests instead of crashing. All three
        // requests use the stored customer id. Their replies arrive later through the show
        // callbacks, so the counts keep their earlier text until then.
        if (presenter!=null) {
            ((ApiContracts.PrayContracts.UploadPresenter) presenter).prepareUpload(UserUtil.getCustomerId());
            ((ApiContracts.PrayContracts.UploadPresenter) presenter).submitUploadWithType(UserUtil.getCustomerId(), "1", 1);
            ((ApiContracts.PrayContracts.UploadPresenter) presenter).submitUpload(UserUtil.getCustomerId(), "1");
        }
        //昵称
        txtNickName.setText(UserUtil.getNickName());
        //头像
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this).load(UserUtil.getPortrait()).apply(new RequestOptions().error(R.drawable.ic_list_head)).circleCrop();
        // The avatar is cropped to a circle, and ic_list_head is shown if loading the portrait
        // fails.
        requestBuilder.into(imgHead);
        super.onResume();
        //判断是否订阅
        if ("1".equals(UserUtil.getIsDy())) {
            // Reached only when getIsDy is exactly "1"; a null value falls to the else branch
            // because equals is called on the literal. The end time is shown between fixed text,
            // as 订阅权益 + time + 截止.
            btnHuati.setChecked(true);
            btnHuati.setText("我已订阅");
            textDyInfo.setText( "订阅权益" + UserUtil.getDyTime() + "截止");
        } else {
            // Any other value resets the check state, label and info text, so a lapsed
            // subscription is cleared on the next resume.
            btnHuati.setChecked(false);
            btnHuati.setText("我要订阅");
            textDyInfo.setText("开通订阅会员,全部答疑话题免费看");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    /**
     * Two ids are raw numbers (the hidden own_browse_record_layout and own_history_layout rows,
     * pinned to these values); the switch has no case for them.
     */
    @OnClick({R.id.img_setting, R.id.img_message, R.id.text_dy_info, R.id.btn_huati, R.id.txt_nick_name, R.id.img_head,
            R.id.own_love_topic_layout, R.id.own_collect_say_layout, R.id.pray_record, R.id.own_report_manager_view,
            R.id.own_love_name_layout, R.id.own_pay_history_layout, R.id.own_pay_alredy_layout, R.id.own_pay_alerdy_say_layout,
            2131231637, 2131231646, R.id.my_coupon, R.id.mine_to_name_record, R.id.mine_to_un_name_record, R.id.own_my_info, R.id.user_info_edit})
    public void onViewClicked(View view) {
        // Four ids share the profile screen, and own_report_manager_view and
        // own_pay_alerdy_say_layout both open OwnReportManagerActivity. Ids without a case are
        // ignored.
        switch (view.getId()) {
            case R.id.img_setting:
                // Passing null sends no extras.
                startActivity(SettingActivity.class, null);
                break;
            case R.id.img_message:
                startActivity(SystemMessageActivity.class, null);
                break;
            case R.id.btn_huati:
                startActivity(SubscribeActivity.class, null);
                break;
            case R.id.text_dy_info:
            case R.id.txt_nick_name:
            case R.id.img_head:
            case R.id.user_info_edit:
                startActivity(MineInfoActivity.class, null);
                break;
            case R.id.own_love_topic_layout:
                //我喜欢的问题
                startActivity(OwnLoveSayActivity.class, null);
                break;
            case R.id.own_collect_say_layout:
                //收藏列表
                startActivity(CollectActivity.class, null);
                break;
            case R.id.mine_to_name_record:
                //我是有的分析记录
                startActivity(NameHistoryMineActivity.class, null);
                break;
            case R.id.mine_to_un_name_record:
                //无名的句子分析
                startActivity(NameUnHistoryMineActivity.class, null);
                break;
            case R.id.pray_record:
                //祈福记录
                Intent intent = new Intent();
                // The prayer record list gets the stored customer id as its customerId extra.
                intent.putExtra("customerId", UserUtil.getCustomerId());
                startActivity(MyPrayMineActivity.class, intent);
                break;
            case R.id.own_report_manager_view:
                startActivity(OwnReportManagerActivity.class, null);
                break;
            case R.id.own_love_name_layout:
                //我喜欢的名字的记录
                startActivity(OwnNameLikeVoteActivity.class, null);
                break;

            case R.id.own_pay_history_layout:
                //支付记录
                startActivity(OwnPayRecordActivity.class, null);
                break;
            case R.id.own_pay_alredy_layout:
                //查看报告
                startActivity(OwnReportAleradyActivity.class, null);
                break;
            case R.id.own_pay_alerdy_say_layout:
                //我的报告编辑
                startActivity(OwnReportManagerActivity.class, null);
                break;
            case R.id.my_coupon:
                //我的优惠卷
                startActivity(MyCouponActivity.class, null);
                break;
            case R.id.own_my_info:
                //编辑信息
                Intent intent1 = new Intent();
                // Passes type 7; the phone-binding screen opens the same activity with type 5.
                intent1.putExtra("type", 7);
                startActivity(CompleteInfoActivity.class, intent1);
                break;
        }
    }

    @Override
    public void showUploadState(PratResponseState info) {

    }

    @Override
    public void showUploadMessage(IsMsgEntity info) {
        //设置红点信息
        if (info.getIsUnread().equals("1")) {
            // Shown when isUnread is "1". The toast repeats on every such reply while a message
            // remains unread.
            tvMessageBg.setVisibility(View.VISIBLE);
            tvMessageCount.setVisibility(View.VISIBLE);
            tvMessageCount.setText("1");
            showToast("您有新的消息 注意查收");
        } else {
            // Any other value hides both badge views.
            tvMessageBg.setVisibility(View.GONE);
            tvMessageCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUploadResult(UpDateState info) {

    }

    @Override
    public void showUploadRelation(UserRelationEntity info) {
        // A null list leaves the previous count on screen. Otherwise the count is the list size;
        // for example, three relations show "3".
        List customerRelation = info.getCustomerRelation();
        if (customerRelation != null) {
            //u赋值
            textView137.setText("" + customerRelation.size());
        }
    }

    @Override
    public void showUploadCoupon(MyCoupon info) {
        // Same rule as the relation count: a null coupon list leaves textView136 unchanged.
        List coupon = info.getCoupon();
        if (coupon != null) {
            textView136.setText("" + coupon.size());
        }
    }

    @Override
    public void showUploadError(String error) {
        // An offline device gets a fixed network message instead of the server error.
        if (!SystemFacade.isOnInternet(getActivity())) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(error);
        }
    }

    public ApiContracts.PrayContracts.UploadPresenter createPresenter() {
        return new ProfilePresenter();
    }
}
