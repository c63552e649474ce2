package gal.xunta.profesorado.services.model.chat;

import java.util.List;

/**
 * A quiz attached to a message. options is null when the key is missing.
 */
public class Quiz {

    private List<QuizOption> options;

    public List<QuizOption> getOptions() {
        return options;
    }
}
