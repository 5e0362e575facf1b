package app.core;

/** The interface the bundled SourceWrapper implements; which library's it is is not known, and no member of it is used. */
public interface Source {
}
