/*
 * The camera and storage icons, each as a plain id and a _selected id, taken from the app module's
 * R when the class loads.
 */
package app.common.permission.guide.ui;

import com.ai.app.R;

/** R.drawable ids of the permission screens, by the names the code uses. */
public final class DrawableRes {
    public static final int ic_permission_camera = R.drawable.ic_permission_camera;
    public static final int ic_permission_camera_selected = R.drawable.ic_permission_camera_selected;
    public static final int ic_permission_storage = R.drawable.ic_permission_storage;
    public static final int ic_permission_storage_selected = R.drawable.ic_permission_storage_selected;
}
