package gal.xunta.profesorado.utils;

/**
 * App error with a code and either a message or a string resource id.
 */
public class AbalarError extends Exception {

    private final int code;
    private final int messageRes;

    public AbalarError(int code, int messageRes) {
        this.code = code;
        this.messageRes = messageRes;
    }

    public AbalarError(int code, String message) {
        super(message);
        this.code = code;
        this.messageRes = 0;
    }
}
