/*
 * Renders one title button per String with a single highlighted choice, in the same way as the
 * other title adapter but with a different unselected background. Each bind sets a font from the
 * assets, the text and a child-click target, and then styles the button by comparing its layout
 * position with selectedPosition. setSelectedPosition changes that index and refreshes all rows so
 * that the highlight follows it.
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

public class NameUnTitleOneAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so row 0 is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;//选中的位置

    private boolean hasSelection = false;


    public NameUnTitleOneAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTitle(helper, (String) item);
    }

    /**
     * The API 23 requirement comes from Context.getColor(int) in the styling branch.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void bindTitle(BaseViewHolder helper,   String item) {
        // The font asset is loaded again on each bind; a missing file makes createFromAsset throw.
        Typeface typeFace = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(),"xqjzt.ttf");
        ((Button)helper.getView(R.id.buy_type)).setTypeface(typeFace);
        helper.setText(R.id.buy_type,""+item);
        helper.addOnClickListener(R.id.buy_type);
        // For example, with selectedPosition 1, only row 1 gets the select drawable and colour,
        // and every other row takes the branch below.
        if (helper.getLayoutPosition() == selectedPosition) {//设置选中效果背景
            helper.setBackgroundRes(R.id.buy_type,R.drawable.shape_btn_select_name);
            helper.setTextColor(R.id.buy_type, AppclicationContextHelper.getApplicationContext().getColor(R.color.color_name_select));
        } else {//设置未选中效果背景

            // The unselected drawable here is shape_btn_unselectlib_name, which is what visually
            // sets this adapter apart from the other title adapter.
            helper.setBackgroundRes(R.id.buy_type,R.drawable.shape_btn_unselectlib_name);

            helper.setTextColor(R.id.buy_type, AppclicationContextHelper.getApplicationContext().getColor(R.color.color_102));
        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        hasSelection = true;//true 表示：选择了具体哪一项内容    false:表示没有选中任何内容
        // The whole list rebinds so that the old and the new selected rows both redraw.
        notifyDataSetChanged();
    }

}
