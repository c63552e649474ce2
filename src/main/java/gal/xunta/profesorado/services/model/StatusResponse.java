package gal.xunta.profesorado.services.model;

/**
 * Decrypted reply of the log-error service.
 */
public class StatusResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
