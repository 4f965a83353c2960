/*
 * Shows the items of one report section as rows with a key and a value, for use as the nested list
 * inside LibraryReportInfeRecAdapter. Creating and binding are delegated to the public
 * createItemHolder and bindItemHolder methods, and bindItemHolder decides which text views show
 * from whether the title and content are empty.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoNewActivity;

import java.util.List;

/**
 * 报告分段内部recAdapter
 */

public class LibraryReportInfoRecItemRecAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference as passed in; the row count always follows its current size.
     */
    private List<LibraryReportInfoNewActivity.ReportSection.ReportItem> items;
    private Context context;

    public LibraryReportInfoRecItemRecAdapter(List<LibraryReportInfoNewActivity.ReportSection.ReportItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns Holder instances.
        bindItemHolder((Holder) holder, position);
    }

    @NonNull
    public Holder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.library_report_info_rec_item_rec_item, parent, false));
    }

    public void bindItemHolder(@NonNull Holder holder, int position) {
        // With no title, only the content is shown, and the key view is hidden.
        if (TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.key.setVisibility(View.GONE);
            holder.value.setText(items.get(position).getContent());
        }else {
            // With a title but no content, both views are hidden, so the row shows no text.
            if (TextUtils.isEmpty(items.get(position).getContent())) {
                holder.key.setVisibility(View.GONE);
                holder.value.setVisibility(View.GONE);
            }else {
                // Only when both are non-empty are the key and value filled from the title and the
                // content.
                holder.key.setText(items.get(position).getTitle());
                holder.value.setText(items.get(position).getContent());
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.key)
        TextView key;
        @BindView(R.id.value)
        TextView value;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
