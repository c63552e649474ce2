/*
 * Pairs a class group with its student list and an integer mode that starts at 0.
 */
package gal.xunta.profesorado.activity.model;

import java.util.List;

public class FilterGroup {
    private ClassGroup group;
    private List<Student> students;
    private int currentMode = 0;

    /**
     * Leaves group and students null until the setters are called.
     */
    public FilterGroup() {
    }

    public FilterGroup(ClassGroup group, List<Student> students) {
        this.group = group;
        // Keeps the caller's list itself, so later changes to that list show through getStudents.
        this.students = students;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
    }

    public ClassGroup getGroup() {
        return group;
    }

    public void setGroup(ClassGroup group) {
        this.group = group;
    }

    public List<Student> getStudents() {
        return students;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }
}
