/*
 * Reports whether primary external storage is mounted with read and write access.
 */
package com.lorretec;

import android.os.Environment;

public abstract class SdCardUtils {
    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
