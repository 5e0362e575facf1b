package app.core;

/** Compose's Spacer under another name of the files (see Spacers). */
public final class SpacerComposables extends Spacers {
}
