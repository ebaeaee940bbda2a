/*
 * Callback that receives a path together with the bytes written so far and the total bytes.
 */
package app.network.api;

public interface ProgressListener {
    void onProgress(String path, long bytesWritten, long totalBytes);
}
