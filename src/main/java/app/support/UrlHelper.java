package app.support;

import UM.HHI.NUII1_2;
import UM.UXV.UM_2;
import UM.UXV.VWMXNIU1V_2;

import app.util.Strings;

import java.util.ArrayList;

public final class UrlHelper {

    public static final ArrayList<String> blockList;

    public static final boolean isBlocked(String str) {
        if (str == null) {
            return false;
        }
        for (String k : blockList) {
            if (VWMXNIU1V_2.HMVNUII(str, k, false, 2, null)) {
                return true;
            }
        }
        return false;
    }

    // 不满足前缀、后缀或列表条件时，在末尾追加内容
    public static final String normalizeUrl(String str) {
        if ((str != null && UM_2.X1(str, Strings.lookup(""), false, 2, null))
                || (str != null && UM_2.UHUMX(str, Strings.lookup(""), false, 2, null))
                || isBlocked(str)) {
            if (str == null) {
                return "";
            }
            return str;
        }
        return str + (str != null && VWMXNIU1V_2.HMVNUII(str, Strings.lookup(""), false, 2, null) ? Strings.lookup("") : Strings.lookup("")) + Strings.lookup("");
    }

    static {
        Strings.lookup("");
        blockList = NUII1_2.XVVMM(new String[]{Strings.lookup("")});
    }
}
