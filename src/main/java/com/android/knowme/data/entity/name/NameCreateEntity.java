/*
 * Returns a state string and a voteId, which is kept as a String rather than a number.
 */
package com.android.knowme.data.entity.name;

public class NameCreateEntity {
    private String state;
    private String voteId;

    public String getState() {
        return state;
    }

    public String getVoteId() {
        return voteId;
    }
}
