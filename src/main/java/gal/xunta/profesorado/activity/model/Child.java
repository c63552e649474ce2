package gal.xunta.profesorado.activity.model;

/**
 * Element of the legacy UserInfo children list; no members are used.
 */
public class Child {
}
