/*
 * Holds a single isUnread string, read through its getter.
 */
package com.android.knowme.data.entity.own.ownlove;

public class IsMsgEntity {
    private String isUnread;

    public String getIsUnread() {
        return isUnread;
    }
}
