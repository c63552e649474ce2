package gal.xunta.profesorado.activity.model;

/**
 * Time window (epoch ms) of the current class, stored as JSON by PreferenceUtils.
 */
public class CurrentClassDuration {

    private Long startTime;
    private Long finishTime;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }
}
