/*
 * Binds topic rows whose layout depends on viewType and position. With viewType 1, every row is a
 * plain clickable topic. Otherwise, position 0 is a header that shows the item's tag in
 * txt_doubttt, position 4 shows the "查看全部" link, and the remaining rows are plain topics.
 * bindTopicInfo fills the title, a price label chosen from the price, purchase state and getIsDy,
 * the view count, and a background taken from the item's drawable.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.app.UserUtil;
import com.android.utils.context.AppclicationContextHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class RecommendTopTenAdapter extends BaseQuickAdapter {

    private boolean enabled = false;
    /**
     * This constructor leaves viewType at 0, so rows are laid out by position.
     */
    public RecommendTopTenAdapter(int layoutResId,@Nullable List data) {
        super(layoutResId, data);
    }
    /**
     * Only the three-argument constructor sets this; a value of 1 makes bindDoubt ignore position.
     */
    private int viewType;
    public RecommendTopTenAdapter(int layoutResId,@Nullable List<TopIcListEntity.DoubtBean> inflate, int viewType) {
        super(layoutResId, inflate);
        this.viewType = viewType;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDoubt(helper, (TopIcListEntity.DoubtBean) item);


    }

    @SuppressLint("ResourceAsColor")
    protected void bindDoubt(BaseViewHolder helper, TopIcListEntity.DoubtBean item) {
        // The link text is set on every bind; the branches below decide whether it is visible.
        helper.setText(R.id.next_trade,"查看全部");
        // The arrow is hidden here for every row, and no branch makes it visible again.
        helper.setGone(R.id.img_into,false);
        if (viewType == 1){
            helper.setGone(R.id.next_trade,false);
            helper.setGone(R.id.img_into,false);
            bindTopicInfo(helper, item);
            helper.addOnClickListener(R.id.rl_item_bg);
        }else if (helper.getLayoutPosition() == 4){
            helper.setVisible(R.id.next_trade,true);
            bindTopicInfo(helper, item);
            helper.addOnClickListener(R.id.rl_item_bg);
            helper.addOnClickListener(R.id.next_trade);
        } else if (helper.getLayoutPosition() == 0){
            helper.setText(R.id.txt_doubttt,item.getTag());
            helper.setVisible(R.id.txt_doubt,false);
            helper.setVisible(R.id.txt_doubttt,true);
            helper.setGone(R.id.next_trade,false);
            helper.setGone(R.id.txt_buy,false);
            helper.setGone(R.id.txt_buy_num,false);
            helper.setGone(R.id.txt_buy_type,false);
            helper.setVisible(R.id.txt_buy_only,false);
            helper.setGone(R.id.img_topic,false);
            bindTopicInfo(helper, item);

        }else {
            helper.setGone(R.id.next_trade,false);
            helper.setGone(R.id.img_into,false);
            bindTopicInfo(helper, item);
            helper.addOnClickListener(R.id.rl_item_bg);
        }
    }

    @SuppressLint("ResourceType")
    private void bindTopicInfo(BaseViewHolder helper, TopIcListEntity.DoubtBean item) {
        helper.setText(R.id.txt_doubt,item.getTopic());
        double parseDouble = 0;
        // A null price returns after only the title is set, so the price label, view count and
        // background keep their previous values on a recycled holder.
        if(null == item.getPrice()) return;
            // A non-numeric price throws NumberFormatException.
            parseDouble = Double.parseDouble(item.getPrice());
        // When getIsDy is "0": 0 shows "免费", 1024 shows "分享", an unbought item shows "￥" plus the
        // price, and a bought item shows "已购买". Otherwise 0 and 1024 map the same way and any
        // other price shows "已订阅". Example: price "5" with getIsBuy "1" shows "已购买" in the first
        // case and "已订阅" in the second.
        if(UserUtil.getIsDy().equals("0")){
             if (parseDouble == 0){
                helper.setText(R.id.txt_buy_type, "免费");
            }else  if (parseDouble == 1024){
                 helper.setText(R.id.txt_buy_type, "分享");
             }else if(item.getIsBuy().equals("0")){
                helper.setText(R.id.txt_buy_type, "￥"+item.getPrice());
            }else {
                 helper.setText(R.id.txt_buy_type,"已购买");
            }

        }else {
             if (parseDouble == 0){
                 helper.setText(R.id.txt_buy_type, "免费");
             }else  if (parseDouble == 1024){
                 helper.setText(R.id.txt_buy_type, "分享");
             }else {
                 helper.setText(R.id.txt_buy_type,"已订阅");
             }
        }
        helper.setText(R.id.txt_buy_num,item.getLookCount()+ "人");
        // Every branch below sets the same background from item.getDrawable(), so the stored level
        // does not change what is shown; it must still be non-null for equals to run.
        String leval = PrefHelper.getNextNum(AppclicationContextHelper.getApplicationContext());
        if(leval.equals("1")){
            helper.setBackgroundRes(R.id.img_topic,item.getDrawable());
        }else if(leval.equals("2")){
            helper.setBackgroundRes(R.id.img_topic,item.getDrawable());
        }else if(leval.equals("3")){
            helper.setBackgroundRes(R.id.img_topic,item.getDrawable());
        }else if(leval.equals("4")){
            helper.setBackgroundRes(R.id.img_topic,item.getDrawable());
        }else if(leval.equals("5")){
            helper.setBackgroundRes(R.id.img_topic,item.getDrawable());
        }else{
            helper.setBackgroundRes(R.id.img_topic,item.getDrawable());
        }
    }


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
