/*
 * Holds the values of a push device registration request. The caller fills each field through its
 * setter, and nothing here reads them back. Every field is boxed or a string, so an unset one
 * stays null.
 */
package gal.xunta.profesorado.activity.model;

/**
 * Body of the push device registration request.
 */
public class PushRegisterBody {

    private Integer codigoApp;
    private String deviceId;
    private String platform;
    private String pushToken;
    /**
     * The user code is a Long, unlike the Integer codigoApp, so the two are not interchangeable.
     */
    private Long userId;

    public void setCodigoApp(Integer codigoApp) {
        this.codigoApp = codigoApp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
