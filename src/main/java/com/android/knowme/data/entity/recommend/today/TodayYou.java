/*
 * Empty class with no members; unlike its package neighbors it is not Serializable.
 */
package com.android.knowme.data.entity.recommend.today;

public class TodayYou {
}
