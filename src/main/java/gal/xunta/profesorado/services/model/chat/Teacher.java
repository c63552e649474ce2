package gal.xunta.profesorado.services.model.chat;

/**
 * A teacher who can receive a new chat, shown with the subject they teach.
 */
public class Teacher {

    private String name;
    private String subject;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }
}
