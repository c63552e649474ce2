/*
 * UserService treats a non-null error here as a failed reply.
 */
package gal.xunta.profesorado.services.model;

public class OKFailResponse {
    private OKError error;

    public OKError getError() {
        return error;
    }

    public void setError(OKError error) {
        this.error = error;
    }
}
