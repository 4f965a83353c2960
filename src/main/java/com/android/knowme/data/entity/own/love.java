/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.android.knowme.data.entity.own;

public class love {
}
