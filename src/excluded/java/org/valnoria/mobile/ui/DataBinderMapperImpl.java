/*
 * Room subclass whose static initializer creates an empty SparseIntArray and keeps no reference.
 */
package org.valnoria.mobile.ui;

import android.util.SparseIntArray;

import androidx.room.Room;

public class DataBinderMapperImpl extends Room {
    static {
        new SparseIntArray(0);
    }
}
