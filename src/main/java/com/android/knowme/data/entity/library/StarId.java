/*
 * Carries a state string and an int natalChartId, exposed through getters with no setters.
 */
package com.android.knowme.data.entity.library;

public class StarId {
    private int natalChartId;
    private String state;

    public int getNatalChartId() {
        return natalChartId;
    }

    public String getState() {
        return state;
    }
}
