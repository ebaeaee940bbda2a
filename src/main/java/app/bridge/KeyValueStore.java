/*
 * Declares two key-value write methods, with default reporting methods that delegate to them: page
 * events go to putPair and other events go to storePair.
 */
package app.bridge;

public interface KeyValueStore {
    void putPair(String key, String value);
    void storePair(String key, String value);

    default void reportPageEvent(String key, String value) {
        putPair(key, value);
    }

    default void reportEvent(String key, String value) {
        storePair(key, value);
    }
}
