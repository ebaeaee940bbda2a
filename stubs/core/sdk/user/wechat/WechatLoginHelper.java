// Stand-in for the maker's account SDK (can't be had): sign-in through the chat app's authorization.
// There is no chat app or sign-in server behind it, so a sign-in it starts stays pending: it ends
// only when a caller hands it the account the server would return (complete), as a test may do.
package core.sdk.user.wechat;

import android.app.Activity;

import core.sdk.user.account.auth.LoginListener;
import core.sdk.user.account.model.UserAccount;
import core.sdk.user.account.store.AccountStore;

public class WechatLoginHelper {
    public static final int TYPE_WECHAT = 1;

    private final Activity activity;
    private LoginListener pending;

    public WechatLoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void login(LoginListener listener) {
        pending = listener;
        listener.onPrePrepare(TYPE_WECHAT);
    }

    /** Ends the pending sign-in with the server's account: the account is kept, then reported. */
    public void complete(UserAccount account) {
        LoginListener listener = pending;
        if (listener == null) {
            return;
        }
        pending = null;
        listener.onPrepareFinish();
        listener.onPreLogin(TYPE_WECHAT);
        AccountStore.saveAccount(activity, account);
        listener.onLoginSuccess(account);
    }

    public void release() {
        pending = null;
    }
}
