// Stand-in for the maker's request-signing SDK, which can't be had: ApiClient's signer, signing
// the text it is given (prefix + body digest) as the hex SHA-256 of that text.
package sdk.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.functions.Function1;

public final class RequestSigner implements Function1<String, String> {

    @Override
    public String invoke(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
