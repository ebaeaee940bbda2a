package app.account.bridge.callbacks;

/** Stand-in for the maker's account bridge: a listener the web page's account calls report to. */
public interface AccountActionListener {
}
