package app.account.bridge.callbacks;

import app.common.config.api.Config;

/** Stand-in for the maker's account bridge: holds the listeners and configuration it is given. */
public final class AccountHub {
    public static final AccountHub INSTANCE = new AccountHub();

    public AccountStateListener stateListener;
    public AccountEventListener eventListener;
    public AccountActionListener actionListener;
    public Config config;

    public void setStateListener(AccountStateListener listener) {
        this.stateListener = listener;
    }

    public void setEventListener(AccountEventListener listener) {
        this.eventListener = listener;
    }

    public void setActionListener(AccountActionListener listener) {
        this.actionListener = listener;
    }

    public void setConfig(Config config) {
        this.config = config;
    }
}
