/*
 * Holds a card's view together with one data item of type T and a public slot for a listener that
 * reacts to card clicks.
 */
package com.android.knowme.ui.uimodules.recommend.viewholder;

import android.view.View;

import com.android.mymvp.base.BaseViewHolder;

public class TopicCardHolder<T> extends BaseViewHolder {
    protected T item;
    public TopicCardHolder(View view , int i){
        super(view , i);
    }
    public void setItem(T item){
        this.item = item;
    }
    /**
     * Stays null until a caller assigns it; the shown code never calls it.
     */
    public CardActionListener listener;
    public interface CardActionListener{
        void onCardClicked(String value , String topId);
    }
}
