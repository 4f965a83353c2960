/*
 * Binds saved names (NameLikeName.CollectBean) into BaseQuickAdapter rows: the name, a keyword,
 * and up to two segments of the poetry text split on '|'. Each row's SlideLayout writes its open
 * state back to the bean. The row body and delete view are registered as child clicks, so the
 * owner handles both through the adapter's item-child click listener.
 */
package com.android.knowme.ui.uimodules.mine.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameLikeName;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;

import java.util.List;

public class OwnNameLikeAdapter extends BaseQuickAdapter {
    public OwnNameLikeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, final Object item1) {
        // The data list is raw, so each item is cast here. An item of any other type fails with
        // ClassCastException.
        NameLikeName.CollectBean bean = (NameLikeName.CollectBean) item1;
        bindItem(helper,bean);
    }
    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder helper, final NameLikeName.CollectBean bean) {
        helper.setText(R.id.txt_doubt,bean.getName());
        // split takes a regex, so the pipe is escaped. "a|b" gives two parts, while "a|" gives one
        // because split drops trailing empty strings.
        String[] aaa = bean.getPoetry().split("\\|");
        if(aaa.length == 1){
            helper.setText(R.id.txt_content_time,bean.getPoetry().split("\\|")[0]);
            helper.setText(R.id.txt_buy_type,bean.getKeyWord());
            helper.setText(R.id.txt_content_two,"");
        } else if(aaa.length == 2){
            helper.setText(R.id.txt_content_time,bean.getPoetry().split("\\|")[0]);
            helper.setText(R.id.txt_buy_type,bean.getKeyWord());
            helper.setText(R.id.txt_content_two,bean.getPoetry().split("\\|")[1]);
        }else{
            helper.setText(R.id.txt_content_time,bean.getPoetry().split("\\|")[0]);
            helper.setText(R.id.txt_buy_type,bean.getKeyWord());
            helper.setText(R.id.txt_content_two,"");
        }

        ((SlideLayout) helper.getView(R.id.sl_slide)).setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout v, boolean isOpen) {
                // Keeps the bean's check flag equal to the row's current open state.
                bean.setCheck(isOpen);
            }

            @Override
            public boolean closeAll(SlideLayout v) {
                return false;
            }
        });

        // Child-click registration: taps on these views reach the adapter's item-child click
        // listener together with the position.
        helper.addOnClickListener(R.id.rl_item_bg);
        helper.addOnClickListener(R.id.item_delete);

    }



}
