package app.core;

import androidx.activity.compose.ActivityResultLauncherHolder;

/** activity-compose's ActivityResultLauncherHolder under R8's name: it holds the real one. */
public final class O0 extends LibraryValue {
    public O0() {
        super(new ActivityResultLauncherHolder<Object>());
    }

    ActivityResultLauncherHolder<Object> holder() {
        return (ActivityResultLauncherHolder<Object>) value;
    }
}
