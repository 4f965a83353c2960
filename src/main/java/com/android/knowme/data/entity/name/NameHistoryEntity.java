/*
 * Declares a class that has no fields or methods.
 */
package com.android.knowme.data.entity.name;

public class NameHistoryEntity {
}
