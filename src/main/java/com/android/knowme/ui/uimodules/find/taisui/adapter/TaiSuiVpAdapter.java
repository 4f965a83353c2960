/*
 * Shows one page per TaiSuiList.DetailsBean in a RecyclerView. onCreateViewHolder delegates to
 * createHolder, which inflates taisui_item into a Holder, and onBindViewHolder delegates to
 * bindHolder, which writes the zodiac and content for that position. The details list is held by
 * reference, so the item count and bound text follow whatever the list holds at bind time, and
 * callers must notify the adapter after changing it.
 */
package com.android.knowme.ui.uimodules.find.taisui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.taisui.TaiSuiList;
import com.android.knowme.widgets.JustifyTaisuiTextView;
import com.android.utils.context.AppclicationContextHelper;

import java.util.List;

public class TaiSuiVpAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller; getItemCount and bindHolder both index into it, so a null list fails
     * on first use.
     */
    private List<TaiSuiList.DetailsBean> details;
    /**
     * Used only to get a LayoutInflater for new items.
     */
    private Context context;

    public TaiSuiVpAdapter(List<TaiSuiList.DetailsBean> details, Context context) {
        this.details = details;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @NonNull
    public Holder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the view itself; parent is still
        // passed so the item root's layout params are resolved.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.taisui_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only holder factory in this adapter.
        bindHolder((Holder)holder,position);
    }

    public void bindHolder(@NonNull Holder holder, int position) {
        // position comes from the RecyclerView and lies in 0 to getItemCount() - 1.
        holder.taiSuiType.setText(details.get(position).getZodiac());
        SpannableString spannableString = new SpannableString(details.get(position).getContent());
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        StyleSpan span1 = new StyleSpan(Typeface.ITALIC);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#2f344a"));
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(24,true);
        spannableString.setSpan(span,0,4,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span1,0,4,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2,0,4,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span3,0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.taiSuiContent.setText(details.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter. ButterKnife.bind fills both
     * fields through the generated binding, which is why it must run before the font is applied.
     */
    class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The font asset is loaded from the application context each time a holder is created
            // and is applied only to the zodiac title.
            Typeface fontOne = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
            taiSuiType.setTypeface(fontOne);
        }
        @BindView(R.id.taiSui_type)
        TextView taiSuiType;
        @BindView(R.id.taiSui_Content)
        JustifyTaisuiTextView taiSuiContent;

    }
}
