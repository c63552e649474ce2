/*
 * Request body for a batch of justification decisions: a professor code, a language code and a
 * list of id/state pairs. The body is only a carrier, so order, emptiness and duplicate ids in the
 * list are not checked here.
 */
package gal.xunta.profesorado.services.model.faults;

import java.util.List;

public class JustifyFaultBody {

    /**
     * professor code
     */
    private Long codProfesor;

    /**
     * 02"EN";03"CAS";04"GL"
     */
    private String language;

    /**
     * List of pairs of data (id justify and selected justify state)
     */
    private List<JustifyPair> listaxeXustificacion;


    public Long getCodProfesor() {
        return codProfesor;
    }

    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<JustifyPair> getListaxeXustificacion() {
        return listaxeXustificacion;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are visible through
     * this body.
     */
    public void setListaxeXustificacion(List<JustifyPair> listaxeXustificacion) {
        this.listaxeXustificacion = listaxeXustificacion;
    }
}
