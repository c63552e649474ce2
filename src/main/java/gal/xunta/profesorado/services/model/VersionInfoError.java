/*
 * Wraps a single VersionInfo object under the field named error.
 */
package gal.xunta.profesorado.services.model;

public class VersionInfoError {
    private VersionInfo error;

    public VersionInfo getError() {
        return error;
    }

    public void setError(VersionInfo error) {
        this.error = error;
    }
}
