/*
 * Single-field holder for a group name string, with no logic beyond getting and setting it.
 */
package gal.xunta.profesorado.services.model.chat;

public class ChatCoursesName {

    private String nomeGrupo;

    public String getNomeGrupo() {
        return nomeGrupo;
    }

    public void setNomeGrupo(String nomeGrupo) {
        this.nomeGrupo = nomeGrupo;
    }

}
