/*
 * Receives the permissions reported as granted or denied after a request.
 */
package app.permission.request;

public interface PermissionCallback {
    void onDenied(String[] permissions);

    void onGranted(String[] permissions);
}
