package app.core;

/** The event EventHandler handles; which library's it is is not known, and no member of it is used. */
public interface Event {
}
