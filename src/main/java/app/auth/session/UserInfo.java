/*
 * An immutable value of three strings, any of which may be null, built by the session from the
 * prefs or from the account SDK. It has no equals or hashCode, so two instances compare by
 * identity.
 */
package app.auth.session;

/**
 * The signed-in user as the session keeps it. The screens load {@link #getEmail()} as the
 * avatar picture and show {@link #getNickname()} as the name.
 */
public final class UserInfo {
    private final String token;
    private final String nickname;
    private final String email;

    public UserInfo(String token, String nickname, String email) {
        this.token = token;
        this.nickname = nickname;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }
}
