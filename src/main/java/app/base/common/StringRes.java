/*
 * String resource ids from the account module's R.string, held as static ints under their own
 * names.
 */
package app.base.common;

import account.R;

public final class StringRes {
    public static final int tip = R.string.tip;
    public static final int tip_privacy_read = R.string.tip_privacy_read;
    public static final int cancel = R.string.cancel;
    public static final int agree_and_continue = R.string.agree_and_continue;
    public static final int not_install_app = R.string.not_install_app;
    public static final int wx_login_fail = R.string.wx_login_fail;
}
