/*
 * Shows PunchClockItem entries as rows with a name and a checkable 添加/已添加 label, and reports row
 * taps to one of two listeners. Binding reads the shared items list by position and sets the
 * label's checked state from isChecked. On a tap, that checked state picks the listener: the check
 * listener for a checked row, the click listener otherwise. The row is then rebound, so a listener
 * that changes the item's checked flag sees its row redrawn.
 */
package com.android.knowme.ui.uimodules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.home.ui.PunchClockFragment;
import com.android.knowme.widgets.CheckableTextView;

import java.util.List;

public class HabitRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;
    private List<PunchClockFragment.PunchClockItem> items;
    private OnItemClickListener itemClickListener;
    private OnItemCheckListener itemCheckListener;

    /**
     * Stores the caller's list by reference, so later changes to it appear after a notify call;
     * getItemCount reads its size, so it must not be null.
     */
    public HabitRecAdapter(List<PunchClockFragment.PunchClockItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.home_habit_rec_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder mholder = (Holder) holder;
        // Skips a position past the list end, for example a rebind after the list shrank without
        // notification; the recycled row then keeps its old text.
        if (position >= items.size()){
            return;
        }

        mholder.recItemName.setText(items.get(position).getContent2());
        if (items.get(position).isChecked()){
            mholder.recItemDate.setChecked(true);
            mholder.recItemDate.setText("已添加");
        }else{
            mholder.recItemDate.setChecked(false);
            mholder.recItemDate.setText("添加");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * The same name is overloaded, and the argument type picks the check listener; a bare lambda
     * would be ambiguous between the two overloads.
     */
    public void setOnItemClickListener(OnItemCheckListener onItemClickListener) {
        this.itemCheckListener = onItemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rec_item_name)
        TextView recItemName;
        @BindView(R.id.rec_item_date)
        CheckableTextView recItemDate;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recItemDate.isChecked()){
                        if (itemCheckListener != null){
                            itemCheckListener.onItemCheck(getAdapterPosition());
                        }
                    }else {
                        if (itemClickListener != null){
                            itemClickListener.onItemClick(getAdapterPosition());
                        }
                    }
                    // Runs after either callback so the row is rebound from its item.
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed,
                    // and that value reaches the listener unchanged.
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position);
    }
}
