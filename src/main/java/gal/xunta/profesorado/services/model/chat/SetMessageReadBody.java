/*
 * Wraps a language string and one nested SetMessageReadBodyContent, both starting null.
 */
package gal.xunta.profesorado.services.model.chat;

public class SetMessageReadBody {

    private String                   language;
    /**
     * The accessors getSetMessageRead and setSetMessageRead read and write this field, so bean
     * tools that go by getters and setters see the property as setMessageRead.
     */
    private SetMessageReadBodyContent setMessagePrivateGroupsRead;


    public String getLanguage() {
        return language;
    }


    public void setLanguage(String language) {
        this.language = language;
    }


    public SetMessageReadBodyContent getSetMessageRead() {
        return setMessagePrivateGroupsRead;
    }


    public void setSetMessageRead(SetMessageReadBodyContent setMessageRead) {
        this.setMessagePrivateGroupsRead = setMessageRead;
    }

}
