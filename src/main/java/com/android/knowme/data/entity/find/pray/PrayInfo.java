/*
 * Pairs three String fields (msg, isFabulous, state) with one nested BlessBean. It is a plain
 * holder with no parsing or Parcel support of its own.
 */
package com.android.knowme.data.entity.find.pray;

public class PrayInfo {
    private String msg;
    private String isFabulous;
    private String state;
    /**
     * Holds a reference to a BlessBean and stays null until setBless is called. Only the BlessBean
     * itself is Parcelable, not this wrapper.
     */
    private BlessBean bless;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(String isFabulous) {
        this.isFabulous = isFabulous;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public BlessBean getBless() {
        return bless;
    }

    public void setBless(BlessBean bless) {
        this.bless = bless;
    }

}
