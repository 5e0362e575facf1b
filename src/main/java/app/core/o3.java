package app.core;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** A composed modifier's factory (R8's group; the files use it as navigationBarsPadding's): pads by the navigation bars. */
public final class o3 implements Function3<Object, Object, Object, Object> {
    public final int first;
    public final int second;

    public o3(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion);
    }
}
