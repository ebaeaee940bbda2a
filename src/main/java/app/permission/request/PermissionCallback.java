package app.permission.request;

public interface PermissionCallback {
    void onDenied(String[] strArr);

    void onGranted(String[] strArr);
}
