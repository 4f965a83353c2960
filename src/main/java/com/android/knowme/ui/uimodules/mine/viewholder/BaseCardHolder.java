/*
 * Base view holder that keeps the bound item and an optional select callback for its subclasses.
 */
package com.android.knowme.ui.uimodules.mine.viewholder;

import android.view.View;

import com.android.mymvp.base.BaseViewHolder;

public class BaseCardHolder<T> extends BaseViewHolder {

    protected T item;
    public SelectListener listener;

    public BaseCardHolder(View v, int btnType) {
        super(v, btnType);
    }


    public void setItem(T item) {
        this.item = item;
    }
    /**
     * Callback that receives a collect flag and a topic id.
     */
    public interface SelectListener {
        void onSelect(String collect,String topicId);
    }
}
