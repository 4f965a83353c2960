/*
 * Binds a list of BlessBean items into cards for the user's own prayers, using the quick-adapter
 * base, which calls convert for each row with the pray_my_pray_item layout. convert casts the row
 * and passes it to bindItem. bindItem first styles the card from its state string, then loads the
 * round avatar and fills the name, content and count texts. Card taps go to the single listener
 * set through setOnItemClickListener, which receives the bound item.
 */
package com.android.knowme.ui.uimodules.find.pray.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPrayRvAdapter extends BaseQuickAdapter {
    private OnItemClickListener listener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The base adapter is raw, so each item is cast here; the data list must hold only
        // BlessBean objects or the cast throws.
        bindItem(helper, (BlessBean) item);
    }

    public MyPrayRvAdapter(@Nullable List data) {
        super(R.layout.pray_my_pray_item, data);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, BlessBean item) {
        applyStateStyle(holder, item);

        Context context = holder.itemView.getContext();
        ImageView userHead = holder.getView(R.id.pray_iv_user_head);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_def_head);
        Glide.with(context)
                .load(item.getPortrait())
                .apply(options)
                .circleCrop()
                .into(userHead);

        String userName = item.getNickName();
        // A null or empty nickname falls back to the customer id, so a user without a nickname is
        // shown by id.
        holder.setText(R.id.pray_tv_user_name, TextUtils.isEmpty(userName) ? item.getCustomerId() : userName);
        holder.setText(R.id.pray_tv_bless_content, item.getContent());
        holder.setText(R.id.pray_tv_bless_count, formatFabulousCount(context, item.getFabulous()));
    }

    /**
     * Returns the server value untouched when it is present; only null is replaced, by the
     * text_pray_bless_count string formatted with 0.
     */
    private String formatFabulousCount(Context context, String fabulous) {
        if (fabulous == null) {
            return context.getString(R.string.text_pray_bless_count, 0);
        }
        return fabulous;
    }

    /**
     * Only states "1", "0" and "3" restyle the card, and only when the item view is a CardView;
     * any other state leaves the colors and visibility from the view's previous binding.
     */
    private void applyStateStyle(@NonNull BaseViewHolder holder, BlessBean item) {
        switch (item.getState()) {
            case "1":
                if (holder.itemView instanceof CardView) {
                    CardView cardView = (CardView) holder.itemView;
                    cardView.setCardBackgroundColor(cardView.getContext().getResources().getColor(R.color.color_pray_type1));
                    holder.setVisible(R.id.pray_tv_days, true);
                    holder.setVisible(R.id.pray_group_type, true);
                    // A total of 0 days uses the open-ended label with the completed count only;
                    // otherwise both values, for example 3 and 7, go into the text_pray_tv_days
                    // string.
                    if (item.getTotalDay() == 0) {
                        holder.setText(R.id.pray_tv_days, cardView.getContext().getString(R.string.text_pray_date_in, item.getCompleted()));
                    } else {
                        holder.setText(R.id.pray_tv_days, cardView.getContext().getString(R.string.text_pray_tv_days, item.getCompleted(), item.getTotalDay()));
                    }
                }
                break;
            case "0":
                if (holder.itemView instanceof CardView) {
                    CardView cardView = (CardView) holder.itemView;
                    cardView.setCardBackgroundColor(cardView.getContext().getResources().getColor(R.color.color_pray_type0));
                    // Each state sets both the days label and pray_group_type, which resets
                    // recycled views that moved between states.
                    holder.setVisible(R.id.pray_tv_days, false);
                    holder.setVisible(R.id.pray_group_type, false);
                }
                break;
            case "3":
                if (holder.itemView instanceof CardView) {
                    CardView cardView = (CardView) holder.itemView;
                    cardView.setCardBackgroundColor(cardView.getContext().getResources().getColor(R.color.color_pray_type3));
                    holder.setVisible(R.id.pray_tv_days, false);
                    holder.setVisible(R.id.pray_group_type, true);
                }
                break;
        }
        // The listener is replaced on every bind, so the inner class captures the item now in this
        // row. It reads the listener field at click time, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener=onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BlessBean data);
    }
}
