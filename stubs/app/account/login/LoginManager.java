package app.account.login;

/**
 * Stand-in for the maker's account SDK: keeps the listener for sign-ins started from a web page.
 */
public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    private LoginListener listener;

    public void setLoginListener(LoginListener listener) {
        this.listener = listener;
    }
}
