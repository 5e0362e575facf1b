package app.core;

/** A library interface that KeyedAction joins with a one-argument function; which library's it is is not known, and no member of it is used. */
public interface CallableBase {
}
