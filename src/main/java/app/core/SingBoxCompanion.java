package app.core;

/** SingBoxManager's companion object; it holds nothing of its own. */
public final class SingBoxCompanion {
}
