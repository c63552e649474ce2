/*
 * Describes one chat entry in a listing. It holds flags, identifiers, a title, a String date, its
 * users, the last message, an unread count and two icon objects. Instances arrive inside
 * ChatGroupList.records, wrapped by ChatGroupListWrapper.result. Gson maps fields by name, except
 * iconsel, which uses an explicit key.
 */
package gal.xunta.profesorado.services.model.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatGroup {

    /**
     * The flags are Boolean wrappers and can be null when absent. Unboxing one, for example in if
     * (group.getActive()), then throws NullPointerException.
     */
    private Boolean active;
    /**
     * The accessors for this field are named getAccepted/setAccepted. Gson serializes fields
     * rather than accessors, so the JSON key stays "isAccepted".
     */
    private Boolean isAccepted;
    private Long codChat;
    private Long codReceiver;
    private Long codReceiverGroup;
    /**
     * The date is kept as an unparsed String. Any parsing or ordering is left to the caller.
     */
    private String date;
    private String title;
    private Integer type;
    private List<ChatUser> listUsers;
    private ChatMessage lastMessage;
    private Boolean canAnswer;
    /**
     * The underscore name doubles as the JSON key under Gson's default naming. Its accessors
     * therefore carry the same underscore.
     */
    private Integer total_unread;
    private AbalarIcon icon;

    /**
     * The key "icon-sel" contains a hyphen and cannot be a Java field name, so the annotation maps
     * it onto iconsel.
     */
    @SerializedName("icon-sel")
    private IconSel iconsel;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public List<ChatUser> getListUsers() {
        return listUsers;
    }

    public void setListUsers(List<ChatUser> listUsers) {
        this.listUsers = listUsers;
    }

    public Boolean getAccepted() {
        return isAccepted;
    }

    public void setAccepted(Boolean accepted) {
        isAccepted = accepted;
    }

    public Long getCodReceiverGroup() {
        return codReceiverGroup;
    }

    public void setCodReceiverGroup(Long codReceiverGroup) {
        this.codReceiverGroup = codReceiverGroup;
    }

    public Long getCodChat() {
        return codChat;
    }

    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }

    public Long getCodReceiver() {
        return codReceiver;
    }

    public void setCodReceiver(Long codReceiver) {
        this.codReceiver = codReceiver;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(Boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public Integer getTotal_unread() {
        return total_unread;
    }

    public void setTotal_unread(Integer total_unread) {
        this.total_unread = total_unread;
    }

    public AbalarIcon getIcon() {
        return icon;
    }

    public void setIcon(AbalarIcon icon) {
        this.icon = icon;
    }

    public IconSel getIconsel() {
        return iconsel;
    }

    public void setIconsel(IconSel iconsel) {
        this.iconsel = iconsel;
    }
}
