/*
 * Deletes everything inside the internal and external cache folders but keeps the folders
 * themselves.
 */
package app.util;

import android.content.Context;

import java.io.File;

/** Empties the app's cache folders. */
public final class CacheUtils {

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // Null when the folder is missing or unreadable, or when external storage is absent; in
        // those cases the call ends quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are deleted first so the folder is empty when its own delete runs; a
                // delete that fails leaves that entry in place.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
