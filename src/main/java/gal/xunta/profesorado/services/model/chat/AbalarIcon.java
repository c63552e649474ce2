package gal.xunta.profesorado.services.model.chat;

/**
 * The "icon" object of a chat group. Nothing in the app reads its contents, so no key is mapped;
 * Gson skips them all and the group still carries a non-null icon when the key is present.
 */
public class AbalarIcon {
}
