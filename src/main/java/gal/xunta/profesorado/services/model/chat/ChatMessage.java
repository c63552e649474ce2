package gal.xunta.profesorado.services.model.chat;

import java.util.List;

/**
 * One message of a chat, as read from list-messages (a group's lastMessage) and
 * list-messages-chat (records). All fields are boxed, so a key missing from the JSON reads back as
 * null. A row whose user is -1 is the adapter's load-more placeholder, not a real message.
 * <p>
 * equals and hashCode are deliberately not overridden: ChatMessageAdapter keys its retry map on
 * the message instances themselves.
 */
public class ChatMessage {

    private Long idMessage;
    /**
     * Code of the person who wrote the message; compared with the logged-in codPersoa to choose
     * the sent or received side.
     */
    private Long user;
    private String userName;
    /**
     * Gson maps by field name, so the JSON key is "isTeacher".
     */
    private Boolean isTeacher;
    private String message;
    private String title;
    /**
     * Kept as the raw string from the JSON; the lists sort on it as text.
     */
    private String date;
    private Boolean read;
    private Boolean active;
    private Image image;
    private Quiz quiz;
    private String transmitter;
    private String student;
    private List<ChatCoursesName> listGroups;
    private Long codAlumno;
    private Long codGrupo;
    private String tipoApercibimentoDesc;

    public Long getIdMessage() {
        return idMessage;
    }

    public void setIdMessage(Long idMessage) {
        this.idMessage = idMessage;
    }

    public Long getUser() {
        return user;
    }

    public void setUser(Long user) {
        this.user = user;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * A missing "isTeacher" key counts as false.
     */
    public boolean isTeacher() {
        return Boolean.TRUE.equals(isTeacher);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }

    public String getTransmitter() {
        return transmitter;
    }

    public void setTransmitter(String transmitter) {
        this.transmitter = transmitter;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public List<ChatCoursesName> getListGroups() {
        return listGroups;
    }

    public void setListGroups(List<ChatCoursesName> listGroups) {
        this.listGroups = listGroups;
    }

    public Long getCodAlumno() {
        return codAlumno;
    }

    public Long getCodGrupo() {
        return codGrupo;
    }

    public String getTipoApercibimentoDesc() {
        return tipoApercibimentoDesc;
    }

    /**
     * An image attached to a message, read from {"image": {"url": "..."}}.
     */
    public static class Image {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
