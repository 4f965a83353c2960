/*
 * Shows a list of coupons that can no longer be used in a RecyclerView. getItemViewType gives the
 * final position type 2, so onCreateViewHolder inflates a second row layout for that row only; the
 * other rows use the first layout. Both layouts feed the same Holder, which ButterKnife binds to
 * its views. onBindViewHolder passes the coupon at each position to Holder.bind, which fills the
 * text fields and labels the button by the coupon's state. The adapter keeps the list passed to
 * its constructor and reads from it directly.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.mycoupon.MyCoupon;

import java.util.List;

public class MyCouponLoseEfficacyAdapter extends RecyclerView.Adapter {
    private List<MyCoupon.CouponBean> coupons;

    private ItemClickListener itemClickListener;

    public MyCouponLoseEfficacyAdapter(List<MyCoupon.CouponBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getItemViewType(int position) {
        // With three coupons, positions 0 and 1 get type 1 and position 2 gets type 2. An empty
        // list yields no rows, so the comparison with -1 never decides anything.
        if (position == coupons.size() - 1) {
            //是最后一个条目，
            return 2;
        }
        return 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_coupon_lose_efficacy_item, viewGroup, false);

                break;
            case 2:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_coupon_lose_efficacy_item2, viewGroup, false);
                break;
        }

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Holder holder = (Holder) viewHolder;
        holder.bind(coupons.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls the methods that index into
        // coupons.
        return coupons != null ? coupons.size() : 0;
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


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MyCoupon.CouponBean couponBean) {
            // The source is wrapped in full-width brackets, so a source of Shop shows as 【Shop】.
            // The amount is turned into text by string concatenation.
            source.setText("【" + couponBean.getSource() + "】");
            title.setText(couponBean.getDesc());
            txtBuyType.setText(couponBean.getAmount() + "");
            txtDate.setText(couponBean.getRule());
            presentedBtn.setVisibility(View.VISIBLE);
            // States 1, 2 and 3 give the labels expired, used and given away. For any other state
            // no text is set here, so the button keeps whatever it showed before.
            switch (couponBean.getState()) {
                case 1:
                    presentedBtn.setText("已过期");

                    break;
                case 2:
                    presentedBtn.setText("已使用");
                    break;
                case 3:
                    presentedBtn.setText("已赠送");
                    break;
            }
        }
    }

    private void setDefaultImage(ImageView img){
        img.setImageResource(R.drawable.rec_item_img);
    }

    public void setItemOnClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //条目的点击事件，
    public interface ItemClickListener {
        void onItemClick(int pos);
    }

}
