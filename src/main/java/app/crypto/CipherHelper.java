package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with PKCS#5 padding over the codes on student cards and links. A code is URL-safe
 * Base64 of the encrypted text, whose first prefixLength characters are random filler.
 */
public final class CipherHelper {
    // The key and IV the schools' codes are made with; a build for another backend sets its own.
    private static final String KEY = "studentpickup-qr-code-key-256bit";
    private static final String INIT_VECTOR = "studentpickup-iv";

    public final int prefixLength;

    public CipherHelper(int prefixLength) {
        this.prefixLength = prefixLength;
    }

    public static byte[] getKey() {
        return KEY.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] getInitVector() {
        return INIT_VECTOR.getBytes(StandardCharsets.UTF_8);
    }

    /** getKey, getInitVector and decrypt under the home screen's names. */
    public static byte[] defaultKey() {
        return getKey();
    }

    public static byte[] defaultIv() {
        return getInitVector();
    }

    public byte[] transform(String code, byte[] key, int mode, byte[] initVector) throws GeneralSecurityException {
        return decrypt(code, key, mode, initVector);
    }

    /** Makes the code of a text, as decrypt reads it back. */
    public String encrypt(String text, byte[] key, byte[] initVector) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(initVector));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Decrypts a code; mode is Cipher.DECRYPT_MODE, as the callers pass it. */
    public byte[] decrypt(String code, byte[] key, int mode, byte[] initVector) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(initVector));
        return cipher.doFinal(Base64.decode(code, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }
}
