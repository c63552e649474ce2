/*
 * Declares onTokenRefreshed, a no-argument callback for implementers to receive.
 */
package gal.xunta.profesorado.services;

public interface ServiceRetryListener {
    void onTokenRefreshed();
}
