package app.core;

public abstract class ResumeTokenHolder {
    /**
     * A single shared marker instance, created when the class initialises.
     */
    public static final Symbol RESUME_TOKEN = new Symbol(16, "RESUME_TOKEN");
}
