/*
 * Holds a single isBind string, readable through its getter only.
 */
package com.android.knowme.data.entity.login;

public class IsPhoneState {
    private String isBind;

    public String getIsBind() {
        return isBind;
    }
}
