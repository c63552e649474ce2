package gal.xunta.profesorado.activity.model;

import gal.xunta.profesorado.services.model.MentorSession;

import java.util.List;

/**
 * The tutoring sessions of one day, under a "day month" label such as "12 outubro".
 */
public class TutorSessionDate {

    /**
     * "day month" label; ConfirmedTDayAdapter splits it on the space
     */
    private String date;

    /**
     * The sessions of that day
     */
    private List<MentorSession> sessions;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MentorSession> getSessions() {
        return sessions;
    }

    public void setSessions(List<MentorSession> sessions) {
        this.sessions = sessions;
    }
}
