package app.core;

import androidx.compose.ui.window.DialogProperties;

/**
 * Compose's DialogProperties under R8's name, made with the defaults mask of its
 * (dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth) form: a bit left clear is
 * false, so 3 is a dialog as wide as the screen.
 */
public final class io_2 extends LibraryValue {
    public io_2(int defaults) {
        super(new DialogProperties((defaults & 1) != 0, (defaults & 2) != 0, (defaults & 4) != 0));
    }
}
