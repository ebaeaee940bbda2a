/*
 * The checkbox icon ids from the account module's R.drawable, held as static ints under their
 * resource names.
 */
package app.base.common;

import account.R;

public final class DrawableRes {
    public static final int common_icon_checkbox_s_green = R.drawable.common_icon_checkbox_s_green;
    public static final int common_icon_checkbox_n = R.drawable.common_icon_checkbox_n;
}
