package app.downloader;

import app.model.DownloadInfo;

/** Stand-in for the download library's listener: what it tells of each download. */
public interface DownloadListener {
    void onDownloadCreate(long id);

    void onDownloadWait(DownloadInfo info);

    void onDownloadStart(long id);

    void onDownloadProgress(DownloadInfo info);

    void onDownloadPaused(DownloadInfo info);

    void onDownloadSuccess(DownloadInfo info);

    void onDownloadUpdate(DownloadInfo info);

    void onDownloadRemoved(long id);

    void onDownloadFailed(DownloadInfo info);
}
