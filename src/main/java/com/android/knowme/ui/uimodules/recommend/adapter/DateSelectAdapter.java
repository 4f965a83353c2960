/*
 * Shows a list of date strings in a RecyclerView with one TextView row per string, and reports
 * taps to an optional OnItemClickListener with the row position and its date. onCreateViewHolder
 * and onBindViewHolder only forward to createDateViewHolder and bindDateViewHolder, which do the
 * inflating and binding.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;

import java.util.List;

public class DateSelectAdapter extends RecyclerView.Adapter {
    private final String logTag = "FileListAdapter";
    private List<String> dates;
    private OnItemClickListener clickListener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDateViewHolder((DateViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDateViewHolder(parent, viewType);
    }

    /**
     * Keeps the given list itself; a null list gives zero rows through getItemCount.
     */
    public DateSelectAdapter(List<String> dates) {
        this.dates = dates;
    }

    public DateViewHolder createDateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params are still applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_date_select, parent, false);
        DateViewHolder holder = new DateViewHolder(itemView);
        return holder;
    }

    public void bindDateViewHolder(DateViewHolder holder, final int position) {
        if(holder == null) {
            return;
        }
        final String date = dates.get(position);
        holder.dateText.setText(date);

        // A click handler is attached only if a listener was set before this row was bound, so set
        // it before the list is shown.
        if(clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and date are captured when the row is bound, so the callback
                    // reports the values from the row's last bind.
                    clickListener.onItemClick(position, date);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dates == null ? 0 : dates.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        clickListener = mOnItemClickLitener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String date);
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        public DateViewHolder(View view){
            super(view);
            dateText = (TextView) view.findViewById(R.id.txt_date);
        }
    }
}
