/*
 * Supplies Glide with connectivity monitors whose lifecycle callbacks do nothing and that never
 * keep or call the listener passed to build. Two static checks look at Build.BRAND and the SDK
 * level.
 */
package app.network;

import app.util.Strings;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

/**
 * Factory for no-op connectivity monitors.
 */
public class NoOpConnectivityMonitorFactory implements ConnectivityMonitorFactory {

    /**
     * Whether the device brand matches and the Android version is below API 23.
     */
    public static boolean isAffectedLegacyDevice() {
        // The brand check runs first, but on API 23 and above the result is false whatever the
        // brand.
        return isAffectedBrand() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isAffectedBrand() {
        // Only the brand is lowercased; the two resolved substrings are compared as returned, and
        // matching either one is enough.
        String brand = Build.BRAND.toLowerCase();
        return brand.contains(Strings.resolve("")) || brand.contains(Strings.resolve(""));
    }

    @NonNull
    @Override
    public ConnectivityMonitor build(@NonNull Context context,
                                     @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        // The monitor holds neither context nor listener, so onStart registers nothing and onStop
        // and onDestroy have nothing to release.
        return new ConnectivityMonitor() {
            @Override
            public void onDestroy() {
                // No-op.
            }

            @Override
            public void onStart() {
                // No-op.
            }

            @Override
            public void onStop() {
                // No-op.
            }
        };
    }
}
