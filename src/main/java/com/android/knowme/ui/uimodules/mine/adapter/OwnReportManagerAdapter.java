/*
 * Binds customer-relation records into BaseQuickAdapter rows with a sex icon, name, creation time
 * and purchase count. The delete view is registered as a child click for the owner to handle. Each
 * row's SlideLayout writes its open state back to the record.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.own.UserRelationEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;

import java.util.List;

public class OwnReportManagerAdapter extends BaseQuickAdapter {
    public OwnReportManagerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, final Object item1) {
        // The list is raw, so each item is cast here. Items of another type throw
        // ClassCastException.
        UserRelationEntity.CustomerRelationBean bean = (UserRelationEntity.CustomerRelationBean) item1;
        bindItem(helper,bean);
    }
    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder helper, final UserRelationEntity.CustomerRelationBean bean) {
        // Delete taps reach the adapter's item-child click listener with the row position.
        helper.addOnClickListener(R.id.item_delete);

        // Only sex code 1 selects ic_sex_lad. Every other value, including 0, gets ic_sex_girl.
        if(bean.getSex() == 1)
            helper.setImageResource(R.id.iv_sex,R.drawable.ic_sex_lad);
        else
            helper.setImageResource(R.id.iv_sex,R.drawable.ic_sex_girl);

        helper.setText(R.id.txt_doubt,bean.getName());
        helper.setText(R.id.txt_content_time,bean.getCreateTime());
       // A count of zero shows 暂无购买 in light grey (#ffcccccc). Any other count shows as the count
       // plus 份, so 3 gives 3份.
       if(bean.getCount() == 0){
           helper.setText(R.id.txt_buy_num,"暂无购买");
           helper.setTextColor(R.id.txt_buy_num, Color.parseColor("#ffcccccc"));
       }else{
           helper.setText(R.id.txt_buy_num,bean.getCount()+"份");
       }

        ((SlideLayout) helper.getView(R.id.sl_slide)).setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout v, boolean isOpen) {
                // Keeps the record's check flag equal to the row's current open state.
                bean.setCheck(isOpen);
            }

            @Override
            public boolean closeAll(SlideLayout v) {
                return false;
            }
        });
    }



}
