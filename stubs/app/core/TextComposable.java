package app.core;

/** Material3's Text under another name of the files (see TextRenderer, TextComposables). */
public final class TextComposable extends TextComposables {
}
