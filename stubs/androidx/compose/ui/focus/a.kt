package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import app.core.FocusTarget
import app.core.ModifierChain

/** R8's short name for Compose's focusRequester modifier (FocusRequesterModifierKt); hands on to it. */
object a {
    @JvmStatic fun a(m: Modifier, target: FocusTarget) = ModifierChain.of(ModifierChain.real(m).focusRequester(target.value as FocusRequester))
}
