/*
 * Decides whether a URL string gets a tail appended. Strings that start or end with a looked-up
 * value, or contain any block-list entry, come back unchanged, with null becoming empty; all
 * others get a separator plus a fixed tail.
 */
package app.support;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.util.Strings;

import java.util.ArrayList;

public final class UrlHelper {

    public static final ArrayList<String> blockList;

    public static final boolean isBlocked(String str) {
        if (str == null) {
            return false;
        }
        for (String k : blockList) {
            // The false flag makes this a case-sensitive substring match.
            if (StringsKt.contains(str, k, false)) {
                return true;
            }
        }
        return false;
    }

    // 不满足前缀、后缀或列表条件时，在末尾追加内容
    public static final String normalizeUrl(String str) {
        if ((str == null || StringsKt.startsWith(str, Strings.lookup(""), false))
                || (str != null && StringsKt.endsWith(str, Strings.lookup(""), false))
                || isBlocked(str)) {
            // Only the first test can let null through, and it comes back as an empty string.
            if (str == null) {
                return "";
            }
            return str;
        }
        // The separator is one of two looked-up values, chosen by whether the string already
        // contains a looked-up marker.
        return str + (str != null && StringsKt.contains(str, Strings.lookup(""), false) ? Strings.lookup("") : Strings.lookup("")) + Strings.lookup("");
    }

    static {
        Strings.lookup("");
        // The block list is built once at class load with a single entry; being a public
        // ArrayList, entries added later also take effect in isBlocked.
        blockList = CollectionsKt.arrayListOf(Strings.lookup(""));
    }
}
