/*
 * Lists purchased-topic records in a RecyclerView using the same own_love_item row as the
 * liked-topic list, with swiping turned off at each bind. A bind fills the topic, an icon from the
 * record's drawable id, and the creation time with its last three characters removed. Taps on the
 * row and the delete view go to listeners set through the setters, with the holder's adapter
 * position.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.util.List;

public class OwnPayAlreadyAdapter111 extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list given to the constructor, stored as given and read directly by getItemCount and
     * every bind.
     */
    private List<PayAleradyTopIcEntity.RecordBean> records;
    private SlideManager slideStateHelper;
    /**
     * Null until setItemOnClickListener is called, and row taps are ignored while it is null.
     */
    private OwnPayAlreadyItemClickListener itemClickListener;
    private OwnPayAlreadyDeleteListener deleteListener;
    public OwnPayAlreadyAdapter111(Context context, List<PayAleradyTopIcEntity.RecordBean> records) {
        this.context = context;
        this.records = records;
        slideStateHelper = new SlideManager();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder this adapter uses.
        bindHolder((Holder) holder, position);
    }

    @NonNull
    public Holder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the own_love_item layout, so the holder expects the same nine view ids as the
        // liked-topic row.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.own_love_item, parent, false));
    }

    public void bindHolder(@NonNull final Holder holder, final int position) {
        PayAleradyTopIcEntity.RecordBean topicListBean = records.get(position);
        holder.txtDoubt.setText(topicListBean.getTopic());
        // Swiping is turned off for each bound row.
        holder.slSlide.setEnable(false);
        loadIcon(holder.imgIcon, position);
        // Drops the last three characters of the creation time, so "12:30:45" shows as "12:30".
        // The time must have at least three characters or substring throws.
        holder.txtBuyType.setText(records.get(position).getCreateTime().substring(0,records.get(position).getCreateTime().length() - 3));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    /**
     * An inner class, so its handlers see whichever listeners are set when a tap happens.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.txt_doubt)
        TextView txtDoubt;
        @BindView(R.id.txt_buy_type)
        TextView txtBuyType;
        @BindView(R.id.txt_buy_num)
        TextView txtBuyNum;
        @BindView(R.id.txt_buy)
        TextView txtBuy;
        @BindView(R.id.rl_item_bg)
        View rlItem;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.time_item_ll_hidden)
        LinearLayout timeItemLlHidden;
        @BindView(R.id.sl_slide)
        SlideLayout slSlide;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields before they are used to attach listeners below.
            ButterKnife.bind(this, itemView);
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an open row closes it. Otherwise the tap reports the current
                    // adapter position to the item listener, if one is set.
                    if (slSlide.isOpen()) {
                        slSlide.close();
                    } else {
                        if (null != itemClickListener) {
                            itemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                }
            });
            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time and is -1 (RecyclerView.NO_POSITION) for a
                    // row being removed.
                    if (null != deleteListener) {
                        deleteListener.onDelete(getAdapterPosition());
                    }

                }
            });
        }
    }

    private void loadIcon(ImageView imageView, int position) {
        // Resolves the record's drawable resource id through the context's resources.
        imageView.setImageDrawable(context.getResources().getDrawable(records.get(position).getDrawable()));
    }

    /**
     * set item delete Click Listener
     */
    public void setDeleteOnClickListener(OwnPayAlreadyDeleteListener onDeleteListener) {
        // Safe to call after binding, because each tap reads this field afresh.
        this.deleteListener = onDeleteListener;
    }

    /**
     * set item click Listener
     */
    public void setItemOnClickListener(OwnPayAlreadyItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OwnPayAlreadyItemClickListener {
        void onItemClick(int position);
    }

    public interface OwnPayAlreadyDeleteListener {
        void onDelete(int position);
    }
}
