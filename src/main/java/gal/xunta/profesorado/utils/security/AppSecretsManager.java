/*
 * Supplies the AES pieces the security package builds on: a keystore-held key looked up or created
 * by alias, random 16-byte IVs, and CBC encryption and decryption with PKCS7 padding. A caller
 * gets a key from getSecureAESKey and an IV from getRandomCBC_IV, then passes both to encrypt.
 * decrypt needs the same key and the same IV to recover the text. Failures are rethrown as
 * CipherException or KeyStoreException, and each carries only the cause's message.
 */
package gal.xunta.profesorado.utils.security;

import android.content.Context;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class AppSecretsManager {

    private static final String defaultAESkeyAlias="default_gal.xunta.abalarprofes";
    private static final String defaultAESKeyForDBPasswordAlias="dbalias_gal.xunta.abalarprofes";
    private static final String prefrencesFileName="asm_gal.xunta.abalarprofes";
    private static final String prefrencesEncryptedPasswordkeyName="dbPassword";
    private static final String prefrencesIVkeyName="dbPasswordIV";
    private static final String AESAlgorithm="AES/CBC/PKCS7Padding";



    static String encrypt (SecretKey key, byte[] iv,byte[] textBytes) throws CipherException {

        try {
            Cipher cipher=Cipher.getInstance(AESAlgorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            // The ciphertext comes back as Base64 with no line breaks, so callers must decode it
            // to raw bytes before passing it to decrypt.
            return Base64.encodeToString(cipher.doFinal(textBytes), Base64.NO_WRAP);
        }catch (Exception ex){
            // Any provider, key, IV or padding error is wrapped here; only its message survives,
            // not the original exception or its stack.
            throw new CipherException(ex.getMessage());
        }


    }

    static String decrypt(SecretKey key,  byte[] iv, byte[] textBytes) throws CipherException {

        try {

            Cipher cipher=Cipher.getInstance(AESAlgorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, key,ivParameterSpec);
            byte[] dec = cipher.doFinal(textBytes);
            // The bytes become text in the platform default charset. This matches plaintext that
            // was encoded with String.getBytes() before encrypt.
            return new String(dec);

        }catch (Exception ex){

            throw new CipherException(ex.getMessage());

        }

    }




    private static String randomString(int length){
        Random generator = new Random();
        StringBuilder randomStringBuilder = new StringBuilder();

        int randomLength = length;

        char tempChar ;
        for(int i=0;i<randomLength;i++){
            tempChar=(char)("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(generator.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZ".length())));
            randomStringBuilder.append(tempChar);

        }
        return  randomStringBuilder.toString();
    }


    /**
     * Sixteen bytes is the AES block size that CBC requires for its IV. SecureRandom fills a fresh
     * array on each call, so the same text encrypted under two new IVs gives different ciphertext.
     */
    static byte[]  getRandomCBC_IV(){
        SecureRandom rand = new SecureRandom();
        final byte[] byteIV= new byte[16];
        rand.nextBytes(byteIV);
        return byteIV;

    }

    // Returns the key stored under the alias, creating it in the Android keystore if it does not exist yet.
    private static SecretKey getSecureAESKey(Context ctx,String alias) throws java.security.KeyStoreException {



        // A null alias falls back to the default key alias, which is the path the one-argument
        // overload takes.
        if (alias==null){

            alias=defaultAESkeyAlias;
        }

        try{

            // The key is created only when the alias is absent, so later calls return the same
            // stored key and earlier ciphertexts stay decryptable.
            if (ProfesoradoKeyStore.keyAliasExists(ctx, alias))
            {
                return ProfesoradoKeyStore.getAESSecretKey(alias);

            }else{

                if (ProfesoradoKeyStore.createAESSecretKey(ctx, alias)){
                    return ProfesoradoKeyStore.getAESSecretKey(alias);

                }else
                {
                    // createAESSecretKey reports failure by returning false rather than throwing,
                    // so the failure is turned into an exception here.
                    throw new java.security.KeyStoreException("Error creating KeyStore secrey key");

                }

            }

        }catch (Exception ex){

            // This catch also receives the exception thrown just above and every
            // ProfesoradoKeyStore error, and rewraps each one with its message only.
            throw new java.security.KeyStoreException(ex.getMessage());


        }


    }

    static SecretKey getSecureAESKey(Context ctx ) throws java.security.KeyStoreException {
        return getSecureAESKey(ctx,null);
    }

}
