/*
 * Binds ranked topic rows: each row shows "No n." before the topic, a price label, a viewer count,
 * a tag and a background picked at random from seven topic drawables.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.utils.app.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class RecommTopTenMoreAdapter extends BaseQuickAdapter {
    private boolean enabled = false;


    public RecommTopTenMoreAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (TopIcListEntity.DoubtBean) item);
    }

    /**
     * 推荐
     */
    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder holder, TopIcListEntity.DoubtBean item) {
        // Rank is the layout position plus one, so position 0 shows "No 1. " before the topic;
        // header views in BaseQuickAdapter count toward layout position.
        holder.setText(R.id.txt_doubt,"No "+ (holder.getLayoutPosition() + 1)+". "+item.getTopic());
        holder.setGone(R.id.img_into, false);
        holder.setGone(R.id.next_trade, false);
        holder.setGone(R.id.view_v,false);
        // The price label is filled only when getIsDy is "0": "0.0" gives 免费 (free), an unbought
        // item "￥" plus the price, e.g. "￥9.9", a bought one an empty label; any other getIsDy
        // value clears it.
        if (UserUtil.getIsDy().equals("0")){
            // A null price returns early, so a recycled row keeps the count, tag and background of
            // the item it showed before.
            if (item.getPrice()==null){
                return;
            }
            if (item.getPrice().equals("0.0")){
                holder.setText(R.id.txt_buy_type, "免费");
            }else {
                if (item.getIsBuy().equals("0")){
                    holder.setText(R.id.txt_buy_type, "￥"+ item.getPrice());
                }else {
                    holder.setText(R.id.txt_buy_type, "");
                }
            }
        }else {
            holder.setText(R.id.txt_buy_type,"");
        }
        holder.setText(R.id.txt_buy_num,item.getLookCount() + "人");
        holder.setText(R.id.txt_content,(item.getTag()+""));

        setRandomTopicBackground(holder);
    }

    private void setRandomTopicBackground(BaseViewHolder holder){
        Random rand = new Random();
        // nextInt(7) gives 0 to 6, one index per drawable, and a new pick is made on every bind,
        // so a row's background can change when it is bound again.
        int x_pos = rand.nextInt(7);
        int[] textPos = {
                R.drawable.ic_topic1,
                R.drawable.ic_topic2,
                R.drawable.ic_topic3,
                R.drawable.ic_topic4,
                R.drawable.ic_topic5,
                R.drawable.ic_topic6,
                R.drawable.ic_topic7};
        int selectedDrawable = textPos[x_pos];
        holder.setBackgroundRes(R.id.img_topic, selectedDrawable);
    }
}
