/*
 * Fills pay record rows for BaseQuickAdapter. convert casts each item to
 * PayRecordEntity.RecordBean, and convertRecord writes its source, goods label, creation time,
 * amount and order number into the row's text views.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.PayRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter {

    private boolean loaded=false;

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a RecordBean, or this cast throws
        // ClassCastException.
        convertRecord(helper, (PayRecordEntity.RecordBean) item);
    }

    public PayRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    protected void convertRecord(BaseViewHolder helper, PayRecordEntity.RecordBean item) {
        helper.setText(R.id.txt_title, item.getSource());

        // Five known goods codes are replaced by fixed labels, and any other name is shown as it
        // is. A null name leaves txt_doubt untouched.
        String doubt = item.getGoodsName();
        if (doubt != null) {
            if (doubt.equals("QMT")) {
                helper.setText(R.id.txt_doubt, "经典好名");
            } else if (doubt.equals("QME")) {
                helper.setText(R.id.txt_doubt, "精选好名");
            } else if (doubt.equals("QMV")) {
                helper.setText(R.id.txt_doubt, "专属好名");
            } else if (doubt.equals("JM")) {
                helper.setText(R.id.txt_doubt, "解名");
            } else if (doubt.equals("TS")) {
                helper.setText(R.id.txt_doubt, "太岁");
            } else {
                helper.setText(R.id.txt_doubt, doubt);
            }
        }
        helper.setText(R.id.txt_content_time, item.getCreateTime());
        // The amount string is parsed and printed back as a double, so "12" is shown as "¥ 12.0".
        // A non-numeric amount throws NumberFormatException.
        helper.setText(R.id.txt_buy_type, "¥ " + Double.parseDouble(item.getAmount()));
        helper.setText(R.id.txt_order_num, "订单号:" + item.getOrderno());
    }
}
