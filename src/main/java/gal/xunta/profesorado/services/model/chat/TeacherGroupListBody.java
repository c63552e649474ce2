package gal.xunta.profesorado.services.model.chat;

/**
 * Body of list-group-msg: the groups a teacher can write to.
 */
public class TeacherGroupListBody {

    private Long codProfesor;
    private String language;

    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
