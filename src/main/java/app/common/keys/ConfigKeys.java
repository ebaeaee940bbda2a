/*
 * Exposes three string settings read through AssetReader from one store name, each with its own
 * fallback, plus a backend base URL taken from a JVM system property. The store name, keys and
 * defaults are filled once in the static block, so they are set before any getter can run.
 */
package app.common.keys;

import sdk.settings.store.AssetReader;

import app.util.Strings;

public final class ConfigKeys {
    public static final ConfigKeys INSTANCE = new ConfigKeys();
    /** The setting naming the backend this app talks to; by default the stand-in on this machine. */
    public static final String BACKEND_URL_PROPERTY = "backend.url";
    public static final String prefsName;
    public static final String defaultA;
    public static final String keyA;
    public static final String keyB;
    public static final String defaultB;
    public static final String keyC;
    public static final String defaultC;

    static {
        Strings.resolve("");
        prefsName = Strings.resolve("");
        defaultA = Strings.resolve("");
        Strings.resolve("");
        Strings.resolve("");
        keyA = Strings.resolve("");
        keyB = Strings.resolve("");
        defaultB = Strings.resolve("");
        keyC = Strings.resolve("");
        defaultC = Strings.resolve("");
    }

    /**
     * The default is passed to the reader and null is checked again, so the caller gets defaultA
     * whether the key is missing or the reader yields null.
     */
    public static final String getConfigA() {
        String value = AssetReader.INSTANCE.getString(prefsName, keyA, defaultA);
        return value == null ? defaultA : value;
    }

    public static final String getConfigB() {
        String value = AssetReader.INSTANCE.getString(prefsName, keyB, defaultB);
        return value == null ? defaultB : value;
    }

    public static final String getConfigC() {
        String value = AssetReader.INSTANCE.getString(prefsName, keyC, defaultC);
        return value == null ? defaultC : value;
    }

    /**
     * Reads the system property on every call, so a System.setProperty at runtime changes every
     * later URL; when it is unset the built-in local address is used.
     */
    public static final String getBaseUrl() {
        return System.getProperty(BACKEND_URL_PROPERTY, "http://localhost:8080/");
    }

    public static final String getOrderPageUrl() {
        return getBaseUrl() + "order";
    }
}
