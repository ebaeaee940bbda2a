/*
 * Exposes a static initialize entry point whose body does nothing with the given context.
 */
package app.startup3;

import android.content.Context;

public class StartupInitializer {
    public static void initialize(final Context context) {
    }

}
