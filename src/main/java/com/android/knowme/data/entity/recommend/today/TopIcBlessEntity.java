/*
 * Empty Serializable class with no fields or methods.
 */
package com.android.knowme.data.entity.recommend.today;

import java.io.Serializable;

public class TopIcBlessEntity implements Serializable {
}
