/*
 * Returns the JVM default locale at call time, so a later change of the default is picked up;
 * nothing is cached.
 */
package app.device;

import java.util.Locale;

public final class LocaleHelper {

    /** The locale the app runs in. */
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
