// Stand-in for the maker's account SDK (can't be had): keeps the signed-in account in the SDK's own
// prefs file and tells one listener (the app's session) when it is saved or cleared.
package core.sdk.user.account.store;

import android.content.Context;
import android.content.SharedPreferences;

import core.sdk.user.account.model.UserAccount;

public final class AccountStore {
    private static final String PREFS = "account_sdk";

    public interface Listener {
        /** The account now kept, or null once it is cleared. */
        void onAccountChanged(UserAccount account);
    }

    private static Listener listener;

    private AccountStore() {
    }

    public static void setListener(Listener l) {
        listener = l;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static UserAccount getAccount(Context context) {
        SharedPreferences p = prefs(context);
        String userId = p.getString("user_id", null);
        if (userId == null) {
            return null;
        }
        return new UserAccount(userId, p.getString("token", null), p.getString("nickname", null), p.getString("avatar", null));
    }

    public static void saveAccount(Context context, UserAccount account) {
        prefs(context).edit().putString("user_id", account.userId).putString("token", account.token)
                .putString("nickname", account.nickname).putString("avatar", account.avatar).apply();
        if (listener != null) {
            listener.onAccountChanged(account);
        }
    }

    public static void clearAccount(Context context) {
        prefs(context).edit().clear().apply();
        if (listener != null) {
            listener.onAccountChanged(null);
        }
    }
}
