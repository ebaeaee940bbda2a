package app.account.login;

/** Stand-in for the maker's account SDK: told how a sign-in started from a web page ended. */
public interface LoginListener {
    void onSuccess();

    void onFailure(String indicator);
}
