package app.core;

/** An int state as the account steps read it (a counter kept by the screen). */
public interface IntHolder {
}
