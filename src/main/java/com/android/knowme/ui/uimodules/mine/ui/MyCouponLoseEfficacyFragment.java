/*
 * Shows the current customer's coupons of status "2" in a pull-to-refresh list. Unlike the status
 * "1" list, it offers no share action, and its row click does nothing. On every resume the
 * presenter is asked for the coupons, and the answer arrives in showCoupons or showCouponError.
 * showCoupons clears and refills the list that the adapter reads, switches the empty-state image
 * and text, and stops the refresh animations.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.mycoupon.MyCoupon;
import com.android.knowme.ui.uimodules.mine.presenter.MineCouponPresenter;
import com.android.knowme.ui.uimodules.mine.adapter.MyCouponLoseEfficacyAdapter;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.SystemFacade;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCouponLoseEfficacyFragment extends BaseMvpFragment implements ApiContracts.PrayContracts.CouponView {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MyCouponLoseEfficacyAdapter adapter;
    /**
     * The adapter reads this same list object, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<MyCoupon.CouponBean> coupons = new ArrayList<>();

    @Override
    public ApiContracts.PrayContracts.CouponPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        this.setupRecyclerView();
    }

    @Override
    protected void initListeners() {
        // Scrolling to the end does not ask for more data; only the request made on resume fills
        // the list.
        smartRefresh.setEnableAutoLoadMore(false);
    }

    private void setupRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyCouponLoseEfficacyAdapter(coupons);
        rvList.setAdapter(adapter);
        // The row click handler is attached but has an empty body.
        adapter.setItemOnClickListener(new MyCouponLoseEfficacyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ApiContracts.PrayContracts.CouponPresenter) presenter).loadCoupons(UserUtil.getCustomerId(), "2");
    }

    private void finishRefreshing() {
        // Both animations are finished, so a pull-down refresh or a load-more stops alike.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void showCoupons(MyCoupon coupon) {
        // Clearing first means each response replaces the rows rather than adding to them.
        if (coupons != null && coupons.size() > 0) {
            coupons.clear();
            adapter.notifyDataSetChanged();
        }
        // State "1" means success. Another state shows the server's message, and a null result
        // shows a fixed failure text about lapsed coupons.
        if (coupon != null && coupon.getState().equals("1")) {
            // Empty result: after the clear the item count is normally 0, so the empty hint is
            // shown.
            if (coupon != null && coupon.getCoupon() != null && coupon.getCoupon().size() == 0) {
                if (adapter.getItemCount() > 0) {
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                    smartRefresh.setNoMoreData(true);
                } else {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有已失效的优惠券哦~快去使用吧");
                }
                finishRefreshing();
            } else {
                List<MyCoupon.CouponBean> couponBeans = coupon.getCoupon();
                if (coupon != null && coupon.getCoupon() != null && coupon.getCoupon().size() == 0) {
                    ivHintImage.setVisibility(View.VISIBLE);
                    tvHintContent.setVisibility(View.VISIBLE);
                    tvHintContent.setText("没有已失效的优惠券哦~快去使用吧");
                    smartRefresh.setNoMoreData(true);
                } else {
                    // Example: 2 coupons arrive, the list then holds 2 rows, and the hints are
                    // hidden.
                    coupons.addAll(couponBeans);
                    adapter.notifyDataSetChanged();
                    ivHintImage.setVisibility(View.GONE);
                    tvHintContent.setVisibility(View.GONE);
                }
                finishRefreshing();
            }
        } else if (coupon != null) {
            ivHintImage.setVisibility(View.VISIBLE);
            tvHintContent.setVisibility(View.VISIBLE);
            tvHintContent.setText(coupon.getMsg());
            finishRefreshing();
        } else {
            ivHintImage.setVisibility(View.VISIBLE);
            tvHintContent.setVisibility(View.VISIBLE);
            tvHintContent.setText("获取已失效的优惠券失败~");
            finishRefreshing();
        }
    }

    @Override
    public void showCouponError(String message) {
        // When the device is offline, a connectivity toast is shown instead of the presenter's
        // message.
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
        // The same layout as the status "1" list, so it must contain the four ids bound to this
        // fragment.
        return R.layout.activity_own_love_topic;
    }
}
