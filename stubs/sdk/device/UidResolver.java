// Stand-in for the maker's device-id SDK, which can't be had: the uid ApiClient sends with an
// upload, an id made once per install and kept in the app's prefs.
package sdk.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.support.LabelResolver;

public final class UidResolver implements LabelResolver {

    @Override
    public String resolve(Context context, String labelKey) {
        SharedPreferences prefs = context.getSharedPreferences("device_uid", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
