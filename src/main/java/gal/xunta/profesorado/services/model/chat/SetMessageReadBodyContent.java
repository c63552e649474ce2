/*
 * Holds the identifiers for a read-marking request as nullable Long fields with plain accessors: a
 * user, a chat, a message id, and a student and a group receiver code. Nothing here checks that
 * any of them is set.
 */
package gal.xunta.profesorado.services.model.chat;

public class SetMessageReadBodyContent {

    private Long codUsuario;
    /**
     * codReceptorAlumno and codReceptorGrupo are independent fields; no rule requires exactly one
     * of them, so both or neither may be set.
     */
    private Long codReceptorAlumno;
    private Long codReceptorGrupo;

    private Long codChat;
    private Long idMessage;

  
    public Long getCodReceptorAlumno() {
        return codReceptorAlumno;
    }


    public void setCodReceptorAlumno(Long codReceptorAlumno) {
        this.codReceptorAlumno = codReceptorAlumno;
    }


    public Long getCodReceptorGrupo() {
        return codReceptorGrupo;
    }


    public void setCodReceptorGrupo(Long codReceptorGrupo) {
        this.codReceptorGrupo = codReceptorGrupo;
    }


    public Long getCodChat() {
        return codChat;
    }


    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }


    public Long getIdMessage() {
        return idMessage;
    }


    public void setIdMessage(Long idMessage) {
        this.idMessage = idMessage;
    }


    public Long getCodUsuario() {
        return codUsuario;
    }


    public void setCodUsuario(Long codUsuario) {
        this.codUsuario = codUsuario;
    }

}
