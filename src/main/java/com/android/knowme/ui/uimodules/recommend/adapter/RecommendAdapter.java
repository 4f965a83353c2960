/*
 * Binds recommended topic rows with three looks chosen by layout position: row 0 hides most row
 * views and shows txt_doubttt in place of txt_doubt, row 4 shows the next_trade view, and all
 * other rows show the plain row. Every row then gets its topic text, a price label, a viewer count
 * and the background drawable carried by the item. Taps on next_trade and rl_item_bg are routed to
 * BaseQuickAdapter's child-click listener.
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

public class RecommendAdapter extends BaseQuickAdapter {
    private boolean enabled = false;


    public RecommendAdapter(int layoutResId, @Nullable List data) {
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
        // Rows are recycled, so each branch sets the visibility of the views it uses, and
        // restoreRowViews puts back what the row-0 branch hides.
        if (holder.getLayoutPosition() == 4) {
            holder.setVisible(R.id.next_trade, true);
            holder.setGone(R.id.img_into, false);
            restoreRowViews(holder);

            bindCommonItem(holder,item);
        } else if (holder.getLayoutPosition() == 0) {
            holder.setText(R.id.txt_doubt, "你在2020 ");
            holder.setVisible(R.id.txt_doubt, false);
            holder.setVisible(R.id.txt_doubttt, true);
            holder.setGone(R.id.next_trade, false);
            holder.setGone(R.id.txt_buy, false);
            holder.setGone(R.id.txt_buy_num, false);
            holder.setGone(R.id.txt_buy_type, false);
            holder.setVisible(R.id.txt_buy_only, false);
            holder.setGone(R.id.img_topic, false);
            bindCommonItem(holder,item);
        } else {
            holder.setGone(R.id.next_trade, false);
            holder.setGone(R.id.img_into, false);
            restoreRowViews(holder);
            bindCommonItem(holder,item);
        }
        // Registers these child views for BaseQuickAdapter's OnItemChildClickListener; this runs
        // on every bind, whichever branch was taken.
        holder.addOnClickListener(R.id.next_trade);
        holder.addOnClickListener(R.id.rl_item_bg);
    }

    /**
     * In BaseViewHolder, setGone with true makes a view VISIBLE and with false GONE, while
     * setVisible with false makes it INVISIBLE so it still takes up space.
     */
    private void restoreRowViews(BaseViewHolder holder){
        holder.setVisible(R.id.txt_doubt, true);
        holder.setGone(R.id.txt_buy, true);
        holder.setGone(R.id.txt_buy_num, true);
        holder.setGone(R.id.txt_buy_type, true);
        holder.setVisible(R.id.txt_buy_only, true);
        holder.setGone(R.id.img_topic, true);
    }

    @SuppressLint("ResourceType")
    private void bindCommonItem(BaseViewHolder holder,TopIcListEntity.DoubtBean item){
        holder.setText(R.id.txt_doubt,item.getTopic());
        // A null price returns once the topic is set, so the label, count and background keep the
        // values of the row's previous item.
        if (item.getPrice()==null){
            return;
        }

        double price = Double.parseDouble(item.getPrice());

        // Price 0 gives 免费 (free) and 1024 gives 分享 (share); otherwise, when getIsDy is "0", an
        // isBuy of "0" shows "￥" with the raw price string, e.g. "￥19.9", and any other value
        // shows 已购买 (bought), while any other getIsDy shows 已订阅 (subscribed).
        if (UserUtil.getIsDy().equals("0")){
            if (price == 0f) {
                holder.setText(R.id.txt_buy_type, "免费");
            } else if (price == 1024f) {
                holder.setText(R.id.txt_buy_type, "分享");
            }else {
                if (item.getIsBuy().equals("0")){
                    holder.setText(R.id.txt_buy_type, "￥"+ item.getPrice());
                }else {
                    holder.setText(R.id.txt_buy_type, "已购买");
                }
            }
        }else {
            if (price == 0f) {
                holder.setText(R.id.txt_buy_type, "免费");
            } else if (price == 1024f) {
                holder.setText(R.id.txt_buy_type, "分享");
            }else {
                holder.setText(R.id.txt_buy_type, "已订阅");
            }
        }
        //numParson
        holder.setText(R.id.txt_buy_num,item.getLookCount() + "人");
        //drawable
        String rec = PrefHelper.getNextNum(AppclicationContextHelper.getApplicationContext());
        if (rec.equals("1")){

        }else if (rec.equals("2")) {

        }else if (rec.equals("3")){

        }else if (rec.equals("4")){

        }else if (rec.equals("5")){

        }

        // The background is the item's getDrawable value, used as a drawable resource id.
        holder.setBackgroundRes(R.id.img_topic,item.getDrawable());
    }

    private void setRandomTopicBackground(BaseViewHolder holder){
        Random rand = new Random();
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
