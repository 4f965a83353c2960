/*
 * Binds doubt rows whose layout depends on their layout position. Row 0 becomes a header: most
 * doubt views are hidden, and its label comes from a stored preference or a fixed default. Row 3
 * shows the next_trade view, and every other row is a plain doubt row. All rows register two child
 * click ids and get a random topic background on every bind.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.HomeDoubtEntity;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.app.UserUtil;
import com.android.utils.context.AppclicationContextHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class RecommendLifeAdapter extends BaseQuickAdapter {
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Rows must hold DoubtBean objects, or this cast throws ClassCastException.
        bindLife(helper, (HomeDoubtEntity.DoubtBean) item);
    }


    private boolean lineVisible = false;

    public RecommendLifeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindLife(BaseViewHolder holder, HomeDoubtEntity.DoubtBean item) {
        // A placeholder question: bindDoubt overwrites it with the item's topic, and row 0 clears
        // it.
        holder.setText(R.id.txt_doubt, "我今年能遇到喜欢的人吗？ ");
        // Uses the layout position, so the special rows depend on where a row is drawn, not on
        // which item it holds.
        if (holder.getLayoutPosition() == 3) {
            holder.setVisible(R.id.next_trade, true);
            holder.setGone(R.id.img_into, false);
            bindDoubt(holder, item);
        } else if (holder.getLayoutPosition() == 0) {
            holder.setText(R.id.txt_doubt, "");
            holder.setGone(R.id.next_trade, false);
            holder.setVisible(R.id.txt_content, false);
            holder.setGone(R.id.txt_buy, false);
            holder.setGone(R.id.txt_buy_num, false);
            holder.setGone(R.id.txt_buy_type, false);
            holder.setGone(R.id.txt_content_time, false);
            holder.setVisible(R.id.rl_life, true);
            holder.setGone(R.id.img_into, false);
            holder.setVisible(R.id.txt_buy_only, false);
            // A non-null stored value replaces the default header label.
            String index = PrefHelper.getPersonLife(AppclicationContextHelper.getApplicationContext());
            if (index != null && index != "") {
                holder.setText(R.id.txt_life_awns,index);
            } else {
                holder.setText(R.id.txt_life_awns, "人生100问");
            }
            holder.setGone(R.id.view_one_line, false);
            holder.setVisible(R.id.view_line, true);
            holder.setGone(R.id.img_topic, false);
        } else {
            holder.setGone(R.id.next_trade, false);
            holder.setGone(R.id.img_into, false);
            bindDoubt(holder, item);
        }
        // These ids are delivered to the adapter's child-click listener for every row, including
        // the header.
        holder.addOnClickListener(R.id.next_trade);
        holder.addOnClickListener(R.id.rl_item_bg);
        // Picked again on each bind, so a row's topic icon can change when it scrolls back into
        // view.
        setRandomTopic(holder);
    }

    @SuppressLint("ResourceType")
    private void bindDoubt(BaseViewHolder holder, HomeDoubtEntity.DoubtBean item) {
        holder.setVisible(R.id.txt_content, true);
        holder.setGone(R.id.txt_buy, true);
        holder.setGone(R.id.txt_buy_num, true);
        holder.setGone(R.id.txt_buy_type, true);
        holder.setGone(R.id.txt_content_time, true);
        holder.setGone(R.id.img_topic, true);
        holder.setText(R.id.txt_doubt, item.getTopic());
        // A flag of "0" shows a price label; any other value blanks it.
        if (UserUtil.getIsDy().equals("0")) {
            // parseDouble throws on a null or non-numeric price. A price of "0" or "0.00" shows
            // the free label.
            if (Double.parseDouble(item.getPrice()) == 0) {
                holder.setText(R.id.txt_buy_type, "免费");
            } else {
                // Unbought items show the price with a currency sign; bought ones get an empty
                // label.
                if (item.getIsBuy().equals("0")) {
                    holder.setText(R.id.txt_buy_type, "￥" + item.getPrice());
                } else {
                    holder.setText(R.id.txt_buy_type,"");
                }
            }
        } else {
            holder.setText(R.id.txt_buy_type, "");
        }
        holder.setText(R.id.txt_buy_num, item.getLookCount() + "人");
        holder.setText(R.id.txt_content, item.getTag() + "");
    }

    private void setRandomTopic(BaseViewHolder holder) {
        int[] resIds = new int[]{R.drawable.ic_topic1, R.drawable.ic_topic2, R.drawable.ic_topic3,
                R.drawable.ic_topic4, R.drawable.ic_topic5, R.drawable.ic_topic6, R.drawable.ic_topic7};
        Random random = new Random();
        // nextInt(7) yields 0 to 6, matching the seven drawable ids.
        int index = random.nextInt(7);
        holder.setBackgroundRes(R.id.img_topic, resIds[index]);
    }

}
