/*
 * Mutable holder for the identified user's session. It stores the access and refresh tokens with
 * their timestamps, credentials, the push token, feature and notification switches, biometric
 * settings, teacher info and PIN-related state. Most members are plain getters and setters. The
 * exceptions are the biometric pair, which reads a nullable Boolean as three states, and
 * getIsFromPin, which returns a one-shot flag and clears it.
 */
package gal.xunta.profesorado.activity.model;

import gal.xunta.profesorado.services.model.TeacherInfoResponse;

/**
 * Modelo para almacenar el token y los datos del usuario identificado
 */
public class UserData {
    /**
     * Tokens start as empty strings rather than null, so string methods on a fresh instance do not
     * throw.
     */
    private String token = "";
    private String tokenRefresh = "";
    /**
     * These boxed Long fields stay null until set, so unboxing them before a set throws.
     */
    private Long creationDateTokenRefresh;
    private Long expired_date;
    private Long codPersoa;
    private String userName;
    private String password;
    private String pushToken;
    /**
     * Three states: null means no choice has been stored yet, and true or false is the stored
     * choice.
     */
    private Boolean isBiometricActive;
    private boolean faultsNotif, tutoringNotif, messagingNotif, isbiometricBlocked;

    /**
     * One-shot flag: setIsFromPin raises it and the next getIsFromPin call lowers it again.
     */
    private boolean isFromPin = false;
    private boolean ifFromProfilePic = false;

    private TeacherInfoResponse infoResponse;

    private boolean faultsOn;
    private boolean tutoringOn;
    private boolean bookingOn;

    // The older PIN screens' state: the PIN and when it was last asked for (epoch milliseconds).
    private String pin;
    private long lastTimePinShown;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setLastTimePinShown(long lastTimePinShown) {
        this.lastTimePinShown = lastTimePinShown;
    }

    public boolean isFaultsNotif() {
        return faultsNotif;
    }

    public void setFaultsNotif(boolean faultsNotif) {
        this.faultsNotif = faultsNotif;
    }

    public boolean isTutoringNotif() {
        return tutoringNotif;
    }

    public void setTutoringNotif(boolean tutoringNotif) {
        this.tutoringNotif = tutoringNotif;
    }

    public boolean isMessagingNotif() {
        return messagingNotif;
    }

    public void setMessagingNotif(boolean messagingNotif) {
        this.messagingNotif = messagingNotif;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public boolean isFaultsOn() {
        return faultsOn;
    }

    public void setFaultsOn(boolean faultsOn) {
        this.faultsOn = faultsOn;
    }

    public boolean isTutoringOn() {
        return tutoringOn;
    }

    public void setTutoringOn(boolean tutoringOn) {
        this.tutoringOn = tutoringOn;
    }

    public boolean isBookingOn() {
        return bookingOn;
    }

    public void setBookingOn(boolean bookingOn) {
        this.bookingOn = bookingOn;
    }

    public Boolean isBiometricActive() {
        // Null reads as false here, while isBiometricRequested tells null apart. A fresh instance
        // gives false and false; after setBiometricActive(false) it gives false and true.
        return isBiometricActive == null ? false : isBiometricActive;
    }

    /**
     * True once any value, even false, has been stored.
     */
    public Boolean isBiometricRequested() { return isBiometricActive != null; }

    public void setBiometricActive(Boolean biometricActive) {
        isBiometricActive = biometricActive;
    }

    public boolean isBiometricBlocked() {
        return isbiometricBlocked;
    }

    public void setIsbiometricBlocked(boolean isbiometricBlocked) {
        this.isbiometricBlocked = isbiometricBlocked;
    }

    public TeacherInfoResponse getInfoResponse() {
        return infoResponse;
    }

    public void setInfoResponse(TeacherInfoResponse infoResponse) {
        this.infoResponse = infoResponse;
    }

    public Long getCodPersoa() {
        return codPersoa;
    }

    public void setCodPersoa(Long codPersoa) {
        this.codPersoa = codPersoa;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenRefresh() {
        return tokenRefresh;
    }

    public void setTokenRefresh(String tokenRefresh) {
        this.tokenRefresh = tokenRefresh;
    }

    public Long getCreationDateTokenRefresh() {
        return creationDateTokenRefresh;
    }

    public void setCreationDateTokenRefresh(Long creationDateTokenRefresh) {
        this.creationDateTokenRefresh = creationDateTokenRefresh;
    }

    public Long getExpired_date() {
        return expired_date;
    }

    public void setExpired_date(Long expired_date) {
        this.expired_date = expired_date;
    }

    /**
     * Takes no argument; the flag can only be raised here and is lowered only by reading it
     * through getIsFromPin.
     */
    public void setIsFromPin() {
        isFromPin = true;
    }

    /**
     * Unlike getIsFromPin, reading this flag does not clear it.
     */
    public boolean getIsFromProfilePic() {
        return ifFromProfilePic;
    }

    public void setIsFromProfilePic(boolean ifFromProfilePic) {
        this.ifFromProfilePic = ifFromProfilePic;
    }

    public Boolean getIsFromPin() {
        // Copies the value before clearing it, so the first call after setIsFromPin returns true
        // and every later call returns false until the flag is raised again.
        Boolean ifFromPin =  isFromPin;
        isFromPin = false;
        return ifFromPin;
    }
}
