package app.base.common;

import account.R;

public final class LayoutRes {
    public static final int activity_third_login = R.layout.activity_third_login;
}
