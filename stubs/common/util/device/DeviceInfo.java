// Stand-in for the maker's device-info library (common.util.device), which can't be had: the
// device's two ids, the system's Android id and the per-install id of the device-id stand-in.
package common.util.device;

import android.content.Context;
import android.provider.Settings;

import sdk.device.UidResolver;

public final class DeviceInfo {

    public static String getPrimaryId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSecondaryId(Context context) {
        return new UidResolver().resolve(context, "");
    }
}
