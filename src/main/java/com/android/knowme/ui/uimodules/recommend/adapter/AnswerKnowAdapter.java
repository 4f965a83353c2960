/*
 * Binds AnswerKnowEntity.ListBean items into list rows through BaseQuickAdapter, giving each row a
 * title, a read-count label and a picture loaded with Glide.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.AnswerKnowEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AnswerKnowAdapter extends BaseQuickAdapter {
    private Context context;

    /**
     * Stores the context that bindItem hands to Glide; the two-argument constructor below does not
     * set it.
     */
    public AnswerKnowAdapter(int layoutResId, @Nullable List<AnswerKnowEntity.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public AnswerKnowAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindItem(helper, (AnswerKnowEntity.ListBean) item);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, AnswerKnowEntity.ListBean item) {
        holder.setText(R.id.answer_know_title, item.getTitle());
        // The label is "阅读量：" (read count) followed by getTotalview, e.g. a total of 120 shows
        // "阅读量：120".
        holder.setText(R.id.answer_know_readNum, "阅读量："+item.getTotalview());
        ImageView mImageView = holder.itemView.findViewById(R.id.answer_know_picture);
        Glide.with(context).load(item.getPicture()).into(mImageView);
    }
}
