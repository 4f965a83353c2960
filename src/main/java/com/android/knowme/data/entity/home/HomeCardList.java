/*
 * Holds the home card list as CardInfoBean items, with a message and a state string.
 */
package com.android.knowme.data.entity.home;

import java.util.List;

public class HomeCardList {
    private List<CardInfoBean> cardInfo;
    private String msg;
    private String state;

    public List<CardInfoBean> getCardInfo() {
        return cardInfo;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}
