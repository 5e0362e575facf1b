package app.core;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** activity-compose's rememberLauncherForActivityResult under R8's name: d makes the launcher's registry key. */
public final class S0 {
    public static final Function0<String> d = () -> UUID.randomUUID().toString();
}
