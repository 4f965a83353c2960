/*
 * Declares a Serializable class that has no fields or methods.
 */
package com.android.knowme.data.entity.name;

import java.io.Serializable;

public class NameLibraryEntity implements Serializable {
}
