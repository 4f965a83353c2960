/*
 * Shows a two-column grid of purchasable coupon cards built from a fixed in-memory list, under a
 * toolbar padded to sit below the status bar. initViews fills the list through initCoupons, hands
 * it to a BuyCouponAdapter and attaches that adapter to the RecyclerView. initListeners then wires
 * the back arrow to close the screen, and child-view taps inside a grid cell to a toast of that
 * card's title and price. couponAdapter is created in initViews and read in initListeners, so the
 * views step must run first or the listener call would hit a null adapter.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.mycoupon.BuyCoupon;
import com.android.knowme.ui.uimodules.mine.adapter.BuyCouponAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyGiftCardActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Backing list given to the adapter; it is filled once by initCoupons before the adapter is
     * built.
     */
    private List<BuyCoupon> coupons;
    private BuyCouponAdapter couponAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_gift_card;
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Only the top padding is replaced, by the status bar height, so the toolbar content
        // clears the status bar made immersive on the line above; the left, right and bottom
        // padding are kept.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("购买优惠券");
        initCoupons();
        // A span count of 2 places cards two per row, so the 25 cards below fill 13 rows and the
        // last row holds one card.
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        couponAdapter = new BuyCouponAdapter(R.layout.item_buy_coupon, coupons);
        rv.setAdapter(couponAdapter);
    }

    @Override
    protected void initListeners() {
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read from the adapter's own data at the given position. For
                // the first card the toast reads its title, then "=", then "20".
                BuyCoupon o = (BuyCoupon) adapter.getData().get(position);
                showToast(o.getTitle()+"="+o.getPrice());
            }
        });
    }

    /**
     * Builds the fixed catalogue in display order, 25 entries in all, with each price passed to
     * BuyCoupon as a string rather than a number.
     */
    private void initCoupons() {
        coupons=new ArrayList<>();
        coupons.add(new BuyCoupon("解名卡", "20"));
        coupons.add(new BuyCoupon("经典名库卡", "200"));
        coupons.add(new BuyCoupon("精选名库卡", "800"));
        coupons.add(new BuyCoupon("专属名库卡", "1800"));
        coupons.add(new BuyCoupon("报告包抵用卡", "459"));
        coupons.add(new BuyCoupon("先天事业报告卡", "99"));
        coupons.add(new BuyCoupon("先天财运报告卡", "99"));
        coupons.add(new BuyCoupon("先天情感报告卡", "99"));
        coupons.add(new BuyCoupon("先天健康报告卡", "99"));
        coupons.add(new BuyCoupon("先天人际关系报告卡", "99"));
        coupons.add(new BuyCoupon("2020年事业报告卡", "99"));
        coupons.add(new BuyCoupon("2020年财运报告卡", "99"));
        coupons.add(new BuyCoupon("2020年情感报告卡", "99"));
        coupons.add(new BuyCoupon("2020年健康报告卡", "99"));
        coupons.add(new BuyCoupon("2020年人际关系报告卡", "99"));
        coupons.add(new BuyCoupon("2021年事业报告卡", "99"));
        coupons.add(new BuyCoupon("2021年财运报告卡", "99"));
        coupons.add(new BuyCoupon("2021年情感报告卡", "99"));
        coupons.add(new BuyCoupon("2021年健康报告卡", "99"));
        coupons.add(new BuyCoupon("2021年人际关系报告卡", "99"));
        coupons.add(new BuyCoupon("2022年事业报告卡", "99"));
        coupons.add(new BuyCoupon("2022年财运报告卡", "99"));
        coupons.add(new BuyCoupon("2022年情感报告卡", "99"));
        coupons.add(new BuyCoupon("2022年健康报告卡", "99"));
        coupons.add(new BuyCoupon("2022年人际关系报告卡", "99"));
    }
}
