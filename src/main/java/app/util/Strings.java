/*
 * Sends every string reference through one shared StringResolver with a fixed second argument;
 * lookup and decode simply call resolve.
 */
package app.util;

import app.text.StringResolver;

/**
 * Resolves string constants through a shared {@link StringResolver}.
 */
public final class Strings {

    /**
     * Created once when the class loads and shared by all callers.
     */
    public static final StringResolver resolver =
            new StringResolver();

    public static String resolve(String ref) {
        return resolver.resolve(ref, "");
    }

    public static String lookup(String ref) {
        return resolve(ref);
    }

    public static String decode(String ref) {
        return resolve(ref);
    }
}
