/*
 * Shows a list of coupons as single-choice rows in a RecyclerView, styling each row from the
 * coupon's check flag. Tapping a row clears the flag on every coupon, sets it on the tapped one,
 * reports that position to the optional listener and redraws all rows. The adapter holds the
 * caller's list by reference and changes the flags on those same coupon objects, so the caller
 * sees the selection directly in its data.
 */
package com.android.knowme.ui.uimodules.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.PayBean;

import java.util.List;

public class PayRecAdapter extends RecyclerView.Adapter {
    private List<PayBean.CouponBean> coupons;
    private Context context;
    /**
     * Optional; while it is null a tap still updates the selection and redraws, it just reports
     * nothing.
     */
    private OnItemCheckListener listener;

    public PayRecAdapter(List<PayBean.CouponBean> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.pay_rec_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).title.setText(coupons.get(position).getDesc());
        ((Holder) holder).price.setText("¥ " + coupons.get(position).getAmount());
        ((Holder) holder).price.setVisibility(View.VISIBLE);
        // Both branches set the same five properties, because holders are reused. Without the else
        // branch, a recycled row would keep the highlight color, check image and bold type of the
        // coupon it showed before.
        if (coupons.get(position).isCheck()) {
            ((Holder) holder).title.setTextColor(Color.parseColor("#ffFE9000"));
            ((Holder) holder).price.setTextColor(Color.parseColor("#ffFE9000"));
            ((Holder) holder).checkImg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_orange_yes));
            ((Holder) holder).title.setTypeface(Typeface.DEFAULT_BOLD);
            ((Holder) holder).price.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ((Holder) holder).title.setTextColor(Color.parseColor("#ff32475a"));
            ((Holder) holder).price.setTextColor(Color.parseColor("#ff32475a"));
            ((Holder) holder).checkImg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_orange_no));
            ((Holder) holder).title.setTypeface(Typeface.DEFAULT);
            ((Holder) holder).price.setTypeface(Typeface.DEFAULT);
        }
        ((Holder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position from this bind call. A new listener is set on every bind, so
                // the position is refreshed whenever the row is rebound.
                for (int i = 0; i < coupons.size(); i++) {
                    coupons.get(i).setCheck(false);
                }
                coupons.get(position).setCheck(true);
                if (listener != null) {
                    listener.onItemChecked(position);
                }
                // Rebinding every row is what removes the highlight from the previously checked
                // coupon. Updating only the tapped row would leave two rows looking checked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The coupon list must be non-null; an empty list shows no rows.
        return coupons.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkImg)
        ImageView checkImg;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView price;


        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills checkImg, title and price from the row view through the Holder binding above.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener listener){
        this.listener = listener;
    }
    public interface OnItemCheckListener {
        void onItemChecked(int position);
    }
}
