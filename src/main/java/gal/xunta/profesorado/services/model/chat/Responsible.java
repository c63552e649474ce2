/*
 * Represents a responsible person tied to a student. It holds the student's code and name, a
 * relation type, a group code, the receiver's person code, an identifier string and the receiver's
 * name. It is a plain holder, with getters returning null for any field not filled.
 */
package gal.xunta.profesorado.services.model.chat;

public class Responsible {

    private Long codAlumno;
    private String nomeAlumno;
    private String tipoRelacion;
    private Long codGrupo;
    /**
     * The receiver's person code is separate from codAlumno. One student can thus appear in
     * several entries, one per receiver.
     */
    private Long codPersoaReceptor;
    /**
     * Stored as a String, so any leading zeros or letters in the value are kept exactly. A numeric
     * type would drop them.
     */
    private String numIdentificador;

    /**
     * The receiver's name sits next to nomeAlumno. The two names can differ for the same entry.
     */
    private String nomeReceptor;

    public Long getCodPersoaReceptor() {
        return codPersoaReceptor;
    }

    public void setCodPersoaReceptor(Long codPersoaReceptor) {
        this.codPersoaReceptor = codPersoaReceptor;
    }

    public String getNumIdentificador() {
        return numIdentificador;
    }

    public void setNumIdentificador(String numIdentificador) {
        this.numIdentificador = numIdentificador;
    }

    public String getNomeReceptor() {
        return nomeReceptor;
    }

    public void setNomeReceptor(String nomeReceptor) {
        this.nomeReceptor = nomeReceptor;
    }

    public Long getCodAlumno() {
        return codAlumno;
    }

    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }

    public String getNomeAlumno() {
        return nomeAlumno;
    }

    public void setNomeAlumno(String nomeAlumno) {
        this.nomeAlumno = nomeAlumno;
    }

    public String getTipoRelacion() {
        return tipoRelacion;
    }

    public void setTipoRelacion(String tipoRelacion) {
        this.tipoRelacion = tipoRelacion;
    }

    public Long getCodGrupo() {
        return codGrupo;
    }

    public void setCodGrupo(Long codGrupo) {
        this.codGrupo = codGrupo;
    }
}
