/*
 * Exposes one shared DefaultsImpl instance, created when the interface is first initialized.
 */
package app.core;

public interface Defaults3 {
    DefaultsImpl DEFAULT = new DefaultsImpl();
}
