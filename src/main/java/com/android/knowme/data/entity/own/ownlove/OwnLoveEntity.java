/*
 * Empty Serializable class with no fields, so instances carry no state.
 */
package com.android.knowme.data.entity.own.ownlove;

import java.io.Serializable;

public class OwnLoveEntity implements Serializable {
}
