/*
 * Implements BaseDownloader on top of the app's DownloadManager. enqueue builds a request into the
 * Neptune download directory, cancel removes it by id, and the query methods read the first cursor
 * row filtered by id. The constructor registers one listener with DownloadManager. That listener
 * relays create, wait, start, progress, pause, success and failure events through static dispatch
 * helpers to the inherited notify methods; update and removal events go nowhere. Status checks use
 * fixed integers, with 2, 4, 8 and 16 returned as start, pause, finish and failed.
 */
package app.download;

import app.downloader.DownloadListener;
import app.downloader.DownloadManager;
import app.model.DownloadInfo;
import app.plugin.BaseDownloader;
import app.util.Strings;
import lib.core.AppEnvironment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class DownloadHelper extends BaseDownloader {

    static {
        Strings.resolve("");
    }

    /**
     * Read and set only under this object's lock in initListener, so the listener is added to
     * DownloadManager at most once per instance.
     */
    public boolean initialized = false;
    /**
     * Built in the constructor before initListener runs, so it is already set when registered.
     */
    public final DownloadListener listener;

    public DownloadHelper() {
        this.listener = new DownloadListener() {
            @Override
            public void onDownloadCreate(long id) {
                DownloadHelper.dispatchCreate(DownloadHelper.this, id);
            }

            @Override
            public void onDownloadWait(DownloadInfo info) {
                // Wait events with null info are skipped instead of forwarded.
                if (info != null) {
                    long id = info.id;
                    DownloadHelper.dispatchOnWait(DownloadHelper.this, id, info.waitType);
                }
            }

            @Override
            public void onDownloadStart(long id) {
                DownloadHelper.dispatchStart(DownloadHelper.this, id);
            }

            @Override
            public void onDownloadProgress(DownloadInfo info) {
                if (info != null) {
                    // The id is cast to int and then widened back to long by dispatchProgress. Ids
                    // above Integer.MAX_VALUE arrive changed: for example, 2147483648 becomes
                    // -2147483648. Success and failure events apply the same cast.
                    DownloadHelper.dispatchProgress(DownloadHelper.this, (int) info.id, info.downloadedBytes, info.totalBytes);
                }
            }

            @Override
            public void onDownloadPaused(DownloadInfo info) {
                DownloadHelper.dispatchPaused(DownloadHelper.this, info.id);
            }

            @Override
            public void onDownloadSuccess(DownloadInfo info) {
                DownloadHelper.dispatchSuccess(DownloadHelper.this, (int) info.id, info.filePath);
            }

            // Update and removal events are not relayed, so BaseDownloader gets no notification
            // for them.
            @Override
            public void onDownloadUpdate(DownloadInfo info) {
            }

            @Override
            public void onDownloadRemoved(long id) {
            }

            @Override
            public void onDownloadFailed(DownloadInfo info) {
                if (info != null) {
                    DownloadHelper.dispatchFailed(DownloadHelper.this, (int) info.id, info.errorMessage);
                }
            }
        };
        // Registration takes the class lock here and then this instance's lock inside
        // initListener.
        synchronized (DownloadHelper.class) {
            initListener(AppEnvironment.getContext());
        }
    }

    /**
     * Each static dispatch helper forwards its arguments unchanged to the matching inherited
     * notify method.
     */
    public static void dispatchFailed(DownloadHelper helper, long id, String message) {
        helper.notifyDownloadFailed(id, message);
    }

    public static void dispatchStart(DownloadHelper helper, long id) {
        helper.notifyDownloadStart(id);
    }

    public static void dispatchPaused(DownloadHelper helper, long id) {
        helper.notifyDownloadPaused(id);
    }

    public static void dispatchSuccess(DownloadHelper helper, long id, String path) {
        helper.notifyDownloadSuccess(id, path);
    }

    public static void dispatchProgress(DownloadHelper helper, long id, long downloadedBytes, long totalBytes) {
        helper.notifyProgressChanged(id, downloadedBytes, totalBytes);
    }

    public static void dispatchOnWait(DownloadHelper helper, long id, int waitType) {
        helper.notifyDownloadOnWait(id, waitType);
    }

    public static void dispatchCreate(DownloadHelper helper, long id) {
        helper.notifyDownloadCreate(id);
    }

    /**
     * The check and the set happen inside one synchronized block, so concurrent calls register the
     * listener once.
     */
    public final void initListener(final Context context) {
        synchronized (this) {
            if (!initialized) {
                initialized = true;
                DownloadManager.getInstance(context).addListener(listener);
            }
        }
    }

    /**
     * Deletes any existing file with the same name in the download directory, then targets that
     * directory and name and returns the id from DownloadManager.enqueue.
     */
    @Override
    public long enqueue(Context context, String url, String fileName, String title, String description, boolean allowedOverMetered, boolean showNotification) {
        DownloadManager manager = DownloadManager.getInstance(context);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File file = new File(getNeptuneDownloadDir(context), fileName);
        // Removes a leftover file of the same name before the new download starts; the boolean
        // result of delete is not checked.
        if (file.exists()) {
            file.delete();
        }
        request.setDestination(getNeptuneDownloadDir(context), fileName);
        request.setVisibleInDownloadsUi(false);
        // allowedOverMetered selects network type 2, otherwise 1. showNotification selects
        // visibility 2, otherwise -1.
        request.setNetworkType(allowedOverMetered ? 2 : 1);
        request.setNotificationVisibility(showNotification ? 2 : -1);
        request.setTitle(title);
        request.setDescription(description);
        return manager.enqueue(request);
    }

    @Override
    public long enqueue(Context context, String url, String fileName, String title, boolean allowedOverMetered, boolean showNotification) {
        // This shorter form delegates to the full enqueue, passing a resolved string as the
        // description.
        return enqueue(context, url, fileName, title, Strings.resolve(""), allowedOverMetered, showNotification);
    }

    @Override
    public void cancel(Context context, long id) {
        DownloadManager.getInstance(context).remove(id);
    }

    @Override
    public int queryDownloadStatus(Context context, long id) {
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery.setFilterById(id);
        Cursor cursor = DownloadManager.getInstance(context).query(downloadQuery);
        // Returns 16, the same value as statusFailed, when the cursor is null or has no row for
        // the id; otherwise the status column of the first row is returned.
        int status = 16;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndex(Strings.resolve("")));
                }
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                cursor.close();
            }
        }
        return status;
    }

    @Override
    public int statusStart() {
        return 2;
    }

    @Override
    public int statusPause() {
        return 4;
    }

    @Override
    public int statusFinish() {
        return 8;
    }

    @Override
    public int statusFailed() {
        return 16;
    }

    /**
     * Reads a URI string from the first row and returns its path as a File. A null cursor, no row
     * or an empty path gives null.
     */
    @Override
    public File queryDownloadLocalFile(Context context, long id) {
        String path;
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery.setFilterById(id);
        Cursor cursor = DownloadManager.getInstance(context).query(downloadQuery);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = Uri.parse(cursor.getString(cursor.getColumnIndex(Strings.resolve("")))).getPath();
                } else {
                    path = null;
                }
            } finally {
                cursor.close();
            }
        } else {
            path = null;
        }
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path);
    }

    @Override
    public boolean isDownloaded(Context context, long id) {
        // Negative ids return false without querying.
        if (id < 0) {
            return false;
        }
        boolean downloaded = false;
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery.setFilterById(id);
        Cursor cursor = DownloadManager.getInstance(context).query(downloadQuery);
        if (cursor != null) {
            try {
                // Only a status of 8, the statusFinish value, counts as downloaded.
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(Strings.resolve(""))) == 8) {
                    downloaded = true;
                }
            } finally {
                cursor.close();
            }
        }
        return downloaded;
    }

    @Override
    public boolean isDownloading(int status) {
        // Counts 1, 2, 4, 32 and 64 as in progress, so a paused download (4) counts as
        // downloading. Finish (8), failed (16) and any other value return false.
        return status == 1 || status == 2 || status == 4 || status == 32 || status == 64;
    }

    /**
     * Runs the same id query as isDownloaded, but tests the status with isDownloading(int);
     * negative ids return false.
     */
    @Override
    public boolean isDownloading(Context context, long id) {
        if (id < 0) {
            return false;
        }
        boolean downloading = false;
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery.setFilterById(id);
        Cursor cursor = DownloadManager.getInstance(context).query(downloadQuery);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && isDownloading(cursor.getInt(cursor.getColumnIndex(Strings.resolve("")))) == true) {
                    downloading = true;
                }
            } finally {
                cursor.close();
            }
        }
        return downloading;
    }
}
