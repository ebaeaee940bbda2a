/*
 * Six colour ids taken from the app module's R when the class loads. Renaming one of those
 * resources means renaming the matching field here as well.
 */
package app.common.permission.guide.ui;

import com.ai.app.R;

/** R.color ids of the permission screens, by the names the code uses. */
public final class ColorRes {
    public static final int white = R.color.white;
    public static final int colorAccent = R.color.colorAccent;
    public static final int permission_color_title = R.color.permission_color_title;
    public static final int permission_color_camera = R.color.permission_color_camera;
    public static final int permission_color_storage = R.color.permission_color_storage;
    public static final int permission_color_common = R.color.permission_color_common;
}
