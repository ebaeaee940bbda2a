// Stand-in for the maker's account SDK (can't be had): asks the server to delete the signed-in
// account. It posts the kept account's token as JSON to the app's backend (ConfigKeys.getBaseUrl(),
// the backend stand-in in tests) and reads the reply code the way that backend answers (one value
// under its blank key; 1 = done).
package core.sdk.user.account.auth.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.common.keys.ConfigKeys;
import core.sdk.user.account.model.DeleteAccountResult;
import core.sdk.user.account.model.UserAccount;
import core.sdk.user.account.store.AccountStore;
import core.sdk.user.net.callback.RequestCallback;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AccountDeleteRequest {
    private static final int OK = 1;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AccountDeleteRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public void send(RequestCallback<DeleteAccountResult> callback) {
        callback.onStart();
        UserAccount account = AccountStore.getAccount(context);
        String token = account == null ? null : account.token;
        new Thread(() -> {
            int code;
            String message = null;
            try {
                String body = new JSONObject().put("token", token == null ? "" : token).toString();
                Request request = new Request.Builder().url(ConfigKeys.getBaseUrl() + "account_delete")
                        .post(RequestBody.create(body, MediaType.get("application/json"))).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    code = response.isSuccessful() ? new JSONObject(response.body().string()).optInt("", -1) : response.code();
                }
            } catch (Exception e) {
                code = -1;
                message = String.valueOf(e.getMessage());
            }
            int result = code;
            String error = message;
            main.post(() -> {
                if (result == OK) {
                    callback.onSuccess(new DeleteAccountResult(result));
                } else {
                    callback.onFailure(result, error);
                }
                callback.onFinish();
            });
        }).start();
    }
}
