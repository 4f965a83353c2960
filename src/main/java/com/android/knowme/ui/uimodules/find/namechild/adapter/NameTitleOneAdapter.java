/*
 * Renders one text button per string item in a font loaded from assets, highlighting the button at
 * selectedPosition; it matches NameTitleAdapter except that unselected buttons use
 * shape_btn_unselectlib_name. The host calls selectPosition and the whole list rebinds so the old
 * and new buttons swap styles.
 */
package com.android.knowme.ui.uimodules.find.namechild.adapter;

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

public class NameTitleOneAdapter extends BaseQuickAdapter {

    public NameTitleOneAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0, so the first button is highlighted before any selectPosition call.
     */
    private int selectedPosition = 0;
    private boolean hasSelection = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindTitleButton(baseViewHolder, (String) o);
    }

    /**
     * RequiresApi M matches Context.getColor(int), which needs API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("ResourceAsColor")
    protected void bindTitleButton(BaseViewHolder baseViewHolder, String s){
        // The typeface is loaded again on every bind.
        Typeface typeFace = Typeface.createFromAsset(
                AppclicationContextHelper.getApplicationContext().getAssets(),
                "xqjzt.ttf");
        Button buy_type = baseViewHolder.getView(R.id.buy_type);
        buy_type.setTypeface(typeFace);
        baseViewHolder.setText(R.id.buy_type, "" + s);
        baseViewHolder.addOnClickListener(R.id.buy_type);
        final int position = baseViewHolder.getLayoutPosition();
        if (position == selectedPosition) {
            baseViewHolder.setBackgroundRes(R.id.buy_type, R.drawable.shape_btn_select_name);
            baseViewHolder.setTextColor(R.id.buy_type, AppclicationContextHelper.getApplicationContext().getColor(R.color.color_name_select));

        } else {
            baseViewHolder.setBackgroundRes(R.id.buy_type, R.drawable.shape_btn_unselectlib_name);
            baseViewHolder.setTextColor(R.id.buy_type, AppclicationContextHelper.getApplicationContext().getColor(R.color.color_102));
        }

    }

    /**
     * The position is not range-checked; one with no row leaves every button unselected until a
     * valid one is set.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        hasSelection = true;
        notifyDataSetChanged();
    }
}
