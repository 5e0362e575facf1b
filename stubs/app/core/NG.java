package app.core;

import androidx.activity.compose.LocalActivityResultRegistryOwner;

/** activity-compose's LocalActivityResultRegistryOwner under R8's name: a is the local. */
public final class NG {
    public static final Ti a = new Ti(composer -> LocalActivityResultRegistryOwner.INSTANCE.getCurrent(composer, 0));
}
