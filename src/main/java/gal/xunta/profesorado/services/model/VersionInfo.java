package gal.xunta.profesorado.services.model;

/**
 * Required-update info, found under "error" of a 406 login reply.
 */
public class VersionInfo {

    private String version;
    private String message;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
