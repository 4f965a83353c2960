/*
 * Declares a class with no fields or methods; it holds no data.
 */
package com.android.knowme.data.entity.find.pray;

public class PrayPage {

}
