/*
 * Carries one schedule entry as received in JSON and turns it into the ScheduleDate activity
 * model. Gson fills the fields, and three of them are read from keys that differ from their Java
 * names. The static fromDTO then copies the values across and merges the two time strings into one
 * field.
 */
package gal.xunta.profesorado.services.model;

import com.google.gson.annotations.SerializedName;

import gal.xunta.profesorado.activity.model.ScheduleDate;

public class ScheduleDateDTO {
    private Integer codClass;
    private Integer codSubject;
    private String subjectName;
    private String course;
    /**
     * The JSON key "class" is a Java keyword and cannot be a field name, so the annotation binds
     * it to classGroup.
     */
    @SerializedName("class")
    private String classGroup;
    /**
     * Hyphenated keys are not legal identifiers either, so start-time and end-time land in
     * startTime and endTime as plain strings that are never parsed here.
     */
    @SerializedName("start-time")
    private String startTime;
    @SerializedName("end-time")
    private String endTime;

    public Integer getCodClass() {
        return codClass;
    }

    public void setCodClass(Integer codClass) {
        this.codClass = codClass;
    }

    public Integer getCodSubject() {
        return codSubject;
    }

    public void setCodSubject(Integer codSubject) {
        this.codSubject = codSubject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getClassGroup() {
        return classGroup;
    }

    public void setClassGroup(String classGroup) {
        this.classGroup = classGroup;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Builds a new ScheduleDate from the given DTO, which must not be null, or the first getter
     * call throws a NullPointerException.
     */
    public static ScheduleDate fromDTO(ScheduleDateDTO scheduleDateDTO) {
        ScheduleDate scheduleDate = new ScheduleDate();
        // Concatenation joins the two strings as given: "08:30" and "09:20" give "08:30 - 09:20",
        // and an unset end time gives "08:30 - null".
        scheduleDate.setHours(scheduleDateDTO.getStartTime() + " - " + scheduleDateDTO.getEndTime());
        scheduleDate.setClassGroup(scheduleDateDTO.getClassGroup());
        scheduleDate.setCodClass(scheduleDateDTO.getCodClass());
        scheduleDate.setSubjectName(scheduleDateDTO.getSubjectName());
        // course is stored as the class name on the target model.
        scheduleDate.setClassName(scheduleDateDTO.getCourse());
        scheduleDate.setCodClass(scheduleDateDTO.getCodClass());
        return scheduleDate;
    }
}
