package app.core;

/** The context EventHandler gets with an event; which library's it is is not known, and no member of it is used. */
public interface EventContext {
}
