package gal.xunta.profesorado.services.model;

/**
 * The "error" object of a failed service reply.
 */
public class OKError {

    private String message;

    public String getMessage() {
        return message;
    }
}
