/*
 * Binds topic rows: topic text, a price label chosen from the user flag and the price value, the
 * look count, a child-click id and a background taken from the item.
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

public class RecommendListAdapter extends BaseQuickAdapter {
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTopic(helper, (TopIcListEntity.DoubtBean) item);
    }

    public RecommendListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindTopic(BaseViewHolder holder, TopIcListEntity.DoubtBean item) {
        bindTopicItem(holder, item);
    }

    @SuppressLint("ResourceType")
    private void bindTopicItem(BaseViewHolder holder, TopIcListEntity.DoubtBean item) {
        holder.setText(R.id.txt_doubt, item.getTopic());
        // With a null price the method stops after the topic, so the count, click id and
        // background are not set for that row.
        if (item.getPrice() == null) return;
        double entropyMin = Double.parseDouble(item.getPrice());
        // Both branches give "免费" for 0 and "分享" for 1024; they differ only for other prices,
        // where flag "0" shows the price or "已购买" and any other flag shows "已订阅".
        if(UserUtil.getIsDy().equals("0")){
            if(entropyMin==0){
                holder.setText(R.id.txt_buy_type,"免费");
            }else if (entropyMin == 1024) {
                holder.setText(R.id.txt_buy_type, "分享");
            } else {
                if (item.getIsBuy().equals("0")) {
                    holder.setText(R.id.txt_buy_type, "￥" + item.getPrice());
                } else {
                    holder.setText(R.id.txt_buy_type, "已购买");
                }
            }
        }else {
            if(entropyMin==0){
                holder.setText(R.id.txt_buy_type,"免费");
            }else if (entropyMin == 1024) {
                holder.setText(R.id.txt_buy_type, "分享");
            } else {
                holder.setText(R.id.txt_buy_type,"已订阅");
            }
        }
        holder.setText(R.id.txt_buy_num, item.getLookCount() + "人");
        holder.addOnClickListener(R.id.rl_item_bg);
        // The item supplies a drawable resource id directly; it must be valid for
        // setBackgroundRes.
        int resId = item.getDrawable();
        holder.setBackgroundRes(R.id.img_topic,resId);
    }

}
