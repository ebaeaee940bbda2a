/*
 * Checks that Glide's ManifestParser, which reads module entries from the app manifest's
 * meta-data, returns a ConnectivityGlideModule for the test application context.
 */
package app.network;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.ManifestParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityGlideModuleTest {

    @Test
    public void glideFindsTheModuleThatRegistersTheConnectivityFactory() {
        List<GlideModule> modules = new ManifestParser(ApplicationProvider.getApplicationContext()).parse();
        assertTrue(modules.stream().anyMatch(m -> m instanceof ConnectivityGlideModule));
    }
}
