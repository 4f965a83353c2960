package com.android.utils.phone;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneHelper {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland China mobile number (1, then 3-9, then nine digits).
     */
    public static boolean isPhoneNumber(String number) {
        // Leading and trailing spaces are ignored. A null or empty number is false.
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number.trim()).matches();
    }
}
