/*
 * Holds one shared coroutine marker Symbol, created once at class load.
 */
package app.core;

import kotlinx.coroutines.internal.Symbol;

public abstract class ResumeTokenHolder {
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
}
