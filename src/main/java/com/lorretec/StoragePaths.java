/*
 * Returns absolute paths for the external storage root and for its public Downloads directory.
 * Both getters follow the same pattern: they consult the platform only when SdCardUtils reports
 * the card mounted. When the card is not mounted, or the platform returns a null File, the result
 * is NO_MEDIA.
 */
package com.lorretec;

import android.os.Environment;

import java.io.File;

public abstract class StoragePaths {
    private static final String NO_MEDIA = "";
    private static final char SEPARATOR = File.separatorChar;


    public static final int NONE = 0;

    /**
     * 外置存储根目录的路径
     *
     * @return 外置存储根路径
     */
    public static String getExternalStorageRoot() {
        File file = null;
        if (SdCardUtils.isMounted()) {
            file = Environment.getExternalStorageDirectory();
        }
        return file != null ? file.getAbsolutePath() : NO_MEDIA;
    }

    public static String getDownloadDirectory() {
        File file = null;
        if (!SdCardUtils.isMounted()) {
            return NO_MEDIA;
        }
        file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return file != null ? file.getAbsolutePath() : NO_MEDIA;
    }



}
