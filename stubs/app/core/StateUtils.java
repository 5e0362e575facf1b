package app.core;

import kotlinx.coroutines.flow.StateFlow;

/** Compose's state functions under another name of the files (see States). */
public final class StateUtils {
    public static androidx.compose.runtime.MutableState mutableStateOf(Object value, Object policy) {
        return States.mutable(value, policy);
    }

    public static ValueProvider collectAsState(StateFlow flow, Composer composer) {
        return new StateValue(States.collect(flow, composer));
    }
}
