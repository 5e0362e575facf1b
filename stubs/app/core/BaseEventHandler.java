package app.core;

/** The interface EventHandler extends; which library's it is is not known, and no member of it is used. */
public interface BaseEventHandler {
}
