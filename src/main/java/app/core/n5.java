package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** windowInsetsPadding's composed factory (R8's group; the kind tells them apart): pads by the given insets. */
public final class n5 implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object insets;

    public n5(int kind, Object insets) {
        this.kind = kind;
        this.insets = insets;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion, (WindowInsets) RealValue.of(insets));
    }
}
