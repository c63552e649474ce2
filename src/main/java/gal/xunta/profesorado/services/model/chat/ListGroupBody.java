/*
 * Request body that wraps ListGroupBodyContent. The content goes under the key "list-messages",
 * even though the class and field names speak of groups.
 */
package gal.xunta.profesorado.services.model.chat;

import com.google.gson.annotations.SerializedName;

public class ListGroupBody {

    private String language;

    /**
     * Only the annotation decides the JSON key, so renaming this field or its type does not change
     * it.
     */
    @SerializedName("list-messages")
    private ListGroupBodyContent listGroupBodyContent;


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public ListGroupBodyContent getListGroupBodyContent() {
        return listGroupBodyContent;
    }

    public void setListGroupBodyContent(ListGroupBodyContent listGroupBodyContent) {
        this.listGroupBodyContent = listGroupBodyContent;
    }
}
