/*
 * Wraps a list of TeacherGroup entries. The setter keeps the caller's list reference, so later
 * changes to that list show through the getter, and null stays null.
 */
package gal.xunta.profesorado.services.model.chat;

import java.util.List;

public class TeacherGroupListResponse {

    private List<TeacherGroup> teacherGroupList;


    public List<TeacherGroup> getTeacherGroupList() {
        return teacherGroupList;
    }


    public void setTeacherGroupList(List<TeacherGroup> teacherGroupList) {
        this.teacherGroupList = teacherGroupList;
    }

}
