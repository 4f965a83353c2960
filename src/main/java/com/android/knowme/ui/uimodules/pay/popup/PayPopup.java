/*
 * Wraps a PopupWindow holding a coupon list. The constructor builds the window once; setCoupons
 * puts a new adapter on the list and links its item checks to the listener field. show refreshes
 * that adapter and opens the window at the bottom of the activity's decor view, and dismiss closes
 * it.
 */
package com.android.knowme.ui.uimodules.pay.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.entity.PayBean;
import com.android.knowme.ui.uimodules.pay.adapter.PayRecAdapter;

import java.util.List;

/**
 * Bottom popup of PayActivity listing the usable coupons (PayRecAdapter); picking a row reports
 * its position to the listener.
 */
public class PayPopup {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private final RecyclerView recyclerView;
    /**
     * Read at tap time, not when the adapter is made, so it can be set before or after setCoupons;
     * while it is null a tap is dropped.
     */
    private OnPositionSelectedListener onPositionSelectedListener;

    public PayPopup(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_pay_coupon, null);
        recyclerView = contentView.findViewById(R.id.rv_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Full-width, content-height window; the true argument makes it focusable, so it takes key
        // and touch input while open.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // With outside touch on, a tap outside the content closes the popup.
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * The list is kept, not copied: coupons added to it later show on the next show().
     */
    public void setCoupons(List<PayBean.CouponBean> coupons) {
        // Each call builds a new adapter, replacing the old one and its check handler.
        PayRecAdapter adapter = new PayRecAdapter(coupons, activity);
        adapter.setOnItemCheckListener(position -> {
            if (onPositionSelectedListener != null) {
                onPositionSelectedListener.onPositionSelected(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnPositionSelectedListener(OnPositionSelectedListener onPositionSelectedListener) {
        this.onPositionSelectedListener = onPositionSelectedListener;
    }

    public void show() {
        if (recyclerView.getAdapter() != null) {
            // The refresh draws changes made to the list since setCoupons; without an adapter the
            // window opens with an empty list.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // Gravity.BOTTOM with zero offsets anchors the popup to the bottom edge of the window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }
}
