/*
 * Binds analysis rows, each with a title, content and a score line "之象指数:" followed by the score;
 * the row's layout position picks a flag drawable and a color for the score text.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import androidx.annotation.Nullable;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.AnalyzeEntity;
import com.android.utils.context.AppclicationContextHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendAnalyzeAdapter  extends BaseQuickAdapter {
    private boolean enabled = false;


    public RecommendAnalyzeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The raw adapter passes items as Object, so every data element must be an AnalyzeEntity
        // or this cast throws.
        bindItem(holder, (AnalyzeEntity) item);
    }

    /**
     * 推荐
     */
    protected void bindItem(BaseViewHolder holder, AnalyzeEntity item) {
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        holder.setText(R.id.txt_title,""+item.getTitle());
        holder.setText(R.id.txt_content,item.getContent());

        holder.setText(R.id.txt_exponent,"之象指数:"+ item.getScore());
        //设置背景图以及指数字体颜色
        switch (holder.getLayoutPosition()){
            case 0:
                holder.setBackgroundRes(R.id.img_zx_flag,R.drawable.ic_today_money);
                // Colors are read from the application context's resources, not from the
                // activity's theme.
                holder.setTextColor(R.id.txt_exponent,AppclicationContextHelper.getApplicationContext().getResources().getColor(R.color.today));
                break;
            case 1:
                holder.setBackgroundRes(R.id.img_zx_flag,R.drawable.ic_today_cause);
                holder.setTextColor(R.id.txt_exponent,AppclicationContextHelper.getApplicationContext().getResources().getColor(R.color.color_exponent_case));
                break;
            case 2:
                holder.setBackgroundRes(R.id.img_zx_flag,R.drawable.ic_today_love);
                holder.setTextColor(R.id.txt_exponent,AppclicationContextHelper.getApplicationContext().getResources().getColor(R.color.color_exponent_love));
                break;
            case 3:
                holder.setBackgroundRes(R.id.img_zx_flag,R.drawable.ic_today_persional);
                holder.setTextColor(R.id.txt_exponent,AppclicationContextHelper.getApplicationContext().getResources().getColor(R.color.color_exponent_personal));
                break;
            case 4:
                holder.setBackgroundRes(R.id.img_zx_flag,R.drawable.ic_today_health);
                holder.setTextColor(R.id.txt_exponent,AppclicationContextHelper.getApplicationContext().getResources().getColor(R.color.color_exponent_health));
                break;
        }

    }
}
