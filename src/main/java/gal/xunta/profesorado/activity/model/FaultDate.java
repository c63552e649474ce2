package gal.xunta.profesorado.activity.model;

import java.util.List;

/**
 * The faults of one day, under a "day month" label such as "12 outubro".
 */
public class FaultDate {

    /**
     * "day month" label; FaultDayAdapter splits it on the space
     */
    private String date;

    /**
     * The faults of that day
     */
    private List<Fault> faults;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Fault> getFaults() {
        return faults;
    }

    public void setFaults(List<Fault> faults) {
        this.faults = faults;
    }
}
