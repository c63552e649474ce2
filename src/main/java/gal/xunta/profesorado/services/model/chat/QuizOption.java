package gal.xunta.profesorado.services.model.chat;

/**
 * One answer of a quiz. The id is a string and is compared with equals.
 */
public class QuizOption {

    private String idOption;
    private String optionText;

    public String getIdOption() {
        return idOption;
    }

    public String getOptionText() {
        return optionText;
    }
}
