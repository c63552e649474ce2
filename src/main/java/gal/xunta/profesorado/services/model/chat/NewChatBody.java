/*
 * Request body for a new chat message. It holds chat, message and creator codes, receiver codes, a
 * title and text, two recipient list strings, a language, and type and flag values. Every field is
 * independent and nullable, and nothing here enforces which combination must be set.
 */
package gal.xunta.profesorado.services.model.chat;

public class NewChatBody {

    /**
     * codChat and codMensaxe are Long wrappers that stay null until set.
     */
    private Long codChat;
    private Long codCreador;
    private Long codMensaxe;
    /**
     * perfil is a free String with no set of allowed values defined here.
     */
    private String perfil;
    /**
     * The selected message type is a nullable Integer. Its meaning is not defined in this class.
     */
    private Integer tipoMensaxeSeleccionado;
    /**
     * admiteResposta is a String rather than a Boolean, so what counts as allowing a reply depends
     * on the String value the caller puts there.
     */
    private String admiteResposta;
    /**
     * The class has both a receiver-group code and a single receiver code. Nothing here prevents
     * setting both or neither.
     */
    private Long  codGrupoReceptor;
    private Long codReceptor;
    private Long codAlumno;
    private Long codGrupo;
    private String titulo;
    private String mensaxe;
    /**
     * The lists of responsibles and students are single Strings, not collections. Any multi-item
     * value must be packed by the caller in whatever format the receiver expects.
     */
    private String listaResponsables;
    private String listaAlumnos;
    private String language;
    /**
     * tipoApercibimento is a free String. It is independent of tipoMensaxeSeleccionado, and
     * nothing here links the two.
     */
    private String tipoApercibimento;

    public String getTipoApercibimento() {
        return tipoApercibimento;
    }

    public void setTipoApercibimento(String tipoApercibimento) {
        this.tipoApercibimento = tipoApercibimento;
    }

    public String getListaResponsables() {
        return listaResponsables;
    }

    public void setListaResponsables(String listaResponsables) {
        this.listaResponsables = listaResponsables;
    }

    public String getListaAlumnos() {
        return listaAlumnos;
    }

    public void setListaAlumnos(String listaAlumnos) {
        this.listaAlumnos = listaAlumnos;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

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
}
