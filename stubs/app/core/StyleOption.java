package app.core;

/** The option DefaultStyles holds as its default; which library's it is is not known: only STANDARD is named. */
public enum StyleOption {
    STANDARD
}
