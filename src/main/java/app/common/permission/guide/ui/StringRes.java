/*
 * Six string ids in three pairs (camera, storage and record), each a title with a _sub companion,
 * read from the app module's R at class load. Renaming one of those resources means renaming its
 * field here.
 */
package app.common.permission.guide.ui;

import com.ai.app.R;

/** R.string ids of the permission screens, by the names the code uses. */
public final class StringRes {
    public static final int permission_camera_title = R.string.permission_camera_title;
    public static final int permission_camera_title_sub = R.string.permission_camera_title_sub;
    public static final int permission_storage_title = R.string.permission_storage_title;
    public static final int permission_storage_title_sub = R.string.permission_storage_title_sub;
    public static final int permission_record_title = R.string.permission_record_title;
    public static final int permission_record_title_sub = R.string.permission_record_title_sub;
}
