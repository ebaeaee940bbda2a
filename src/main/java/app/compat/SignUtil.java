/*
 * Signs and verifies a parameter map by flattening it into one string with buildSignString and
 * passing that text, as UTF-8, to RsaSignatureUtils; verify and sign just forward to verifyParams
 * and signParams.
 */
package app.compat;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.util.Strings;

import java.util.Map;

public class SignUtil {

    static {
        Strings.decode("");
    }

    public static boolean verifyParams(Map<String, String> signatureParams, String publicKeyBase64, String signatureBase64) throws IllegalArgumentException {
        // Removes that key from the caller's own map, so the entry is gone after the call and
        // never part of the signed text; an unmodifiable map throws here.
        signatureParams.remove(Strings.decode(""));

        String signString = buildSignString(signatureParams);

        return RsaSignatureUtils.verifyBase64(signString, Charsets.UTF_8, publicKeyBase64,
                signatureBase64);
    }

    public static boolean verify(Map<String, String> signatureParams, String publicKeyBase64, String signatureBase64) throws IllegalArgumentException {
        return verifyParams(signatureParams, publicKeyBase64, signatureBase64);
    }

    public static String sign(Map<String, String> signParams, String privateKeyBase64) throws IllegalArgumentException, IllegalAccessException {
        return signParams(signParams, privateKeyBase64);
    }

    public static String buildSignString(Map<String, String> data) {
        if (data == null) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer();

        // Entries follow the map's own iteration order, so signer and verifier must supply maps
        // that iterate identically, such as sorted maps, or the strings differ and verification
        // fails.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append(Strings.decode(""));
            stringBuffer.append(entry.getValue());
            stringBuffer.append(Strings.decode(""));
        }

        String string = stringBuffer.toString();

        // Every entry ends with the pair separator, so only the last one is dropped; an empty map
        // gives an empty string with nothing to strip.
        if (string.endsWith(Strings.decode(""))) {
            string = StringsKt.removeSuffix(string, Strings.decode(""));
        }

        return string;
    }

    public static String signParams(Map<String, String> signParams,
            String privateKeyBase64) throws IllegalArgumentException, IllegalAccessException {
        signParams.remove(Strings.decode(""));

        String signString = buildSignString(signParams);

        String signBase64 = RsaSignatureUtils.signToBase64(signString, Charsets.UTF_8,
                privateKeyBase64);
        return signBase64;
    }

}
