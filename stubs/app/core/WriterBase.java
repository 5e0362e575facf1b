package app.core;

/** The base of the bundled AbstractWriterBase; which library's class it is is not known, and no member of it is used. */
public abstract class WriterBase {
}
