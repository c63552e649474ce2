package gal.xunta.profesorado.utils;

/**
 * Result of BiometricUtils.checkBioAuthAvailable. Code 0 means available; any status the check
 * does not map keeps the non-zero default.
 */
public class BiometricResult {

    private int code = -1;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
