/*
 * Symmetric encryption helpers using the JCA Cipher with AES in CBC mode and PKCS5 padding. Both
 * directions share one fixed IV, so data encrypted by one method can be decrypted by the other
 * with the same key. Each call builds a fresh Cipher, so the methods share no mutable state.
 * Failures are handled differently: encryption logs in debug builds and returns null, while
 * decryption logs and throws AbalarError.
 */
package gal.xunta.profesorado.utils;

import android.util.Log;

import gal.xunta.profesorado.common.AppApplication;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility class to AES128 encryption.
 */
public class AES128 {

    private static final String KEY_SPEC = "AES";
    private static final String AES_ALGORITHM_ENCRYPT = "AES/CBC/PKCS5Padding";
    private static final String AES_ALGORITHM_DECRYPT = "AES/CBC/PKCS5Padding";
    /**
     * CBC requires a 16-byte IV, one AES block. Decryption must use the same bytes as encryption,
     * which this shared constant guarantees.
     */
    private static final IvParameterSpec IV = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0});

    /**
     * Encrypts data with the given key.
     *
     * @param plaintext data to encrypt
     * @param key       key
     * @return encrypted data
     */
    public static byte[] AES128EncryptWithKey(byte[] plaintext, byte[] key) {
        // Stays null if any step below throws, so callers must check for null rather than expect
        // an exception.
        byte[] encrypted = null;
        // AES accepts only 16, 24 or 32 byte keys. Any other length fails at init with
        // InvalidKeyException, and the method then returns null.
        SecretKeySpec skey = new SecretKeySpec(key, KEY_SPEC);
        try {
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM_ENCRYPT);
            cipher.init(Cipher.ENCRYPT_MODE, skey, IV);
            // PKCS5 padding rounds the output up to the next multiple of 16 and always adds at
            // least one byte. For example, 20 bytes in gives 32 out, and 16 bytes in also gives
            // 32.
            encrypted = cipher.doFinal(plaintext);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            if (AppApplication.DEBUG)
                Log.e("AES128", Objects.requireNonNull(e.getMessage()));
        }
        return encrypted;
    }

    /**
     * Decrypts data with the given key.
     *
     * @param encrypted  data encrypted
     * @param keyEncrypt key
     * @return decrypted data
     */
    public static byte[] AES128DecryptWithKey(byte[] encrypted, byte[] keyEncrypt) throws AbalarError {
        byte[] cleartextBytes;
        SecretKeySpec skey = new SecretKeySpec(keyEncrypt, KEY_SPEC);
        try {
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM_DECRYPT);
            cipher.init(Cipher.DECRYPT_MODE, skey, IV);
            // A wrong key or altered input usually shows up here as BadPaddingException. Input
            // whose length is not a multiple of 16 gives IllegalBlockSizeException.
            cleartextBytes = cipher.doFinal(encrypted);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            if (AppApplication.DEBUG)
                Log.e("AES128", Objects.requireNonNull(e.getMessage()));
            // Every listed failure is rethrown as AbalarError with code -3007 and the original
            // message, so callers handle a single exception type.
            throw new AbalarError(-3007, e.getMessage());
        }

        return cleartextBytes;
    }
}
