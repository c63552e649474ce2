/*
 * Encrypts and decrypts strings with the app's default keystore AES key, storing each IV in
 * preferences under a caller-chosen alias. encryptString makes a new IV, saves it, and returns the
 * Base64 ciphertext. decryptString reads the IV back by alias, so both calls must use the same
 * alias. Either method returns null when anything fails, including null input.
 */
package gal.xunta.profesorado.utils.security;

import android.util.Base64;

import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.utils.PreferenceUtils;

import javax.crypto.SecretKey;

public class SecurityUtils {

    public static String encryptString(String ivAlias, String decryptedString){
        byte[] iv = AppSecretsManager.getRandomCBC_IV();
        // The IV is saved before encryption runs, so it is stored even when encryption then fails
        // and null is returned.
        PreferenceUtils.saveIV(iv, ivAlias);
        String result = null;
        try {
            SecretKey key = AppSecretsManager.getSecureAESKey(AppApplication.getContext());
            result = AppSecretsManager.encrypt(key, iv, decryptedString.getBytes());
        }catch (Exception ignored){}

        return result;
    }

    public static String decryptString(String ivAlias,  String encryptedString){

        byte[] iv = PreferenceUtils.getIV(ivAlias);
        String result = null;
        try {
            SecretKey key = AppSecretsManager.getSecureAESKey(AppApplication.getContext());
            // A DEFAULT decode also accepts the NO_WRAP output that encrypt produces.
            result = AppSecretsManager.decrypt(key, iv, Base64.decode(encryptedString.getBytes(), Base64.DEFAULT));
        }catch (Exception ignored){}

        return result;
    }
}
