/*
 * Handles a Compose keyboard action by submitting the current text and checkbox value, then
 * clearing both states. Nothing happens while enabled is false.
 */
package app.core;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionHandler implements ObjectFunction {
    public final boolean enabled;
    public final MutableState checked;
    public final SuspendFunction2 onSubmit;
    public final MutableState text;

    public KeyboardActionHandler(boolean z, SuspendFunction2 suspendFunction2, MutableState mutableState, MutableState mutableState2) {
        this.enabled = z;
        this.onSubmit = suspendFunction2;
        this.text = mutableState;
        this.checked = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
        if (this.enabled) {
            // Both values are read before the states are reset; reading them afterwards would pass
            // an empty string and false to onSubmit.
            String str = (String) this.text.getValue();
            Boolean value = (Boolean) this.checked.getValue();
            // Unboxing throws if the checked state holds null.
            value.booleanValue();
            this.onSubmit.invoke(str, value);
            this.text.setValue("");
            this.checked.setValue(Boolean.FALSE);
        }
        return Unit2.INSTANCE;
    }
}
