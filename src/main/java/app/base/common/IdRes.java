/*
 * View ids from the account module's R.id, held as static ints under the same names, so code in
 * this package refers to them through this class.
 */
package app.base.common;

import account.R;

public final class IdRes {
    public static final int agree_tv = R.id.agree_tv;
    public static final int phone_login = R.id.phone_login;
    public static final int iv_select_status = R.id.iv_select_status;
    public static final int iv_back = R.id.iv_back;
    public static final int wechat_login = R.id.wechat_login;
    public static final int system_title_bar = R.id.system_title_bar;
    public static final int tvConfirmWithdrawAccount = R.id.tvConfirmWithdrawAccount;
}
