package app.compat;

import common.text.charsets.TextCharsets;
import common.text.strings.StringUtils;

import app.util.Strings;

import java.util.Map;

public class SignUtil {

    static {
        Strings.decode("");
    }

    public static boolean verifyParams(Map<String, String> signatureParams, String publicKeyBase64, String signatureBase64) throws IllegalArgumentException {
        signatureParams.remove(Strings.decode(""));

        String signString = buildSignString(signatureParams);

        return RsaSignatureUtils.verifyBase64(signString, TextCharsets.DEFAULT, publicKeyBase64,
                signatureBase64);
    }

    public static String buildSignString(Map<String, String> data) {
        if (data == null) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer();

        for (Map.Entry<String, String> entry : data.entrySet()) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append(Strings.decode(""));
            stringBuffer.append(entry.getValue());
            stringBuffer.append(Strings.decode(""));
        }

        String string = stringBuffer.toString();

        if (string.endsWith(Strings.decode(""))) {
            string = StringUtils.removeSuffix(string, Strings.decode(""));
        }

        return string;
    }

    public static String signParams(Map<String, String> signParams,
            String privateKeyBase64) throws IllegalArgumentException, IllegalAccessException {
        signParams.remove(Strings.decode(""));

        String signString = buildSignString(signParams);

        String signBase64 = RsaSignatureUtils.signToBase64(signString, TextCharsets.DEFAULT,
                privateKeyBase64);
        return signBase64;
    }

}
