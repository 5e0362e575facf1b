package app.core;

/** The task type TaskProvider hands out; which library's it is is not known, and no member of it is used. */
public interface PendingTask {
}
