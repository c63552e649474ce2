/*
 * Describes one group: its codes, name, course, centre, teaching code and regime. The description,
 * course name and regime description each come in a pair of fields, one with and one without the
 * Castelan suffix. Each value is stored as given with no checks, and every field may be null.
 */
package gal.xunta.profesorado.services.model.chat;

public class TeacherGroup {

    /**
     * codigo and codConvocatoria are Long codes, separate from the String codes below.
     */
    private Long   codigo;
    private Long   codConvocatoria;
    private String nome;

    private Long   codCurso;
    private String descricion;
    /**
     * Each Castelan field is independent of its partner; setting one leaves the other unchanged,
     * so a reader has to pick which one to use.
     */
    private String descricionCastelan;
    /**
     * codCentro is a String here but a Long in FaultInsertionDate and FaultInsertionStudents, so
     * moving a centre code between these types needs parsing, which fails on non-numeric text.
     */
    private String codCentro;
    private String nomeCurso;
    private String nomeCursoCastelan;
    /**
     * codEnsinanza is also a String and is kept exactly as given.
     */
    private String codEnsinanza;
    private String descRexime;
    private String descReximeCastelan;


    public Long getCodigo() {
        return codigo;
    }


    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }


    public Long getCodConvocatoria() {
        return codConvocatoria;
    }


    public void setCodConvocatoria(Long codConvocatoria) {
        this.codConvocatoria = codConvocatoria;
    }


    public String getNome() {
        return nome;
    }


    public void setNome(String nome) {
        this.nome = nome;
    }


    public Long getCodCurso() {
        return codCurso;
    }


    public void setCodCurso(Long codCurso) {
        this.codCurso = codCurso;
    }


    public String getDescricion() {
        return descricion;
    }


    public void setDescricion(String descricion) {
        this.descricion = descricion;
    }


    public String getDescricionCastelan() {
        return descricionCastelan;
    }


    public void setDescricionCastelan(String descricionCastelan) {
        this.descricionCastelan = descricionCastelan;
    }


    public String getCodCentro() {
        return codCentro;
    }


    public void setCodCentro(String codCentro) {
        this.codCentro = codCentro;
    }


    public String getNomeCurso() {
        return nomeCurso;
    }


    public void setNomeCurso(String nomeCurso) {
        this.nomeCurso = nomeCurso;
    }


    public String getNomeCursoCastelan() {
        return nomeCursoCastelan;
    }


    public void setNomeCursoCastelan(String nomeCursoCastelan) {
        this.nomeCursoCastelan = nomeCursoCastelan;
    }


    public String getCodEnsinanza() {
        return codEnsinanza;
    }


    public void setCodEnsinanza(String codEnsinanza) {
        this.codEnsinanza = codEnsinanza;
    }


    public String getDescRexime() {
        return descRexime;
    }


    public void setDescRexime(String descRexime) {
        this.descRexime = descRexime;
    }


    public String getDescReximeCastelan() {
        return descReximeCastelan;
    }


    public void setDescReximeCastelan(String descReximeCastelan) {
        this.descReximeCastelan = descReximeCastelan;
    }

}
