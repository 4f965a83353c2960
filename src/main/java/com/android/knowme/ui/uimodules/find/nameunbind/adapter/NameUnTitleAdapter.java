/*
 * Renders one title button per String and highlights the current choice. Each bind loads a font
 * from the app assets, sets the text, and registers the button for child-click callbacks. It then
 * picks the selected or unselected background and text colour by comparing the row's layout
 * position with selectedPosition. setSelectedPosition stores a new index and redraws every row,
 * which moves the highlight from the old button to the new one.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.android.knowme.R;
import com.android.utils.context.AppclicationContextHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NameUnTitleAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first row is drawn as selected before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;//选中的位置

    private boolean hasSelection = false;

    public NameUnTitleAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTitle(helper, (String) item);
    }

    /**
     * Context.getColor(int), used below, needs API 23, which is why this bind path is marked for
     * Marshmallow.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void bindTitle(BaseViewHolder helper,   String item) {
        // A Typeface is created from assets on every bind; createFromAsset throws if the font file
        // is not in the assets.
        Typeface typeFace = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(),"xqjzt.ttf");
        ((Button)helper.getView(R.id.buy_type)).setTypeface(typeFace);
        helper.setText(R.id.buy_type,""+item);
        helper.addOnClickListener(R.id.buy_type);
        // For example, after setSelectedPosition(2), row 2 takes the select drawable and colour,
        // while rows 0, 1 and the rest take the unselected ones.
        if (helper.getLayoutPosition() == selectedPosition) {//设置选中效果背景
            helper.setBackgroundRes(R.id.buy_type,R.drawable.shape_btn_select_name);
            helper.setTextColor(R.id.buy_type, AppclicationContextHelper.getApplicationContext().getColor(R.color.color_name_select));
        } else {//设置未选中效果背景

            helper.setBackgroundRes(R.id.buy_type,R.drawable.shape_btn_unselect_name);

            helper.setTextColor(R.id.buy_type, AppclicationContextHelper.getApplicationContext().getColor(R.color.color_102));
        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        hasSelection = true;//true 表示：选择了具体哪一项内容    false:表示没有选中任何内容
        // A full refresh makes both the previously selected row and the new one rebind; refreshing
        // only the new row would leave the old highlight in place.
        notifyDataSetChanged();
    }
}
