package app.model;

/** Stand-in for the download library's record of one download, as its listeners get it. */
public class DownloadInfo {
    public long id;
    public int waitType;
    public long downloadedBytes;
    public long totalBytes;
    public String filePath;
    public String errorMessage;
}
