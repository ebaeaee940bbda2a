/*
 * Gives the permission screens their title, subtitle, tips and reject-without-reminder string ids,
 * each copied straight from R.string.
 */
package app.permission.request;

import com.ai.app.R;

/** R.string ids of the permission screens, by the names the code uses. */
public final class PermissionStrings {
    public static final int permission_title = R.string.permission_title;
    public static final int permission_title_sub = R.string.permission_title_sub;
    public static final int tips = R.string.tips;
    public static final int permission_reject_no_remind = R.string.permission_reject_no_remind;
}
