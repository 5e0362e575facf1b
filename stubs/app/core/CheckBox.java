package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.ui.Modifier;

/** Material3's Checkbox under the files' name. */
public final class CheckBox {
    public static void render(boolean checked, Object onChecked, Modifier modifier, boolean enabled, CheckColors colors, Object interaction,
                              Composer composer, int changed, int defaults) {
        // Unlike Material3's Checkbox, which takes its defaults mask as given, this stub clears
        // bit 16 (the colors default) whenever colors are passed.
        CheckboxKt.Checkbox(checked, Lambdas.function1(onChecked), ModifierChain.real(modifier == null ? ModifierCompanion.INSTANCE : modifier), enabled,
                colors == null ? null : (CheckboxColors) colors.real(), (MutableInteractionSource) RealValue.of(interaction), composer.real, changed,
                colors == null ? defaults : defaults & ~16);
    }
}
