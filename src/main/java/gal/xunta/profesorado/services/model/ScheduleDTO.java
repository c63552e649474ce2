/*
 * Pairs an Integer day with a list of ScheduleDateDTO entries. Both are returned as stored, so
 * either may be null.
 */
package gal.xunta.profesorado.services.model;

import java.util.List;

public class ScheduleDTO {
    private Integer day;
    private List<ScheduleDateDTO> info;


    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public List<ScheduleDateDTO> getInfo() {
        return info;
    }

    public void setInfo(List<ScheduleDateDTO> info) {
        this.info = info;
    }
}
