/*
 * Holds profesorId, obterTodasTitorias, two paging integers, paxinacionInversa and language, each
 * with a plain getter and setter. All are object types, so unset ones are null rather than false
 * or 0, and a default Gson leaves them out of the JSON.
 */
package gal.xunta.profesorado.services.model;

public class ListAppointmentBody {

    private Long profesorId;
    private Boolean obterTodasTitorias;
    /**
     * A default Gson uses these exact spellings, underscores included, as JSON keys, so renaming a
     * field changes what is sent.
     */
    private Integer dt_indice_primeiro;
    private Integer dt_tamano_paxina;
    private Boolean paxinacionInversa;
    private String language;


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getProfesorId() {
        return profesorId;
    }

    public void setProfesorId(Long profesorId) {
        this.profesorId = profesorId;
    }

    public Boolean getObterTodasTitorias() {
        return obterTodasTitorias;
    }

    public void setObterTodasTitorias(Boolean obterTodasTitorias) {
        this.obterTodasTitorias = obterTodasTitorias;
    }

    public Integer getDt_indice_primeiro() {
        return dt_indice_primeiro;
    }

    public void setDt_indice_primeiro(Integer dt_indice_primeiro) {
        this.dt_indice_primeiro = dt_indice_primeiro;
    }

    public Integer getDt_tamano_paxina() {
        return dt_tamano_paxina;
    }

    public void setDt_tamano_paxina(Integer dt_tamano_paxina) {
        this.dt_tamano_paxina = dt_tamano_paxina;
    }

    public Boolean getPaxinacionInversa() {
        return paxinacionInversa;
    }

    public void setPaxinacionInversa(Boolean paxinacionInversa) {
        this.paxinacionInversa = paxinacionInversa;
    }
}
