package com.android.knowme.app;

/**
 * Build-wide switches of the app.
 */
public class SampleApplicationLike {
    /**
     * Test build: payments are made for 0.01 instead of the price. Off in the shipped app.
     */
    public static boolean isTest = false;
}
