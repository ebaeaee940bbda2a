/*
 * Maps the permission dialog's title, subtitle, done and exit view ids straight from R.id.
 */
package app.permission.request;

import com.ai.app.R;

/** R.id ids of the permission screens, by the names the code uses. */
public final class PermissionViewIds {
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_sub = R.id.tv_title_sub;
    public static final int tv_done_btn = R.id.tv_done_btn;
    public static final int tv_exit_btn = R.id.tv_exit_btn;
}
