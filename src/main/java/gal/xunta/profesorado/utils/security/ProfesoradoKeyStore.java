/*
 * Wraps the Android keystore for the AES key that AppSecretsManager uses. keyAliasExists tells
 * whether an alias is present, createAESSecretKey generates a CBC/PKCS7 key under that alias, and
 * getAESSecretKey loads the key back. Each call opens the "AndroidKeyStore" instance anew, and no
 * state is kept between calls.
 */
package gal.xunta.profesorado.utils.security;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

class ProfesoradoKeyStore {


    final static String LOGS_TAG  = ProfesoradoKeyStore.class.getName();

    static boolean createAESSecretKey (final Context ctx, final String keyAlias ) throws KeyStoreAndroidMRequired {

        // Keystore-backed AES keys and KeyGenParameterSpec need API level 23, so older devices
        // fail here before any keystore call is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new KeyStoreAndroidMRequired("AES KeyStore Management requires Android 6 or later");
        }

        try{

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            );

            // Randomized encryption is turned off because callers pass their own IV to
            // Cipher.init. With it on, the Android keystore rejects a caller-supplied IV in
            // encrypt mode.
            KeyGenParameterSpec keySpec=builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                    .setUserAuthenticationRequired(false)
                    .build();

            // The provider name makes the key be generated and kept inside the Android keystore
            // under keyAlias; only a handle is ever returned.
            KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            kg.init(keySpec);
            kg.generateKey();

            return true;


        }catch (Exception ex){

            // Every generation error, including a missing provider, collapses into false, and the
            // caller then raises its own exception without the cause.
            return false;
        }

    }


    static SecretKey getAESSecretKey(String keyAlias) throws KeyStoreException{


        SecretKey result=null;

        KeyStore keyStore ;
        try{

            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore accepts a null load parameter, and load must run before any
            // lookup on the instance.
            keyStore.load(null);

        }catch (Exception ex){
            throw new KeyStoreException(ex.getMessage());
        }

        if (keyStore != null) {

            try{

                // The key has no password, so null is passed. For an alias with no entry, getKey
                // yields null, which is returned as is.
                result =(SecretKey)keyStore.getKey(keyAlias, null);

            }
            catch (Exception ex){
                throw new KeyStoreException(ex.getMessage());
            }

        }

        return result;


    }


    static boolean keyAliasExists(final Context ctx, final String keyAlias) throws KeyStoreException{

        boolean result=false;

        KeyStore keyStore ;
        try{

            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

        }catch (Exception ex){
            throw new KeyStoreException(ex.getMessage());
        }

        if (keyStore != null) {

            try{

                result=keyStore.containsAlias(keyAlias);



            }catch (Exception ex){
                throw new KeyStoreException(ex.getMessage());
            }

        }

        return result;
    }

}
