package app.core;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Compose foundation's LazyColumn (LazyDslKt) under R8's name: its parameters in order, composer and flags. */
public final class Is0 {
    public static void a(Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object verticalArrangement,
                         Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Function1 content,
                         Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(ModifierChain.real(modifier), (LazyListState) RealValue.of(state), (PaddingValues) RealValue.of(contentPadding),
                reverseLayout, (Arrangement.Vertical) RealValue.of(verticalArrangement), (Alignment.Horizontal) RealValue.of(horizontalAlignment),
                (FlingBehavior) RealValue.of(flingBehavior), userScrollEnabled, content, composer.real, changed, defaults);
    }
}
