/*
 * Binds each BuyCoupon to a row of a BaseQuickAdapter list, putting its title and price into the
 * row's text views and making the R.id.bg view clickable as a child view.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.mycoupon.BuyCoupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuyCouponAdapter extends BaseQuickAdapter<BuyCoupon, BaseViewHolder> {

    public BuyCouponAdapter(int layoutResId, @Nullable List<BuyCoupon> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, BuyCoupon item) {
        bindCoupon(helper,item);
    }


    @SuppressLint("ResourceAsColor")
    protected void bindCoupon(BaseViewHolder helper, BuyCoupon item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.price,item.getPrice());
        // Taps on this view reach the adapter's item-child click listener, not the row's item
        // click listener.
        helper.addOnClickListener(R.id.bg);

    }
}
