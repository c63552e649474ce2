/*
 * Holds a language, a teacher code, a centre code and a date string, with the same fields and
 * types as FaultInsertionDateBody. Because it is a distinct class, an instance cannot be passed
 * where that type is expected.
 */
package gal.xunta.profesorado.services.model.faultInsertion;

public class FaultInsertionStudentsDatedBody {

    private String language;
    private Long   codProfesor;
    private Long   codCentro;
    /**
     * The date stays unparsed text, and its format is not checked here.
     */
    private String dataFalta;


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


    public Long getCodCentro() {
        return codCentro;
    }


    public void setCodCentro(Long codCentro) {
        this.codCentro = codCentro;
    }


    public String getDataFalta() {
        return dataFalta;
    }


    public void setDataFalta(String dataFalta) {
        this.dataFalta = dataFalta;
    }

}
