/*
 * Two R.layout ids of the account module, held as static ints.
 */
package app.base.common;

import account.R;

public final class LayoutRes {
    public static final int activity_third_login = R.layout.activity_third_login;
    public static final int activity_withdraw_account = R.layout.activity_withdraw_account;
}
