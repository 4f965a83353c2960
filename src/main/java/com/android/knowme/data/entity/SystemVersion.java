/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.android.knowme.data.entity;

public class SystemVersion {

}
