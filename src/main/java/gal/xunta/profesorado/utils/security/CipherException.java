/*
 * Checked exception carrying only a message, thrown by ProfesoradoEncryption.
 */
package gal.xunta.profesorado.utils.security;

public class CipherException extends Exception {

    public CipherException(String message) {
        super(message);
    }
}
