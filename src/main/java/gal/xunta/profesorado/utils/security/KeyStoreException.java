/*
 * This package's own checked exception, separate from java.security.KeyStoreException.
 */
package gal.xunta.profesorado.utils.security;

public class KeyStoreException extends Exception {

    public KeyStoreException(String message) {
        super(message);
    }
}
