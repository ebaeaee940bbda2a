package app.gate;

import sdk.settings.store.AssetReader;

import app.util.Strings;

/** True when the lookup for [keyA] and [keyB] returns 1. */
public class LicenseCheck {
    public static final String keyA = Strings.lookup("");
    public static final String keyB = Strings.lookup("");

    public static boolean isEnabled() {
        return AssetReader.INSTANCE.getInt(keyA, keyB, 1) == 1;
    }

}
