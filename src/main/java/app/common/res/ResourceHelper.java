/*
 * Reads settings through AssetReader with built-in fallbacks. A non-empty stored value overrides
 * string resources, numbers are range-checked, and integer flags become booleans. The string
 * methods take their context from AppContextHolder, so they need initContext to have run first.
 */
package app.common.res;

import app.common.AppContextHolder;
import sdk.base.core.util.ProcessInfo;
import sdk.settings.store.AssetReader;

import app.util.Strings;

import android.content.Context;

public class ResourceHelper {
    static {
        Strings.resolve("");
    }

    public static String getStringResource(int id) {
        Context context = AppContextHolder.getAppContext();
        // With no stored context this call throws; an empty stored override counts as absent, so
        // the resource text is kept.
        String defValue = context.getString(id);
        String mockValue = AssetReader.getString(Strings.resolve(""), defValue);
        return (mockValue != null && !mockValue.isEmpty()) ? mockValue : defValue;
    }

    public static int getRetryCount() {
        // Out-of-range values become 0 rather than the default of 3: a stored 12 or -1 gives 0,
        // while a stored 7 is returned as is.
        int value = AssetReader.getInt(Strings.resolve(""), 3);
        return (value < 0 || value > 10) ? 0 : value;
    }

    public static long getTimeoutMs() {
        long value = AssetReader.getLong(Strings.resolve(""), 5000L);
        // Values outside 3000 to 15000 ms fall back to 5000: a stored 20000 gives 5000, and 8000
        // stays 8000.
        if (value < 3000L || value > 15000L) value = 5000L;
        return value;
    }

    public static long getTimeoutMsFallback() {
        long value = AssetReader.getLong(Strings.resolve(""), 5000L);
        if (value < 3000L || value > 15000L) {
            return 5000L;
        }
        return value;
    }

    public static String getRemoteValue(String defaultConfig) {
        return AssetReader.getString(Strings.resolve(""), defaultConfig);
    }

    public static boolean isFeatureEnabled() {
        return AssetReader.getInt(Strings.resolve(""), 0) != 0;
    }

    public static boolean isMainProcess() {
        String processName = ProcessInfo.getProcessName();
        // The process-name check only supplies the default; a stored value for this flag decides
        // the result whichever way the check went.
        int result = processName.contains(Strings.resolve("")) ? 1 : 0;
        return AssetReader.getInt(Strings.resolve(""), result) != 0;
    }

    public static boolean isFlagOnByDefault() {
        // Only a stored value of exactly 1 reads as true, so a stored 2 gives false here.
        return AssetReader.getInt(Strings.resolve(""), 1) == 1;
    }

    public static boolean isFlagOff() {
        return AssetReader.getInt(Strings.resolve(""), 0) == 1;
    }

    public static String getStringResourceWithOverride(int resId) {
        String appDefault = AppContextHolder.getAppContext().getString(resId);
        String mockVal = AssetReader.getString(Strings.resolve(""), appDefault);
        return (mockVal != null && !mockVal.isEmpty()) ? mockVal : appDefault;
    }
}
