package gal.xunta.profesorado.services.model.chat;

/**
 * The "icon-sel" object of a chat group. Like AbalarIcon, nothing in the app reads its contents,
 * so no key is mapped.
 */
public class IconSel {
}
