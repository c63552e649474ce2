/*
 * Holds the two token strings and the expiry value returned by validation.
 */
package gal.xunta.profesorado.services.model;

public class ValidateTokenResponseDTO {
    private String tokenAuth;
    private String tokenRefresh;
    /**
     * The field keeps an underscore while its accessors are named getExpiredDate and
     * setExpiredDate. Anything that maps by field name sees expired_date, so renaming the field
     * changes that mapping.
     */
    private Long expired_date;

    public String getTokenAuth() {
        return tokenAuth;
    }

    public void setTokenAuth(String tokenAuth) {
        this.tokenAuth = tokenAuth;
    }

    public String getTokenRefresh() {
        return tokenRefresh;
    }

    public void setTokenRefresh(String tokenRefresh) {
        this.tokenRefresh = tokenRefresh;
    }

    public Long getExpiredDate() {
        return expired_date;
    }

    public void setExpiredDate(Long expired_date) {
        this.expired_date = expired_date;
    }
}
