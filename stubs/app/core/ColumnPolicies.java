package app.core;

/** Compose's column measure policy under another name of the files (see Layouts). */
public final class ColumnPolicies extends Layouts {
}
