/*
 * Reports whether the app's own package, looked up by name in the package manager, has at least
 * one signature.
 */
package com.app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Checks the app's own package signature.
 */
public final class SignUtil {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** True when the installed package carries a signing certificate. */
        public boolean isValid(Context context) {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                // Any non-empty signature array gives true; a null or empty one gives false.
                return info.signatures != null && info.signatures.length > 0;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is not found by name gives false.
                return false;
            }
        }
    }
}
