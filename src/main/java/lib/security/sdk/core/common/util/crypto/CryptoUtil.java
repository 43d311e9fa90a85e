/*
 * Encrypts and decrypts strings with AES in CBC mode. The key string is hashed with SHA-256 into a
 * 32-byte AES key. encrypt Base64-encodes the IV and cipher text together, and decrypt splits the
 * first 16 bytes back off as the IV. The same key string has to be passed to both methods.
 */
package lib.security.sdk.core.common.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC with a random IV in front of the cipher text; text in, Base64 text out.
 */
public class CryptoUtil {
    public static final String KEY = "secure-store";

    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String value) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
        // The layout is bytes 0 to 15 for the IV, followed by the cipher text. A 5-byte UTF-8
        // value pads to one 16-byte block, so out is 32 bytes long and its Base64 text is 44
        // characters.
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String encrypted) throws Exception {
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        // copyOf takes the leading 16 bytes as the IV, and doFinal reads from offset 16 to the
        // end, checking and stripping the padding.
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
