/*
 * Holds one status message record as six nullable fields, three Integer and three String, with a
 * getter and setter for each and no checks, so whatever the sender supplies is kept as is.
 */
package gal.xunta.profesorado.services.model;

public class ServerStatus {
    private Integer codigoMensaxe;
    private Integer tipoMensaxe;
    private String tituloMensaxe;
    private String descricionMensaxe;
    /**
     * Kept as text, and nothing in this class parses it, so its format is whatever the source
     * sends.
     */
    private String dataInicioValidez;
    /**
     * Compare these boxed codes with equals, since == on Integer values outside the small cached
     * range compares references.
     */
    private Integer estado;

    public Integer getTipoMensaxe() {
        return tipoMensaxe;
    }

    public void setTipoMensaxe(Integer tipoMensaxe) {
        this.tipoMensaxe = tipoMensaxe;
    }

    public Integer getCodigoMensaxe() {
        return codigoMensaxe;
    }

    public void setCodigoMensaxe(Integer codigoMensaxe) {
        this.codigoMensaxe = codigoMensaxe;
    }

    public String getTituloMensaxe() {
        return tituloMensaxe;
    }

    public void setTituloMensaxe(String tituloMensaxe) {
        this.tituloMensaxe = tituloMensaxe;
    }

    public String getDescricionMensaxe() {
        return descricionMensaxe;
    }

    public void setDescricionMensaxe(String descricionMensaxe) {
        this.descricionMensaxe = descricionMensaxe;
    }

    public String getDataInicioValidez() {
        return dataInicioValidez;
    }

    public void setDataInicioValidez(String dataInicioValidez) {
        this.dataInicioValidez = dataInicioValidez;
    }

    public Integer getEstado() {
        return estado;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }
}
