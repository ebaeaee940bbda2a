package app.bridge;

public interface KeyValueStore {
    void putPair(String key, String value);
    void storePair(String key, String value);
}
