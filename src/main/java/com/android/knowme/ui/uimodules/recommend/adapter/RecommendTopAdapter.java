/*
 * Binds rows of a weekly top-question list, where each item is cast to TopWeekEntity.DoubtBean and
 * its layout position chooses what the row shows. Position 0 becomes a header: the question text
 * is cleared, the purchase fields, arrow and topic image are hidden, and only rl_top and view_line
 * stay visible. Every other position goes through bindTopicInfo, which shows the topic, update
 * frequency, price label, view count and tag. Every row then registers next_trade and rl_bg for
 * child clicks and gets one of seven topic backgrounds chosen at random.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.TopWeekEntity;
import com.android.knowme.utils.app.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class RecommendTopAdapter extends BaseQuickAdapter {

    private boolean enabled = false;
    public RecommendTopAdapter(int layoutResId,@Nullable List data) {
        super(layoutResId, data);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast requires every data element to be a DoubtBean; any other type throws
        // ClassCastException.
        bindDoubt(helper, (TopWeekEntity.DoubtBean) item);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindDoubt(BaseViewHolder helper, TopWeekEntity.DoubtBean item) {

        // This default text is set first on every bind; bindTopicInfo overwrites it with the
        // item's topic, and the header branch clears it.
        helper.setText(R.id.txt_doubt,"我今年能遇到喜欢的人吗？ ");
        // Position 3 and the final else branch apply the same visibility changes and the same
        // binding.
        if (helper.getLayoutPosition() == 3){
            helper.setGone(R.id.next_trade,false);
            helper.setGone(R.id.img_into,false);
            bindTopicInfo(helper, item);
        }else if (helper.getLayoutPosition() == 0){
            helper.setText(R.id.txt_doubt,"");
            helper.setGone(R.id.next_trade,false);
            helper.setVisible(R.id.txt_content,false);
            helper.setGone(R.id.txt_buy,false);
            helper.setGone(R.id.txt_buy_num,false);
            helper.setGone(R.id.txt_buy_type,false);
            helper.setGone(R.id.txt_content_time,false);
            helper.setVisible(R.id.rl_top,true);
            helper.setGone(R.id.img_into,false);
            helper.setGone(R.id.view_v,false);
            helper.setVisible(R.id.view_line,true);
            helper.setGone(R.id.img_topic,false);
        }else {
            helper.setGone(R.id.next_trade,false);
            helper.setGone(R.id.img_into,false);
            bindTopicInfo(helper, item);
        }

        // Registering these ids lets the adapter's item-child click listener receive taps on
        // next_trade and rl_bg for every row, including the header.
        helper.addOnClickListener(R.id.next_trade);
        helper.addOnClickListener(R.id.rl_bg);
        setRandomBackground(helper);
    }

    @SuppressLint("ResourceType")
    private void bindTopicInfo(BaseViewHolder helper, TopWeekEntity.DoubtBean item) {
        // Rows are recycled, so a holder that last served as the header still has these views
        // hidden; they are shown again here before binding.
        helper.setVisible(R.id.txt_content,true);
        helper.setGone(R.id.txt_buy,true);
        helper.setGone(R.id.txt_buy_num,true);
        helper.setGone(R.id.txt_buy_type,true);
        helper.setGone(R.id.txt_content_time,true);
        helper.setGone(R.id.img_topic,true);
        helper.setText(R.id.txt_doubt,item.getTopic());

        // any value other than "2" or "3" is shown as yearly
        String timeContent = "每年更新";
        // The code compares with equals on this value, so it must be non-null.
        String time = item.getUpdateTime();
        if (time.equals("1")){
            timeContent = "每年更新";
        }else if (time.equals("2")){
            timeContent = "每月更新";
        }else if (time.equals("3")){
            timeContent = "每日更新";
        }

        helper.setText(R.id.txt_content_time,timeContent);

        // A price label is shown only when getIsDy returns "0"; any other value clears the label.
        if(UserUtil.getIsDy().equals("0")){
            // A null price returns here, before the view count and tag are set.
            if(null == item.getPrice()) return;
            // Example: a price of "0.00" parses to 0 and shows "免费"; "9.9" with getIsBuy "0" shows
            // "￥9.9"; a bought item shows an empty label. A non-numeric price throws
            // NumberFormatException.
            if (Double.parseDouble(item.getPrice()) == 0){
                helper.setText(R.id.txt_buy_type, "免费");
            }else if(item.getIsBuy().equals("0")){
                helper.setText(R.id.txt_buy_type, "￥"+item.getPrice());
            }else {
                helper.setText(R.id.txt_buy_type,"");
            }

        }else {
            helper.setText(R.id.txt_buy_type,"");
        }
        helper.setText(R.id.txt_buy_num,item.getLookCount()+ "人");

        // Concatenating with "" turns a null tag into the text "null".
        String tags= item.getTag()+"";
        helper.setText(R.id.txt_content,tags);
    }

    /**
     * nextInt(7) yields 0 to 6, matching the seven drawables, so a row's background can change
     * each time it is rebound.
     */
    private void setRandomBackground(BaseViewHolder helper){
        Random random=new Random();
        int r=random.nextInt(7);//[0,n)
        int[] bgArray = {R.drawable.ic_topic1,R.drawable.ic_topic2,
                R.drawable.ic_topic3, R.drawable.ic_topic4,
                R.drawable.ic_topic5, R.drawable.ic_topic6,
                R.drawable.ic_topic7};
        helper.setBackgroundRes(R.id.img_topic,bgArray[r]);
    }
}
