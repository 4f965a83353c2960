package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.MsgEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * List of system messages, one per row.
 */
public class MessageAdapter extends BaseQuickAdapter<MsgEntity.SysMsgBean, BaseViewHolder> {

    /**
     * Declared but never read or updated here.
     */
    private boolean hasUnread = false;

    public MessageAdapter(int layoutResId, @Nullable List<MsgEntity.SysMsgBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, MsgEntity.SysMsgBean item) {
        bindMessage(helper,item);
    }


    @SuppressLint("ResourceAsColor")
    protected void bindMessage(BaseViewHolder helper, MsgEntity.SysMsgBean item) {
        helper.setText(R.id.txt_conents,item.getContent());
        helper.setText(R.id.txt_time,item.getCreateTime());
        // Only state 1 shows the hint dot; since nothing hides it for other states, a recycled row
        // can keep a dot from an earlier item.
        if (item.getState() == 1){
            helper.setVisible(R.id.iv_hint,true);
        }
    }
}
