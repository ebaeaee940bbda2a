// Stand-in for the maker's account SDK (can't be had): the steps a sign-in reports to its screen.
package core.sdk.user.account.auth;

import core.sdk.user.account.model.UserAccount;

public interface LoginListener {

    void onPrePrepare(int type);

    void onPrepareFinish();

    void onPreLogin(int type);

    void onLoginSuccess(UserAccount account);

    void onLoginFailed(int code, String message);
}
