/*
 * Returns ref unchanged unless it is null, in which case it returns fallback.
 */
package app.text;

/**
 * Hands a string constant back as the code holds it; the hidden strings stay as they are.
 */
public final class StringResolver {

    public String resolve(String ref, String fallback) {
        return ref != null ? ref : fallback;
    }
}
