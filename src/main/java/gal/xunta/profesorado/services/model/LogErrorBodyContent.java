/*
 * Carries the device and error details of one error report. Fields are filled only through setters
 * and have no getters. NewLogErrorBody extends this class to add the language at the same level.
 */
package gal.xunta.profesorado.services.model;

/**
 * Content of the "log-error" object sent by LogService.logError.
 */
public class LogErrorBodyContent {

    private Long userId;
    private String mobile;
    private String so;
    private String version;
    private String model;
    /**
     * date and version are plain strings; nothing here checks their format, so it is whatever the
     * caller sets.
     */
    private String date;
    private String description;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
