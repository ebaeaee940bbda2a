package app.util;

import app.text.StringResolver;

/**
 * Resolves string constants through a shared {@link StringResolver}.
 */
public final class Strings {

    public static final StringResolver resolver =
            new StringResolver();

    public static String resolve(String ref) {
        return resolver.resolve(ref, "");
    }
}
