/*
 * Carries a chat message's content as a mutable bean with one getter and setter per field, storing
 * each value as passed and checking nothing. Its fields overlap SendMessageBody's under different
 * names and types (message instead of mensaxe, codUsuario where that class has codCreador,
 * codTipoChat instead of tipoMensaxeSeleccionado), so moving data between the two takes an
 * explicit field-by-field copy. It has no language, perfil or codMensaxe field.
 */
package gal.xunta.profesorado.services.model.chat;

public class SendMessageBodyContent {

    private Long    codUsuario;
    private Long    codAlumno;
    private Long    codGrupo;
    private Long    codChat;
    private String  message;
    /**
     * image is an Integer, not binary content, so this object carries only a number for it, and
     * null leaves it unset.
     */
    private Integer image;
    private String  titulo;
    private Integer codTipoChat;
    /**
     * A String, as in SendMessageBody, so the same value passes between the two classes without
     * conversion.
     */
    private String  admiteResposta;
    private Long    codReceptor;
    private Long    codGrupoReceptor;


    public Integer getCodTipoChat() {
        return codTipoChat;
    }


    public void setCodTipoChat(Integer codTipoChat) {
        this.codTipoChat = codTipoChat;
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


    public Long getCodChat() {
        return codChat;
    }


    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }


    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public Integer getImage() {
        return image;
    }


    public void setImage(Integer image) {
        this.image = image;
    }


    public String getTitulo() {
        return titulo;
    }


    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }


    public Long getCodReceptor() {
        return codReceptor;
    }


    public void setCodReceptor(Long codReceptor) {
        this.codReceptor = codReceptor;
    }


    public Long getCodGrupoReceptor() {
        return codGrupoReceptor;
    }


    public void setCodGrupoReceptor(Long codGrupoReceptor) {
        this.codGrupoReceptor = codGrupoReceptor;
    }


    public Long getCodUsuario() {
        return codUsuario;
    }


    public void setCodUsuario(Long codUsuario) {
        this.codUsuario = codUsuario;
    }


    public String getAdmiteResposta() {
        return admiteResposta;
    }


    public void setAdmiteResposta(String admiteResposta) {
        this.admiteResposta = admiteResposta;
    }
}
