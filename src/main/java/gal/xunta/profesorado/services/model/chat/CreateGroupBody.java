/*
 * Request body for creating a group. It carries a language, three member fields and the creating
 * user's identifier. The reply to this request is read into CreateGroupResponse.
 */
package gal.xunta.profesorado.services.model.chat;

public class CreateGroupBody {

    private String language;
    /**
     * The persoas, alumnos and grupos members are single Strings rather than lists. A caller
     * holding several identifiers must pack them into one string, and the format is not fixed by
     * this class.
     */
    private String persoas;
    private String alumnos;
    private String grupos;
    /**
     * The creator is a Long wrapper. It stays null if never set.
     */
    private Long usuarioCreacion;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPersoas() {
        return persoas;
    }

    public void setPersoas(String persoas) {
        this.persoas = persoas;
    }

    public String getAlumnos() {
        return alumnos;
    }

    public void setAlumnos(String alumnos) {
        this.alumnos = alumnos;
    }

    public String getGrupos() {
        return grupos;
    }

    public void setGrupos(String grupos) {
        this.grupos = grupos;
    }

    public Long getUsuarioCreacion() {
        return usuarioCreacion;
    }

    public void setUsuarioCreacion(Long usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }
}
