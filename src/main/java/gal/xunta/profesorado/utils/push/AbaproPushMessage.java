package gal.xunta.profesorado.utils.push;

/**
 * Push notification payload. type selects the screen to open (see PushActivity constants).
 */
public class AbaproPushMessage {

    private Integer type;

    public Integer getType() {
        return type;
    }
}
