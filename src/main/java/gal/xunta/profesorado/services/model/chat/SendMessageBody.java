/*
 * Holds the values for sending one chat message as a mutable bean: each field starts null and is
 * only written by its setter and read by its getter, with no validation, defaulting or conversion
 * in between. Because every field is a wrapper type (Long, Integer or String), any of them may be
 * absent, and readers must handle null. No rule ties fields together, so, for example, both
 * codReceptor and codGrupoReceptor can be set at once, or neither.
 */
package gal.xunta.profesorado.services.model.chat;

public class SendMessageBody {

    private Long    codCreador;
    private Long    codChat;
    /**
     * mensaxe and titulo are kept as given; neither length nor emptiness is checked.
     */
    private String  mensaxe;
    private Long    codMensaxe;
    private String  perfil;
    /**
     * An Integer rather than an int, so an unset selection reads back as null instead of 0.
     */
    private Integer tipoMensaxeSeleccionado;
    private String  titulo;
    /**
     * Kept as a String rather than a boolean, so any text, including null, is stored unchanged and
     * its meaning is left to whatever reads it.
     */
    private String  admiteResposta;
    private Long    codAlumno;
    private Long    codReceptor;
    private Long    codGrupo;
    private Long    codGrupoReceptor;
    private String  language;


    public String getTitulo() {
        return titulo;
    }


    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }


    public String getMensaxe() {
        return mensaxe;
    }


    public void setMensaxe(String mensaxe) {
        this.mensaxe = mensaxe;
    }


    public Long getCodCreador() {
        return codCreador;
    }


    public void setCodCreador(Long codCreador) {
        this.codCreador = codCreador;
    }


    public Long getCodChat() {
        return codChat;
    }


    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }


    public Long getCodMensaxe() {
        return codMensaxe;
    }


    public void setCodMensaxe(Long codMensaxe) {
        this.codMensaxe = codMensaxe;
    }


    public String getPerfil() {
        return perfil;
    }


    public void setPerfil(String perfil) {
        this.perfil = perfil;
    }


    public Integer getTipoMensaxeSeleccionado() {
        return tipoMensaxeSeleccionado;
    }


    public void setTipoMensaxeSeleccionado(Integer tipoMensaxeSeleccionado) {
        this.tipoMensaxeSeleccionado = tipoMensaxeSeleccionado;
    }


    public String getAdmiteResposta() {
        return admiteResposta;
    }


    public void setAdmiteResposta(String admiteResposta) {
        this.admiteResposta = admiteResposta;
    }


    public Long getCodGrupoReceptor() {
        return codGrupoReceptor;
    }


    public void setCodGrupoReceptor(Long codGrupoReceptor) {
        this.codGrupoReceptor = codGrupoReceptor;
    }


    public Long getCodAlumno() {
        return codAlumno;
    }


    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }


    public Long getCodGrupo() {
        return codGrupo;
    }


    public void setCodGrupo(Long codGrupo) {
        this.codGrupo = codGrupo;
    }


    public Long getCodReceptor() {
        return codReceptor;
    }


    public void setCodReceptor(Long codReceptor) {
        this.codReceptor = codReceptor;
    }


    public String getLanguage() {
        return language;
    }


    public void setLanguage(String language) {
        this.language = language;
    }

}
