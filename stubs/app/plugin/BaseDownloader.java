package app.plugin;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the plugin framework's downloader contract: the app supplies the download calls
 * and reports each download's course through the notify methods, which reach the framework's
 * observers. Plugins are downloaded into the framework's folder of the app's files.
 */
public abstract class BaseDownloader {

    /** What the framework hears of a download. */
    public interface Observer {
        default void onCreate(long id) {}

        default void onStart(long id) {}

        default void onPaused(long id) {}

        default void onWait(long id, int waitType) {}

        default void onSuccess(long id, String path) {}

        default void onFailed(long id, String message) {}

        default void onProgress(long id, long downloadedBytes, long totalBytes) {}
    }

    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public File getNeptuneDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "plugin_downloads");
        dir.mkdirs();
        return dir;
    }

    public abstract long enqueue(Context context, String url, String fileName, String title, String description, boolean allowedOverMetered, boolean showNotification);

    public abstract long enqueue(Context context, String url, String fileName, String title, boolean allowedOverMetered, boolean showNotification);

    public abstract void cancel(Context context, long id);

    public abstract int queryDownloadStatus(Context context, long id);

    public abstract int statusStart();

    public abstract int statusPause();

    public abstract int statusFinish();

    public abstract int statusFailed();

    public abstract File queryDownloadLocalFile(Context context, long id);

    public abstract boolean isDownloaded(Context context, long id);

    public abstract boolean isDownloading(int status);

    public abstract boolean isDownloading(Context context, long id);

    public void notifyDownloadCreate(long id) {
        for (Observer o : observers) o.onCreate(id);
    }

    public void notifyDownloadStart(long id) {
        for (Observer o : observers) o.onStart(id);
    }

    public void notifyDownloadPaused(long id) {
        for (Observer o : observers) o.onPaused(id);
    }

    public void notifyDownloadOnWait(long id, int waitType) {
        for (Observer o : observers) o.onWait(id, waitType);
    }

    public void notifyDownloadSuccess(long id, String path) {
        for (Observer o : observers) o.onSuccess(id, path);
    }

    public void notifyDownloadFailed(long id, String message) {
        for (Observer o : observers) o.onFailed(id, message);
    }

    public void notifyProgressChanged(long id, long downloadedBytes, long totalBytes) {
        for (Observer o : observers) o.onProgress(id, downloadedBytes, totalBytes);
    }
}
