package app.core;

/** The defaults object Defaults3 holds; which library's it is is not known, and no member of it is used. */
public final class DefaultsImpl {
}
