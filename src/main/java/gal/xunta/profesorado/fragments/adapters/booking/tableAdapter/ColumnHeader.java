package gal.xunta.profesorado.fragments.adapters.booking.tableAdapter;

/**
 * Column-header model: the start time of one slot ("H:mm") and the slot length in minutes.
 */
public class ColumnHeader {

    private String time;
    private int duration;

    public ColumnHeader(String time, int duration){
        this.time = time;
        this.duration = duration;
    }

    public String getTime() { return time; }

    public int getDuration() { return duration; }

}
