package gal.xunta.profesorado.utils.security;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.utils.AES128;
import gal.xunta.profesorado.utils.AbalarError;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

/**
 * Encryption of stored data (PreferenceUtils) and of the remembered password.
 */
public class ProfesoradoEncryption {

    private static final String TAG = "ProfesoradoEncryption";
    private static final String IV_SUFFIX = "_iv";

    /**
     * Encrypts with AES128 under a fresh random 16-byte seed. The seed is wrapped by the keystore
     * key through SecurityUtils (IV saved under ivId) and saved under seedId. Returns Base64.
     */
    public static synchronized String encryptString(String plainText, String ivId, String seedId)
            throws CipherException {
        byte[] seed = new byte[16];
        new SecureRandom().nextBytes(seed);

        byte[] encrypted = AES128.AES128EncryptWithKey(plainText.getBytes(StandardCharsets.UTF_8), seed);
        String wrappedSeed = SecurityUtils.encryptString(ivId, Base64.encodeToString(seed, Base64.NO_WRAP));
        if (encrypted == null || wrappedSeed == null) throw new CipherException("Encryption failed");

        PreferenceUtils.saveSeed(Base64.decode(wrappedSeed, Base64.DEFAULT), seedId);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Reverses encryptString; needs the same ids and the latest seed and IV stored under them.
     */
    public static synchronized String decryptString(String encryptedText, String ivId, String seedId)
            throws CipherException {
        byte[] wrappedSeed = PreferenceUtils.getSeed(seedId);
        if (wrappedSeed == null) throw new CipherException("No seed stored");

        String seed = SecurityUtils.decryptString(ivId, Base64.encodeToString(wrappedSeed, Base64.NO_WRAP));
        if (seed == null) throw new CipherException("Seed could not be decrypted");

        try {
            byte[] plain = AES128.AES128DecryptWithKey(Base64.decode(encryptedText, Base64.DEFAULT),
                    Base64.decode(seed, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (AbalarError | IllegalArgumentException e) {
            throw new CipherException(e.getMessage());
        }
    }

    /**
     * Encrypts value with an Android keystore key named alias (created if missing). The ciphertext
     * is saved under alias and its IV under alias + "_iv". Failures are logged and nothing is saved.
     */
    public static synchronized void storeInKeystore(String value, String alias) {
        Context ctx = AppApplication.getContext();
        try {
            if (!ProfesoradoKeyStore.keyAliasExists(ctx, alias)
                    && !ProfesoradoKeyStore.createAESSecretKey(ctx, alias)) {
                throw new KeyStoreException("Error creating key");
            }
            SecretKey key = ProfesoradoKeyStore.getAESSecretKey(alias);
            byte[] iv = AppSecretsManager.getRandomCBC_IV();
            // Default charset, matching AppSecretsManager.decrypt.
            String encrypted = AppSecretsManager.encrypt(key, iv, value.getBytes());
            PreferenceUtils.saveIV(iv, alias + IV_SUFFIX);
            PreferenceUtils.saveString(encrypted, alias);
        } catch (KeyStoreException | KeyStoreAndroidMRequired | CipherException e) {
            Log.e(TAG, "storeInKeystore failed");
        }
    }

    /**
     * Returns the value saved by storeInKeystore, or null if there is none or it cannot be read.
     */
    public static synchronized String recoverFromKeystore(String alias) {
        String encrypted = PreferenceUtils.getString(alias);
        byte[] iv = PreferenceUtils.getIV(alias + IV_SUFFIX);
        if (encrypted.isEmpty() || iv == null) return null;

        try {
            if (!ProfesoradoKeyStore.keyAliasExists(AppApplication.getContext(), alias)) return null;
            SecretKey key = ProfesoradoKeyStore.getAESSecretKey(alias);
            return AppSecretsManager.decrypt(key, iv, Base64.decode(encrypted, Base64.DEFAULT));
        } catch (KeyStoreException | CipherException | IllegalArgumentException e) {
            Log.e(TAG, "recoverFromKeystore failed");
            return null;
        }
    }

    /**
     * Clears the stored value and IV and deletes the keystore key named alias.
     */
    public static synchronized void deleteKey(String alias) {
        // Empty entries read back as missing (getString gives "", getIV gives null).
        PreferenceUtils.saveString("", alias);
        PreferenceUtils.saveIV(new byte[0], alias + IV_SUFFIX);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(alias);
        } catch (GeneralSecurityException | IOException e) {
            Log.e(TAG, "deleteKey failed");
        }
    }
}
