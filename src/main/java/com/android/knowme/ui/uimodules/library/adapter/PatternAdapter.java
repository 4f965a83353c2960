/*
 * Shows a list of pattern entries in a RecyclerView, one row per entry, with the entry's name in
 * the title view and its content in the count view. Rows are inflated from library_pattern_item
 * and filled by position. The adapter keeps a reference to the list it was given rather than a
 * copy, so later changes to that list appear after the adapter is notified.
 */
package com.android.knowme.ui.uimodules.library.adapter;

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
import com.android.knowme.data.entity.library.EssInfo;

import java.util.List;

public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.Holder> {
    private List<EssInfo.PatternBean> patterns;
    private Context context;

    public PatternAdapter(List<EssInfo.PatternBean> patterns, Context context) {
        this.patterns = patterns;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.library_pattern_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position indexes straight into the list, so each entry must be non-null.
        holder.recItemName.setText(patterns.get(position).getName());
        holder.recItemDate.setText(patterns.get(position).getContent());
    }


    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.title) TextView recItemName;
        @BindView(R.id.count) TextView recItemDate;
        public Holder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the two @BindView fields through the generated
            // Holder_ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return patterns.size();
    }
}
