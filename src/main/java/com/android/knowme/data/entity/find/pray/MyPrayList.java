/*
 * Pairs a state string with a list of the package's top-level BlessBean entries.
 */
package com.android.knowme.data.entity.find.pray;

import java.util.List;

public class MyPrayList {
    private List<BlessBean> bless;
    private String state;

    public List<BlessBean> getBless() {
        return bless;
    }

    public String getState() {
        return state;
    }
}
