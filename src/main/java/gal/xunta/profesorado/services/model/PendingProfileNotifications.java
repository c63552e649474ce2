/*
 * Holds four pending counts with getters and setters. Three of the getters return their boxed
 * value as is, null included.
 */
package gal.xunta.profesorado.services.model;

public class PendingProfileNotifications {

    private Integer numTitoriasPendentes;
    private Integer numMensaxesPendentes;
    private Integer numFaltasPendentes;
    public Integer numAvisosPendentes;

    public Integer getNumTitoriasPendentes() {
        return numTitoriasPendentes;
    }

    public void setNumTitoriasPendentes(Integer numTitoriasPendentes) {
        this.numTitoriasPendentes = numTitoriasPendentes;
    }

    public Integer getNumMensaxesPendentes() {
        return numMensaxesPendentes;
    }

    public void setNumMensaxesPendentes(Integer numMensaxesPendentes) {
        this.numMensaxesPendentes = numMensaxesPendentes;
    }

    public Integer getNumFaltasPendentes() {
        return numFaltasPendentes;
    }

    public void setNumFaltasPendentes(Integer numFaltasPendentes) {
        this.numFaltasPendentes = numFaltasPendentes;
    }

    /**
     * Only this getter applies a default: a null count reads as 0, so a missing value shows as
     * zero. The field is public, though, so direct reads still see null.
     */
    public Integer getNumAvisosPendentes() {
        return numAvisosPendentes != null ? numAvisosPendentes : 0;
    }

    public void setNumAvisosPendentes(Integer numAvisosPendentes) {
        this.numAvisosPendentes = numAvisosPendentes;
    }
}
