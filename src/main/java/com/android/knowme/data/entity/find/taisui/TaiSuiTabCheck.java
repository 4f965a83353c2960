/*
 * Models one selectable tab: a title fixed by the constructor and a check flag that can change
 * later through setCheck.
 */
package com.android.knowme.data.entity.find.taisui;

public class TaiSuiTabCheck {
    private boolean check;
    private String title;

    public TaiSuiTabCheck(String title, boolean check) {
        this.title = title;
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTitle() {
        return title;
    }
}
