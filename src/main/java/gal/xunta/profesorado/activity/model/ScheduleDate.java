package gal.xunta.profesorado.activity.model;

/**
 * One timetable slot as shown by DayAdapter, built by ScheduleDateDTO.fromDTO. A day's list
 * travels to DayFragment as Gson JSON, so the field names are its keys there.
 */
public class ScheduleDate {

    /**
     * "start - end" label, e.g. "09:00 - 09:50"
     */
    private String hours;

    /**
     * Class group
     */
    private String classGroup;

    /**
     * Class code
     */
    private Integer codClass;

    /**
     * Subject name
     */
    private String subjectName;

    /**
     * Class name (the DTO's course)
     */
    private String className;

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setClassGroup(String classGroup) {
        this.classGroup = classGroup;
    }

    public void setCodClass(Integer codClass) {
        this.codClass = codClass;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
