/*
 * Shows a list of BlessBean entries. convert casts each item, and bindBless writes the nickname,
 * completed count, content and fabulous value into text views, then loads the portrait into
 * imgHead cropped to a circle. Every item must be a BlessBean, or the cast throws
 * ClassCastException.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendPrayAdapter extends BaseQuickAdapter {

    public RecommendPrayAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBless(helper, (BlessBean) item);
    }

    protected void bindBless(BaseViewHolder helper, BlessBean item) {
        helper.setText(R.id.txt_nick, item.getNickName());
        // Concatenating with an empty string gives setText a String, whatever type getCompleted
        // returns.
        helper.setText(R.id.txt_completetd, item.getCompleted() + "");
        helper.setText(R.id.txt_content, item.getContent());
        helper.setText(R.id.txt_fabulous, item.getFabulous());

		// 加载用户头像
        ImageView headView = (ImageView) helper.getView(R.id.imgHead);
        // ic_list_head is shown in imgHead while the portrait loads. The request is tied to the
        // item view's context.
        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.drawable.ic_list_head);
        Glide.with(helper.itemView.getContext())
                .load(item.getPortrait())
                .apply(options)
                .circleCrop()
                .into(headView);
    }
}
