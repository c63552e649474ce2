/*
 * Wraps a list of CourseDTO under records; the field is public, so the accessors are optional.
 */
package gal.xunta.profesorado.services.model;

import java.util.List;

public class CoursesWrapperDTO {

    public List<CourseDTO> getRecords() {
        return records;
    }

    public void setRecords(List<CourseDTO> records) {
        this.records = records;
    }

    public List<CourseDTO> records;
}
