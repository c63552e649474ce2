/*
 * Request body for a filtered, paged faults query, also carrying a Student object. Every filter
 * field is an optional string left null when unset, so the receiver must treat null as no filter.
 * No field is parsed or cross-checked here.
 */
package gal.xunta.profesorado.services.model.faults;

import gal.xunta.profesorado.activity.model.Student;

public class ListFaultsBody {

    /**
     * Professor code
     */
    private String codProfesor;

    /**
     * 02"EN";03"CAS";04"GL"
     */
    private String language;

    /**
     * group code to filter
     */
    private String codGrupo;

    /**
     * data since to filter
     */
    private String dataDende;

    /**
     * data to to filter
     */
    private String dataAta;

    /**
     * state to filter
     */
    private String codEstado;

    /**
     * TIPO alx/est
     */
    private String codTipoFalta;

    /**
     * student id to filter
     */
    private String codAlumno;

    /**
     * dt index first
     */
    private String dt_indice_primeiro;

    /**
     * dt page size
     */
    private String dt_tamano_paxina;

    /**
     * Student to register
     */
    private Student student;


    /**
     * The Student object is held by reference and sent along with the filter fields.
     */
    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * The professor code is a String here, unlike the Long used by FilterDataBody and
     * JustifyFaultBody, so values must be converted between the two.
     */
    public String getCodProfesor() {
        return codProfesor;
    }

    public void setCodProfesor(String codProfesor) {
        this.codProfesor = codProfesor;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCodGrupo() {
        return codGrupo;
    }

    public void setCodGrupo(String codGrupo) {
        this.codGrupo = codGrupo;
    }

    /**
     * Both dates are stored as strings with no format or ordering check, so a since date later
     * than the to date is not rejected here.
     */
    public String getDataDende() {
        return dataDende;
    }

    public void setDataDende(String dataDende) {
        this.dataDende = dataDende;
    }

    public String getDataAta() {
        return dataAta;
    }

    public void setDataAta(String dataAta) {
        this.dataAta = dataAta;
    }

    public String getCodEstado() {
        return codEstado;
    }

    public void setCodEstado(String codEstado) {
        this.codEstado = codEstado;
    }

    /**
     * The fault type is a free string; the allowed values are not enforced here.
     */
    public String getCodTipoFalta() {
        return codTipoFalta;
    }

    public void setCodTipoFalta(String codTipoFalta) {
        this.codTipoFalta = codTipoFalta;
    }

    public String getCodAlumno() {
        return codAlumno;
    }

    public void setCodAlumno(String codAlumno) {
        this.codAlumno = codAlumno;
    }

    /**
     * The paging values are strings too, for example a first index of "0" with a page size of
     * "10". A caller that needs numbers must parse them itself.
     */
    public String getDt_indice_primeiro() {
        return dt_indice_primeiro;
    }

    public void setDt_indice_primeiro(String dt_indice_primeiro) {
        this.dt_indice_primeiro = dt_indice_primeiro;
    }

    public String getDt_tamano_paxina() {
        return dt_tamano_paxina;
    }

    public void setDt_tamano_paxina(String dt_tamano_paxina) {
        this.dt_tamano_paxina = dt_tamano_paxina;
    }
}
