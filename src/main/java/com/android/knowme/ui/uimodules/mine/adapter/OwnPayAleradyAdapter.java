/*
 * Binds purchased-topic records into BaseQuickAdapter rows. Each row shows the topic, the creation
 * time, an update-frequency label chosen from the record's updateTime code, and an icon picked at
 * random from seven topic drawables.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.PayAleradyTopIcEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class OwnPayAleradyAdapter extends BaseQuickAdapter {
    public OwnPayAleradyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, final Object item1) {
        // The list is raw, so each item is cast. Any other item type throws ClassCastException.
        PayAleradyTopIcEntity.RecordBean bean = (PayAleradyTopIcEntity.RecordBean) item1;
        bindItem(helper,bean);
    }
    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder helper, final PayAleradyTopIcEntity.RecordBean bean) {
        helper.setText(R.id.txt_doubt,bean.getTopic());
        helper.setText(R.id.txt_buy,bean.getCreateTime());
        // The default is the yearly label, so 1 and any unknown code show 每年更新. Code 2 shows 每月更新
        // and code 3 shows 每日更新.
        String update = "每年更新";
        if (bean.getUpdateTime() == 1){
            update = "每年更新";
        }else if (bean.getUpdateTime() == 2){
            update = "每月更新";
        }else if (bean.getUpdateTime() == 3){
            update = "每日更新";
        }

        helper.setText(R.id.txt_content_time,update);


        setRandomIcon(helper);
    }

    private void setRandomIcon(BaseViewHolder holder) {

        // A fresh pick is made on every bind, so a row's icon can change when it is rebound or
        // recycled.
        int[] drawableArray = new int[]{R.drawable.ic_topic1,R.drawable.ic_topic2,R.drawable.ic_topic3,R.drawable.ic_topic4,R.drawable.ic_topic5,R.drawable.ic_topic6,R.drawable.ic_topic7};
        // nextInt(7) yields an index from 0 to 6, always within the array.
        int index = new Random().nextInt(drawableArray.length);
        int drawable = drawableArray[index];
        // The drawable is set as the view's background, not as its image source.
        holder.setBackgroundRes(R.id.img_icon,drawable);

    }






}
