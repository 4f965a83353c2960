/*
 * Shows coupons in a list where the last row uses a second layout, fills each row from its
 * CouponBean, and reports taps on a row's presented button by adapter position to an optional
 * share listener. The list given to the constructor is read for every count, view type and bind.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.mycoupon.MyCoupon;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter {

    private List<MyCoupon.CouponBean> couponList;
    private OnItemShareClickListener itemShareClickListener;

    public MyCouponAdapter(List<MyCoupon.CouponBean> couponList) {
        this.couponList = couponList;
    }

    @NonNull
    public Holder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_coupon_item, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_coupon_item2, parent, false);
                break;
            case 3:
                break;
        }
        Holder holder = new Holder(view);
        return holder;
    }

    public void bindHolder(@NonNull Holder holder, int position) {
        holder.bind(couponList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and bindHolder are never reached while
        // the list is null.
        return couponList != null ? couponList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets type 2. With 3 coupons, positions 0 and 1 are type 1 and
        // position 2 is type 2; with one coupon, its only row is type 2.
        if (position == couponList.size() - 1) {
            return 2;
        } else return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.source)
        TextView source;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.txt_buy_type)
        TextView txtBuyType;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.presented_btn)
        TextView presentedBtn;
        @BindView(R.id.rl_item_bg)
        ConstraintLayout rlItem;

        /**
         * The button listener is set once per holder and reads getAdapterPosition at tap time, so
         * it still reports the right row after the holder is rebound to another coupon.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            presentedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemShareClickListener != null) {
                        itemShareClickListener.onShareClick(getAdapterPosition());
                    }
                }
            });
        }

        public void bind(MyCoupon.CouponBean couponBean) {
            // The source is wrapped in 【 】 brackets, so a source of abc shows as 【abc】.
            source.setText("【" + couponBean.getSource() + "】");
            title.setText(couponBean.getDesc());
            txtBuyType.setText(couponBean.getAmount() + "");
            txtDate.setText(couponBean.getRule());
            // Genre 2 shows the presented button; any other genre hides it with GONE, so it takes
            // no space.
            if(couponBean.getGenre() == 2){
                presentedBtn.setVisibility(View.VISIBLE);
            }else {
                presentedBtn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Replaces any earlier listener; null stops taps from being reported.
     */
    public void setOnItemShareClickListener(OnItemShareClickListener listener) {
        this.itemShareClickListener = listener;
    }

    public interface OnItemShareClickListener {
        void onShareClick(int position);
    }
}
