// Stand-in for the R8-merged static helper class com.bumptech.glide.c_2 (m = Room's CursorUtil.getColumnIndexOrThrow).
package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class c_2 {
    private c_2() {}

    public static int m(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
