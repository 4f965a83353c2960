/*
 * Common base for the home-feed card view holders. It keeps the card's CardInfoBean for subclasses
 * and owns a handler bound to the main looper. It also lets a card ask the hosting MainActivity to
 * switch tabs.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.main.MainActivity;
import com.android.mymvp.base.BaseViewHolder;

public class BaseHomeCard extends BaseViewHolder {
    /**
     * Can be null; CongenitalCard checks it before reading its map, while MapReportCard reads it
     * in its constructor.
     */
    protected final CardInfoBean bean;
    /** Main-thread handler for the cards' timed updates. */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    public BaseHomeCard(View itemView, int viewType, CardInfoBean bean) {
        super(itemView, viewType);
        this.bean = bean;
    }

    protected void switchTab(int tabId, int tabLabelId) {
        // If the root view's context is not itself a MainActivity, for example a wrapper around
        // one, the tab request is dropped without any effect.
        Context baseContext = rootView.getContext();
        if (baseContext instanceof MainActivity) {
            ((MainActivity) baseContext).handleTabAction(tabId, tabLabelId);
        }
    }
}
