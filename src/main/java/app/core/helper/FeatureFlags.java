/*
 * A single shared instance answers whether clearing the cache is on by reading a boolean resource
 * on each call, so the answer follows the resources of the given context.
 */
package app.core.helper;

import android.content.Context;

import com.ai.app.R;

/** Switches for optional parts of the app, set in the app's resources. */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /** Whether the settings page offers to clear the cache. */
    public boolean isEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.feature_clear_cache);
    }
}
