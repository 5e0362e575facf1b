package app.core;

/** The app's spacing tokens, in dp. */
public final class Dimens {
    public static final float defaultGap = 16;
}
