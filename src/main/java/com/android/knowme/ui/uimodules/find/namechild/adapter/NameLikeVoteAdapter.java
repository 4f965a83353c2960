/*
 * Lists collected names with vote counts and meanings in rows that can slide sideways. One
 * selectMode flag, shared by every row and flipped by toggleSelectMode, switches all rows between
 * sliding and showing a select mark, and toggling rebinds everything, so bindVoteItem sets both
 * states fully on each bind. Taps on the mark, the row and delete go to the host as child clicks.
 */
package com.android.knowme.ui.uimodules.find.namechild.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameLikeName;
import com.android.utils.system.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;

import java.util.List;

public class NameLikeVoteAdapter extends BaseQuickAdapter {

    public NameLikeVoteAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Read on every bind; change it only through toggleSelectMode so the rows redraw.
     */
    private boolean selectMode;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindVoteItem(baseViewHolder, (NameLikeName.CollectBean)o);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindVoteItem(BaseViewHolder baseViewHolder, NameLikeName.CollectBean bean){
        Context mContext = baseViewHolder.itemView.getContext();;
        int position = baseViewHolder.getAdapterPosition();
        // Only the last position gets a 120dp bottom margin; other rows reset it to 0 because
        // recycled views keep their earlier margin.
        if (position == getItemCount()-1){
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, ScreenUtil.dip2px(mContext,120));
        }else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        }

        baseViewHolder.setText(R.id.txt_doubt, bean.getName());
        baseViewHolder.setText(R.id.textView132, bean.getTickets()+ "票");
        // A non-empty wordMeans is shown alone and the second view is hidden; an empty one shows
        // firMeans and secMeans in two views. A null wordMeans takes the first branch.
        if (!"".equals(bean.getWordMeans())){
            baseViewHolder.setText(R.id.textView133, bean.getWordMeans());
            baseViewHolder.setGone(R.id.textView134,false);
        }else {
            baseViewHolder.setText(R.id.textView133, bean.getFirMeans());
            baseViewHolder.setText(R.id.textView134, bean.getSecMeans());
            baseViewHolder.setGone(R.id.textView134,true);
        }
        SlideLayout sl_slide = baseViewHolder.getView(R.id.sl_slide);
        View img_select = baseViewHolder.getView(R.id.imageView34);
        View txt_title = baseViewHolder.getView(R.id.txt_doubt);
        // Select mode disables sliding, forces the slide closed, moves the title to a 21dp start
        // margin and shows the mark; normal mode restores 30dp, re-enables sliding and hides the
        // mark.
        if (selectMode){
            sl_slide.setEnable(false);
            sl_slide.setOpen(false, false);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) txt_title.getLayoutParams();
            layoutParams.setMarginStart(ScreenUtil.dip2px(mContext,21));
            img_select.setVisibility(View.VISIBLE);
        }else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) txt_title.getLayoutParams();
            layoutParams.setMarginStart(ScreenUtil.dip2px(mContext,30));
            //恢复侧滑
            sl_slide.setEnable(true);
            img_select.setVisibility(View.GONE);
        }

        // The mark follows the bean's own select flag, which toggleSelectMode clears on leaving
        // select mode.
        if (bean.isSelect()){
            baseViewHolder.setBackgroundRes(R.id.imageView34,R.drawable.ic_tp_select);
        }else {
            baseViewHolder.setBackgroundRes(R.id.imageView34,R.drawable.ic_tp_unselect);
        }

        // Set on each bind so a recycled layout reports to the bean it now shows; onChange stores
        // whether the slide is closed.
        sl_slide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {

            @Override
            public void onChange(SlideLayout slideLayout, boolean isClose) {
                bean.setCheck(isClose);

            }

            @Override
            public boolean closeAll(SlideLayout slideLayout) {
                return false;
            }
        });
        // A tap goes to the first registered view under it, so the select mark comes before the
        // row that holds it.
        baseViewHolder.addOnClickListener(R.id.imageView34);
        baseViewHolder.addOnClickListener(R.id.rl_item_bg);
        baseViewHolder.addOnClickListener(R.id.item_delete);


    }

    /**
     * Leaving select mode clears every item's select flag; entering keeps them. The cast assumes
     * every item is a CollectBean.
     */
    public void toggleSelectMode() {
        selectMode = !selectMode;
        if (!selectMode) {
            for (NameLikeName.CollectBean upArbor : (List<NameLikeName.CollectBean>) getData()) {
                upArbor.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }



}
