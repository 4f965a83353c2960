/*
 * Fills browse-history rows through BaseQuickAdapter, which inflates the given layout and calls
 * convert for each item; convert casts the item and passes it to bindRecord. bindRecord sets the
 * topic, update frequency, price and look-count text. It registers the row body and the delete
 * button as child clicks for the adapter's child-click listener, and it copies the slide layout's
 * open state into the record whenever that state changes.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.MyBrowseRecord;
import com.android.knowme.utils.app.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;

import java.util.List;
import java.util.Random;

public class OwnBrowseRecordAdapter extends BaseQuickAdapter{


    public OwnBrowseRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a MyBrowseRecord.RecordBean; an item of any other
        // type fails this cast.
        bindRecord(helper, (MyBrowseRecord.RecordBean) item);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindRecord(BaseViewHolder helper, MyBrowseRecord.RecordBean record) {
        helper.setText(R.id.txt_doubt, record.getTopic());

        String updateTimeText = "每年更新";
        // The update time is compared as text: 2 gives monthly, 3 gives daily, and 1 or any other
        // value keeps the yearly default.
        if ((record.getUpdateTime() + "").equals("1")) {
            //年
        } else if ((record.getUpdateTime() + "").equals("2")) {
            //月
            updateTimeText = "每月更新";
        } else if ((record.getUpdateTime() + "").equals("3")) {
            updateTimeText = "每日更新";
        }
        helper.setText(R.id.txt_content_time, updateTimeText);
        helper.addOnClickListener(R.id.rl_item_bg);
        helper.addOnClickListener(R.id.item_delete);
        SlideLayout slideLayout = helper.getView(R.id.sl_slide);
        slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public boolean closeAll(SlideLayout slideLayout) {
                return false;
            }

            @Override
            public void onChange(SlideLayout slideLayout, boolean b) {
                record.setCheck(b);
            }
        });
        // Price text appears only when UserUtil.getIsDy() returns "0". A price of "0" shows as
        // free, an unbought record priced 9.9 shows ￥9.9, and a bought record shows nothing.
        if (UserUtil.getIsDy().equals("0")) {
            if (record.getPrice().equals("0")) {
                helper.setText(R.id.txt_buy_type, "免费");
            } else {
                if (record.getIsBuy().equals("0")) {
                    helper.setText(R.id.txt_buy_type, "￥" + record.getPrice());
                } else {
                    helper.setText(R.id.txt_buy_type, "");
                }
            }
        } else {
            helper.setText(R.id.txt_buy_type, "");
        }
        helper.setText(R.id.txt_buy_num, record.getLookCount() + "人");
        // A new random pick among seven drawables is made on every bind, so a row's icon can
        // change when the row is bound again.
        setRandomIcon(helper);
    }


    private void setRandomIcon(BaseViewHolder holder) {
        int[] colors = new int[]{R.drawable.ic_topic1, R.drawable.ic_topic2, R.drawable.ic_topic3, R.drawable.ic_topic4, R.drawable.ic_topic5, R.drawable.ic_topic6, R.drawable.ic_topic7};
        int pos = new Random().nextInt(colors.length);
        holder.setBackgroundRes(R.id.img_icon, colors[pos]);
    }
}
