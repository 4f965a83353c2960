/*
 * Shows the current customer's coupons of status "1" in a pull-to-refresh list and lets each one
 * be shared to WeChat as a web link. On every resume the presenter is asked for the coupons, and
 * its answer arrives in showCoupons or showCouponError. showCoupons rebuilds the coupons list that
 * the adapter also reads, switches the empty-state image and text, and stops the refresh
 * animations. initView builds the adapter over that list, and initListeners then attaches the
 * share handler to it. Tapping share on a row builds a WeChat authorize link whose redirect is a
 * card page and whose state carries the coupon and user details.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.app.SampleApplicationLike;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.knowme.ui.uimodules.mine.presenter.MineCouponPresenter;
import com.android.knowme.ui.uimodules.mine.adapter.MyCouponAdapter;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyCouponFragment extends BaseMvpFragment implements ApiContracts.PrayContracts.CouponView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MyCouponAdapter adapter;
    /**
     * The adapter holds this same list object, so showCoupons changes it in place and then
     * notifies the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private List<MyCoupon.CouponBean> coupons = new ArrayList<>();

    @Override
    public ApiContracts.PrayContracts.CouponPresenter getPresenter() {
        // Returns a new MineCouponPresenter on every call.
        return createPresenter();
    }

    @Override
    protected void initView() {
        this.setupRecyclerView();
    }

    @Override
    protected void initListeners() {
        // Scrolling to the end does not ask for more data; the list is filled only through
        // showCoupons.
        smartRefresh.setEnableAutoLoadMore(false);
        // Reports how the share ended with a toast; it is handed to ShareUtil.shareWeb below.
        UMShareListener umShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The platform is matched by its enum name: a save to WeChat favorites gets a
                // "saved" toast and every other platform gets a "shared" one.
                if (platform.name().equals("WEIXIN_FAVORITE")){
                    showToast("收藏成功");
                } else {
                    showToast("分享成功");
                }

            }

            /**
             * @descrption 分享失败的回调
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                showToast("分享失败");
            }

            /**
             * @descrption 分享取消的回调
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                showToast("分享取消");
            }
        };
        // adapter is assigned only in setupRecyclerView, so initView must run before initListeners
        // or this call hits a null adapter.
        adapter.setOnItemShareClickListener(new MyCouponAdapter.OnItemShareClickListener() {
            @Override
            public void onShareClick(int position) {
                // position is the row index in the adapter, which reads this same list, so it
                // indexes into coupons directly.
                if (coupons!=null&&coupons.size()>0){
                    MyCoupon.CouponBean bean = coupons.get(position);
                    // Three %s slots, filled in order: the app id, the encoded card page URL as
                    // the redirect target, and the encoded parameter string as the state value.
                    String shareWxOpenUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&" +
                            "redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=%s" +
                            "&connect_redirect=1#wechat_redirect";
                    String wxAppId = "YOUR_WECHAT_APP_ID";
                    String shareCardUrl ;
                    // The test flag picks the test card page instead of the live one.
                    if (SampleApplicationLike.isTest) {
                        shareCardUrl = "https://www.couponshare.example/sharecardtest.html";
                    } else {
                        shareCardUrl = "https://www.couponshare.example/sharecard.html";
                    }
                    // Example: customer 42 and card 7 give
                    // "customerId=42&cardId=7&content=<desc>&dataHint=<rule>&userName=<nick>&type=0".
                    // type is always 0 here.
                    String param = "customerId="+ UserUtil.getCustomerId()+"&cardId="+bean.getId()+"&content="+bean.getDesc()
                            +"&dataHint="+bean.getRule()+"&userName="+UserUtil.getNickName()+"&type="+0;
                    String encodedCardUrl = null;
                    try {
                        // Encoding turns '=' into %3D and '&' into %26, so
                        // "customerId=42&cardId=7" becomes "customerId%3D42%26cardId%3D7". The
                        // whole parameter string then travels as one state value and is not split
                        // into extra query parameters of the authorize link.
                        encodedCardUrl = URLEncoder.encode(shareCardUrl,"UTF-8");
                        param = URLEncoder.encode(param,"UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // encodedCardUrl stays null only when encoding threw, and then an error toast
                    // is shown instead of sharing.
                    if (encodedCardUrl!=null) {
                        String wxAppShareUrl = String.format(shareWxOpenUrl, wxAppId, encodedCardUrl, param);
                        // Shares to a WeChat chat. The title joins the nickname and the coupon
                        // description, and umShareListener reports the outcome.
                        ShareUtil.shareWeb(getActivity(), wxAppShareUrl,
                                UserUtil.getNickName()+"送您一张"
                                        + bean.getDesc() + "抵用卡",
                                "您的好友在悦享生活送给您一份贴心的礼物，快去看看吧！",
                                null, R.drawable.ic_share_test, SHARE_MEDIA.WEIXIN, umShareListener);
                    } else {
                        showToast("分享出错了");
                    }
                }

            }
        });
    }

    private void setupRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyCouponAdapter(coupons);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Status "1" picks which coupons the presenter loads. This runs on every resume, so coming
        // back to the page reloads the list.
        super.onResume();
        ((ApiContracts.PrayContracts.CouponPresenter) presenter).loadCoupons(UserUtil.getCustomerId(), "1");
    }

    private void finishRefreshing() {
        // Both are finished, so whichever gesture started the request stops its animation.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showCoupons(MyCoupon coupon) {
        // The list is cleared before the result is applied, so each response replaces the rows
        // instead of adding to the previous ones.
        if (coupons != null && coupons.size() > 0) {
            coupons.clear();
            adapter.notifyDataSetChanged();
        }
        // State "1" means success. Any other state shows the server's message, and a null result
        // shows a fixed failure text.
        if (coupon != null && coupon.getState().equals("1")) {
            // Empty result: the list was just cleared, so the item count is normally 0 and the
            // empty hint is shown.
            if (coupon != null && coupon.getCoupon() != null && coupon.getCoupon().size() == 0) {
                if (adapter.getItemCount() > 0) {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    smartRefresh.setNoMoreData(true);
                } else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有优惠券哦~快去获取吧");
                }
                finishRefreshing();
            } else {
                List<MyCoupon.CouponBean> couponBeans = coupon.getCoupon();
                if (coupon != null && coupon.getCoupon() != null && coupon.getCoupon().size() == 0) {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有优惠券哦~快去获取吧");
                    smartRefresh.setNoMoreData(true);
                } else {
                    // Example: 3 coupons arrive, the list holds 3 rows after the notify, and the
                    // hints are hidden.
                    coupons.addAll(couponBeans);
                    adapter.notifyDataSetChanged();
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                }
                finishRefreshing();
            }
        } else if (coupon != null) {
            // A failed state shows the message the server sent with it.
            ivHintImage.setVisibility(View.VISIBLE);
            tvHintContent.setVisibility(View.VISIBLE);
            tvHintContent.setText(coupon.getMsg());
            finishRefreshing();
        } else {
            ivHintImage.setVisibility(View.VISIBLE);
            tvHintContent.setVisibility(View.VISIBLE);
            tvHintContent.setText("获取优惠券失败~");
            finishRefreshing();
        }
    }

    @Override
    public void showCouponError(String message) {
        // When the device is offline, a connectivity toast replaces the presenter's message.
        if (!SystemFacade.isOnInternet(getContext())) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(message);
        }
    }

    public ApiContracts.PrayContracts.CouponPresenter createPresenter() {
        return new MineCouponPresenter();
    }

    @Override
    public int getLayoutId() {
        // Both coupon fragments use this layout, and it must contain all four ids bound above.
        return R.layout.activity_own_love_topic;
    }
}
