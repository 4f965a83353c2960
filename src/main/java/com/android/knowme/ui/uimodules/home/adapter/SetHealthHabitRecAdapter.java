/*
 * Lists PunchClockItem entries by name and percent value, each with a delete control, followed by
 * one footer row. Positions 0 to items.size() - 1 are item rows whose list index equals the
 * position, and position items.size() is the footer, so an empty list shows only the footer. A tap
 * on the image or on rec_item_delete passes that index to the click listener; the adapter itself
 * removes nothing.
 */
package com.android.knowme.ui.uimodules.home.adapter;

import android.content.Context;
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
import com.android.knowme.ui.uimodules.home.ui.PunchClockFragment;

import java.util.List;

public class SetHealthHabitRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;
    private List<PunchClockFragment.PunchClockItem> items;
    private OnItemClickListener itemClickListener;
    /**
     * Type codes shared by getItemViewType and onCreateViewHolder; any code other than typeFooter
     * gets an item row.
     */
    private int typeFooter = 1, typeItem = 2;

    public SetHealthHabitRecAdapter(List<PunchClockFragment.PunchClockItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeFooter){
            return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.home_set_health_habit_rec_item_tv, parent, false));
        }
        return new Holder(LayoutInflater.from(context).inflate(R.layout.home_set_health_habit_rec_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {

       // The footer row has nothing bound.
       if (getItemViewType(position1) == typeItem){
            int position = position1;
            Holder mholder = (Holder) holder;

            // Skips a stale position past the list end; the row then keeps whatever text its
            // recycled views held.
            if (position >= items.size()){
                return;
            }

            mholder.recItemName.setText(items.get(position).getContent2());

            // The value gets a percent sign appended, e.g. 40 shows as 40%.
            mholder.recItemDate.setText(items.get(position).getValue2()+"%");

        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()){
            return typeFooter;
        }
        return typeItem;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rec_item_name)
        TextView recItemName;
        @BindView(R.id.rec_item_date)
        TextView recItemDate;
        @BindView(R.id.imageView72)
        ImageView imageView72;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the image and its word 删除 react to clicks, not the whole row. The reported
            // position is a list index, because no rows come before the items.
            imageView72.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            // Forwards to imageView72.performClick, so both controls run the same listener and
            // report the same position.
            itemView.findViewById(R.id.rec_item_delete).setOnClickListener(v -> imageView72.performClick());
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
           ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
