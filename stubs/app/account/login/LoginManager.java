package app.account.login;

/**
 * Stand-in for the maker's account SDK: keeps the listener for sign-ins started from a web page
 * and reports their end to it.
 */
public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    private LoginListener listener;

    public void setLoginListener(LoginListener listener) {
        this.listener = listener;
    }

    public void onLoginResult(boolean success, String indicator) {
        if (listener != null) {
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFailure(indicator);
            }
        }
    }
}
