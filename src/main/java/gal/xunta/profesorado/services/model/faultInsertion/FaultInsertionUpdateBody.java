/*
 * Bundles a language and a teacher code with a list of FaultInsertionStudents rows, each left as
 * given.
 */
package gal.xunta.profesorado.services.model.faultInsertion;

import java.util.List;

public class FaultInsertionUpdateBody {

    private String                      language;
    private Long                        codProfesor;
    /**
     * The setter keeps the caller's list reference without copying it and accepts null, empty
     * lists and duplicate rows.
     */
    private List<FaultInsertionStudents> listaxeFaltas;


    public String getLanguage() {
        return language;
    }


    public void setLanguage(String language) {
        this.language = language;
    }


    public Long getCodProfesor() {
        return codProfesor;
    }


    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }


    public List<FaultInsertionStudents> getListaxeFaltas() {
        return listaxeFaltas;
    }


    public void setListaxeFaltas(List<FaultInsertionStudents> listaxeFaltas) {
        this.listaxeFaltas = listaxeFaltas;
    }

}
