package app.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.model.DownloadInfo;

/**
 * Stand-in for the download library behind the plugin downloader: requests go to the platform's
 * download service, whose rows {@link #query} returns (statuses 1/2/4/8/16 as the platform's).
 * Listeners hear of each download created and removed, and of each the platform reports complete
 * (success with the file path, or failure with the reason).
 */
public final class DownloadManager {

    private static DownloadManager instance;

    private final android.app.DownloadManager platform;
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    private DownloadManager(Context context) {
        platform = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        IntentFilter filter = new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onComplete(intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            }
        };
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public long enqueue(Request request) {
        long id = platform.enqueue(request.request);
        for (DownloadListener listener : listeners) {
            listener.onDownloadCreate(id);
        }
        return id;
    }

    public void remove(long id) {
        platform.remove(id);
        for (DownloadListener listener : listeners) {
            listener.onDownloadRemoved(id);
        }
    }

    public Cursor query(Query query) {
        return platform.query(query.query);
    }

    private void onComplete(long id) {
        Cursor cursor = platform.query(new android.app.DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return;
        }
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        boolean success;
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            success = cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_STATUS))
                    == android.app.DownloadManager.STATUS_SUCCESSFUL;
            String uri = cursor.getString(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI));
            info.filePath = uri == null ? null : Uri.parse(uri).getPath();
            info.totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            info.downloadedBytes = cursor.getLong(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            info.errorMessage = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_REASON)));
        } finally {
            cursor.close();
        }
        for (DownloadListener listener : listeners) {
            if (success) {
                listener.onDownloadSuccess(info);
            } else {
                listener.onDownloadFailed(info);
            }
        }
    }

    /** One download to start; the library's network and notification codes are its own. */
    public static final class Request {
        final android.app.DownloadManager.Request request;

        public Request(Uri uri) {
            request = new android.app.DownloadManager.Request(uri);
        }

        public Request setDestination(File dir, String fileName) {
            request.setDestinationUri(Uri.fromFile(new File(dir, fileName)));
            return this;
        }

        public Request setVisibleInDownloadsUi(boolean visible) {
            request.setVisibleInDownloadsUi(visible);
            return this;
        }

        /** 2: any network, metered too; 1: unmetered (Wi-Fi) only. */
        public Request setNetworkType(int type) {
            request.setAllowedNetworkTypes(type == 2
                    ? android.app.DownloadManager.Request.NETWORK_MOBILE | android.app.DownloadManager.Request.NETWORK_WIFI
                    : android.app.DownloadManager.Request.NETWORK_WIFI);
            return this;
        }

        /** 2: a notification, kept once done; -1: none. */
        public Request setNotificationVisibility(int visibility) {
            request.setNotificationVisibility(visibility == 2
                    ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    : android.app.DownloadManager.Request.VISIBILITY_HIDDEN);
            return this;
        }

        public Request setTitle(CharSequence title) {
            request.setTitle(title);
            return this;
        }

        public Request setDescription(CharSequence description) {
            request.setDescription(description);
            return this;
        }
    }

    public static final class Query {
        final android.app.DownloadManager.Query query = new android.app.DownloadManager.Query();

        public Query setFilterById(long... ids) {
            query.setFilterById(ids);
            return this;
        }
    }
}
