package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

val primaryInstance = PrimaryInstance()
val secondaryInstance = SecondaryInstance()

fun isSameValue(value: Int, other: Int): Boolean = value == other

fun cannotBeSavedMessage(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

/**
 * Remembers a value and saves it in the current saveable state registry, restoring it
 * from there when the registry holds a value for this call's position in the composition.
 */
@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T
): T {
    // The value is stored under the key of this call's position in the composition.
    val finalKey = currentCompositeKeyHash.toString(36)
    // The cast lets this saver be handed to SaveableHolder, which is typed with Any as the saved
    // form.
    @Suppress("UNCHECKED_CAST")
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // Restoring runs only when the holder is first created. With no registry or no saved
        // entry, init() supplies the value.
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        val finalValue = restored ?: init()
        SaveableHolder(saver, registry, finalKey, finalValue, inputs)
    }
    // When the inputs differ from the ones the holder last stored, init() builds a fresh value
    // instead of reusing the held one.
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
    // SideEffect runs only after the composition is applied, so the holder records values from
    // committed compositions only.
    SideEffect {
        holder.update(saver, registry, finalKey, value, inputs)
    }
    return value
}
