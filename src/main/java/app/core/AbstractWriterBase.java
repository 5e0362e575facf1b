/*
 * Abstract subclass of WriterBase that declares no members, adding no behavior of its own.
 */
package app.core;

public abstract class AbstractWriterBase extends WriterBase {
}
