/*
 * Signing and verification helpers: the string entry points check their arguments, encode the text
 * with the given charset and Base64-decode the key and signature, then hand off to the byte-array
 * sign and verify. Those rebuild the key with KeyFactory and run a Signature. Each call creates
 * its own KeyFactory and Signature, so calls share no mutable state beyond the two algorithm
 * names.
 */
package app.compat;

import com.huawei.hms.common.util.Base64Utils;

import app.util.Strings;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RsaSignatureUtils {

    /**
     * Both algorithm names are decoded once at class initialisation; encoded keys must be of
     * keyAlgorithm's type and signatureAlgorithm must suit that key, or KeyFactory or
     * initSign/initVerify throws.
     */
    public static final String keyAlgorithm = Strings.decode("");
    public static final String signatureAlgorithm = Strings.decode("");

    static {
        Strings.decode("");
    }

    public static boolean verifyBase64(String content, Charset charset,
            String publicKeyBase64, String signatureBase64) {
        // Empty text is refused along with null; the byte-array verify accepts an empty array, so
        // this check exists only on the string path.
        if ((content == null) || ("".equalsIgnoreCase(content))) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        if (charset == null) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        if ((publicKeyBase64 == null) || ("".equalsIgnoreCase(publicKeyBase64))) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        if ((signatureBase64 == null) || ("".equalsIgnoreCase(signatureBase64))) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        byte[] contentBytes = content.getBytes(charset);

        byte[] publicKeyBytes = Base64Utils.decode(publicKeyBase64);

        byte[] signBytes = Base64Utils.decode(signatureBase64);

        return RsaSignatureUtils.verify(contentBytes, publicKeyBytes, signBytes);
    }

    public static byte[] sign(byte[] content, byte[] privateKeyEnc) {
        if (content == null) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        if (privateKeyEnc == null) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        try {
            // The private key bytes must be PKCS#8 encoded; a malformed encoding raises
            // InvalidKeySpecException, rethrown below as IllegalArgumentException.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(privateKeyEnc);
            KeyFactory keyf = KeyFactory.getInstance(keyAlgorithm);
            PrivateKey prikey = keyf.generatePrivate(priPKCS8);

            // initSign, update and sign must run in this order; update or sign on an uninitialised
            // Signature throws SignatureException.
            Signature signet = Signature.getInstance(signatureAlgorithm);

            // init
            signet.initSign(prikey);

            // update
            signet.update(content);

            // sign
            byte[] signature = signet.sign();
            return signature;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String signToBase64(String content, Charset charset,
            String privateKeyBase64) {
        if ((content == null) || ("".equalsIgnoreCase(content))) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        if (charset == null) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        if ((privateKeyBase64 == null) || ("".equalsIgnoreCase(privateKeyBase64))) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        byte[] contentBytes = content.getBytes(charset);

        byte[] privateBytes = Base64Utils.decode(privateKeyBase64);

        byte[] signBytes = sign(contentBytes, privateBytes);

        // The raw signature bytes are returned as Base64 text, the same form verifyBase64 expects
        // for its signature argument.
        return Base64Utils.encode(signBytes);
    }

    public static boolean verify(byte[] content, byte[] publicKeyEnc,
            byte[] signature) {
        if (content == null) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        if (publicKeyEnc == null) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        if (signature == null) {
            throw new IllegalArgumentException(Strings.decode(""));
        }

        try {
            // The public key bytes must be an X.509 SubjectPublicKeyInfo encoding, the public
            // counterpart of the PKCS#8 form used by sign.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyEnc);

            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);

            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Signature signet = Signature.getInstance(signatureAlgorithm);

            // init
            signet.initVerify(pubKey);

            // update
            signet.update(content);

            // verify
            return signet.verify(signature);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

}
