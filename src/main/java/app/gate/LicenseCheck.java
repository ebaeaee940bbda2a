package app.gate;

import MXWVIV.VV.MVH.HMWH_2;

import app.util.Strings;

/** True when the lookup for [keyA] and [keyB] returns 1. */
public class LicenseCheck {
    public static final String keyA = Strings.lookup("");
    public static final String keyB = Strings.lookup("");

    public static boolean isEnabled() {
        return HMWH_2.IMII1NHIH(keyA, keyB, 1) == 1;
    }

}
