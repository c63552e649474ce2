/*
 * Checked exception carrying only a message; storeInKeystore catches it.
 */
package gal.xunta.profesorado.utils.security;

public class KeyStoreAndroidMRequired extends Exception {

    public KeyStoreAndroidMRequired(String message) {
        super(message);
    }
}
