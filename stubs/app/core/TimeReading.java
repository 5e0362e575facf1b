package app.core;

/** The interface the bundled NanoTimeHolder implements; which library's it is is not known, and no member of it is used. */
public interface TimeReading {
}
