package app.core;

/** Compose's materializeModifier under another name of the files (see Materializer). */
public final class ModifierMaterializer extends Materializer {
}
