// Stand-in for the maker's common base library's network check (lib.common.base.net), which
// can't be had; the app's own DeviceInfo.isNetworkAvailable reads its service name from a blank key.
package lib.common.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    /** True when the device has a connected network. */
    public static boolean isAvailable(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
