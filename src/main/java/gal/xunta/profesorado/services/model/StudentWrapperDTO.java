/*
 * Wraps a list of StudentDTO under records, and the field is public, so it can be read or replaced
 * without the accessors.
 */
package gal.xunta.profesorado.services.model;

import java.util.List;

public class StudentWrapperDTO {
    public List<StudentDTO> records;

    public List<StudentDTO> getRecords() {
        return records;
    }

    public void setRecords(List<StudentDTO> records) {
        this.records = records;
    }
}
