package app.core;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function2;

/** R8's outlines of a layout node's key hash and of a remembered interaction source. */
public final class ComposeNodeSupport {
    public static void applyCompositeKeyHash(int hash, Composer composer, int key, Function2 setter) {
        ComposeUtils.applyKeyHash(hash, composer, key, setter);
    }

    /** remember { MutableInteractionSource() }, at the group's remembered slot. */
    public static MutableInteractionSource newInteractionSource(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
