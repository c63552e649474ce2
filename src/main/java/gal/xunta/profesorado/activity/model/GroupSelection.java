package gal.xunta.profesorado.activity.model;

import gal.xunta.profesorado.services.model.chat.Responsible;
import gal.xunta.profesorado.services.model.chat.TeacherGroup;

import java.util.List;

/**
 * A teacher group picked in the new-message wizard, with the responsibles chosen for it.
 * equals is left as identity; the adapters add and remove the same instances.
 */
public class GroupSelection {

    private TeacherGroup course;
    /**
     * Stored as given, not copied, so later changes to the caller's list show through.
     */
    private List<Responsible> responsibles;

    public TeacherGroup getCourse() {
        return course;
    }

    public void setCourse(TeacherGroup course) {
        this.course = course;
    }

    public List<Responsible> getResponsibles() {
        return responsibles;
    }

    public void setResponsibles(List<Responsible> responsibles) {
        this.responsibles = responsibles;
    }
}
