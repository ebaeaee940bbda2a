/*
 * applyOptions swaps in the no-op connectivity monitor factory only when isAffectedLegacyDevice is
 * true, and other devices keep Glide's default monitor. registerComponents adds nothing, so
 * Glide's registry stays unchanged.
 */
package app.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

/**
 * Registers {@link NoOpConnectivityMonitorFactory} with Glide on the devices it is for
 * (found by Glide through the manifest's meta-data).
 */
public class ConnectivityGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (NoOpConnectivityMonitorFactory.isAffectedLegacyDevice()) {
            builder.setConnectivityMonitorFactory(new NoOpConnectivityMonitorFactory());
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
