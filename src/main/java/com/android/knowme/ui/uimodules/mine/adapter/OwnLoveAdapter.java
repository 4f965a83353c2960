/*
 * Fills liked-topic rows through BaseQuickAdapter. convert casts each item to
 * LikeTopIcListEntity.TopicListBean, and bindTopic sets the topic and update-frequency text and
 * registers the row body and the delete button as child clicks. It also keeps the topic's check
 * flag and the slide layout's open state in step in both directions.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;

import java.util.List;
import java.util.Random;

public class OwnLoveAdapter extends BaseQuickAdapter {
    public OwnLoveAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A data item of any other type fails this cast.
        bindTopic(helper, (LikeTopIcListEntity.TopicListBean) item);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindTopic(BaseViewHolder helper, LikeTopIcListEntity.TopicListBean topic) {
        helper.setText(R.id.txt_doubt, topic.getTopic());
        String updateTimeText = "每年更新";
        // The value is compared as text: 2 gives monthly, 3 gives daily, and 1 or any other value
        // keeps the yearly default.
        if ((topic.getUpdateTime() + "").equals("1")) {
            //年
        } else if ((topic.getUpdateTime() + "").equals("2")) {
            //月
            updateTimeText = "每月更新";
        } else if ((topic.getUpdateTime() + "").equals("3")) {
            updateTimeText = "每日更新";
        }
        SlideLayout slideLayout = helper.getView(R.id.sl_slide);
        // Each bind replaces the listener, so slide events from a recycled row write to the topic
        // that was bound last.
        slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public boolean closeAll(SlideLayout slideLayout) {
                return false;
            }

            @Override
            public void onChange(SlideLayout slideLayout, boolean b) {
                topic.setCheck(b);
            }
        });
        // Restores the saved open state on the slide layout. This runs after this topic's
        // listener is attached, so any write back goes to the same topic.
        slideLayout.setOpen(topic.isCheck(), false);
        helper.setText(R.id.txt_content_time, updateTimeText);
        helper.addOnClickListener(R.id.rl_item_bg);
        helper.addOnClickListener(R.id.item_delete);
        // A new random icon out of seven is chosen on every bind.
        setRandomIcon(helper);
    }

    private void setRandomIcon(BaseViewHolder holder) {
        int[] colors = new int[]{R.drawable.ic_topic1, R.drawable.ic_topic2, R.drawable.ic_topic3, R.drawable.ic_topic4, R.drawable.ic_topic5, R.drawable.ic_topic6, R.drawable.ic_topic7};
        int pos = new Random().nextInt(colors.length);
        holder.setBackgroundRes(R.id.img_icon, colors[pos]);
    }

}
