// Stand-in for the HMS common library's Base64Utils (not served): standard Base64 of bytes.
package com.huawei.hms.common.util;

import java.util.Base64;

public final class Base64Utils {

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
