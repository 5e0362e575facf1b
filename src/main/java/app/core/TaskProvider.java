/*
 * Exposes one method, getTask, that supplies a PendingTask to whoever calls it.
 */
package app.core;

public interface TaskProvider {
    PendingTask getTask();
}
