package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope

// Compose's, Material's and Kotlin's names under the ones SettingsSheet gives them (GUIDE
// decision 10); each hands on to the real one.

/** Compose's ColumnScope (a bottom sheet's content scope) under the files' name. */
class ColumnContentScope(scope: ColumnScope) : ColumnScope by scope

/** kotlin.jvm.functions.Function3, a composable lambda with its receiver scope, under the files' name. */
interface Lambda3 : Function3<Any?, Any?, Any?, Any?>

/** kotlin.Unit under the files' name. */
class NoResult private constructor() {
    companion object {
        @JvmField val INSTANCE: Unit = Unit
    }
}

/** kotlin.Pair under the files' name; SheetHelpers.pair is its `to`. */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)

/** Compose's Modifier.Companion under another name of the files (see ModifierCompanion). */
class EmptyModifier private constructor() : ModifierCompanion() {
    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}

/** Composer.Empty under another name of the files (see ComposerCompanion). */
object Slots {
    @JvmField val EMPTY: Any? = ComposerCompanion.EMPTY
}

object Clipping {
    @JvmStatic fun clip(modifier: Modifier, shape: Any?) = ClipHelper.clip(modifier, shape)
}

/** RowScope.weight(1f) (see RowModifiers). */
object WeightModifiers {
    @JvmStatic fun fill() = RowModifiers.weighted()
}

/** Compose's window insets padding: the navigation bars' insets of the composition. */
object InsetsModifiers {
    @JvmStatic fun applyInsets(modifier: Modifier, insets: Any?) =
        ModifierChain.of(ModifierChain.real(modifier).windowInsetsPadding(RealValue.of(insets) as WindowInsets))

    @JvmStatic fun currentInsets(composer: Composer): WindowInsets = composer.read { WindowInsets.navigationBars }
}

/** Material3's LocalTypography under another name of the files (see TypeScaleLocal). */
object TypeScaleLocals {
    @JvmField val LOCAL: LocalKey = TypeScaleLocal.KEY
}

/** Compose's Color.Transparent as a packed colour. */
object ColorConstants {
    @JvmStatic fun transparent() = Color.Transparent.value.toLong()
}

object TextChecks {
    @JvmStatic fun isBlank(text: CharSequence) = Texts.isBlank(text)
}

object ListBuilders {
    @JvmStatic fun listOf(elements: Array<Any?>): List<Any?> = ArrayUtils.listOf(elements) as List<Any?>
}

/** A string template's outline: the prefix and the number. */
object TextJoin {
    @JvmStatic fun prefixed(value: Int, prefix: String) = prefix + value
}

/** Compose's ClipboardManager (LocalClipboardManager's value) under the files' name. */
class ClipboardAccess(private val manager: ClipboardManager) : LibraryValue(manager) {
    fun setText(text: String) = manager.setText(AnnotatedString(text))
}

object UiLocals {
    @JvmField val CLIPBOARD = LocalKey(LocalClipboardManager) { ClipboardAccess(it as ClipboardManager) }
    @JvmField val DENSITY = LocalKey(androidx.compose.ui.platform.LocalDensity) { DensityInfo(it as androidx.compose.ui.unit.Density) }
    @JvmField val LAYOUT_DIRECTION = LocalKey(androidx.compose.ui.platform.LocalLayoutDirection) { LayoutDir(it as androidx.compose.ui.unit.LayoutDirection) }
    // AuthScreenKt's names for the focus manager and the keyboard (see LifecycleRef).
    @JvmField val SAVED_STATE_OWNER = LocalKey(androidx.compose.ui.platform.LocalSoftwareKeyboardController) {
        SavedStateRef(it as androidx.compose.ui.platform.SoftwareKeyboardController?)
    }
    private val FOCUS = LocalKey(androidx.compose.ui.platform.LocalFocusManager) { LifecycleRef(it as androidx.compose.ui.focus.FocusManager) }

    @JvmStatic fun lifecycleOwner() = FOCUS
}

/** The coroutine scope a composition remembers (rememberCoroutineScope) under the files' names. */
class VpnController(scope: CoroutineScope) : Scope2, CoroutineScope2, CoroutineScope by scope

object SheetHelpers {
    @JvmStatic fun pair(first: Any?, second: Any?) = ValuePair(first, second)

    @JvmStatic fun closeIcon() = Icon(Icons.Filled.Close)
}

// Material's icons (material-icons-core) under the names SettingsSheet gives them.
private fun icon(vector: ImageVector) = Icon(vector)

object BackIcon { @JvmStatic fun get() = icon(Icons.AutoMirrored.Filled.ArrowBack) }
object ChevronIcon { @JvmStatic fun get() = icon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
object TrailingIcon { @JvmStatic fun get() = icon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
object PaymentIcon { @JvmStatic fun get() = icon(Icons.Filled.ShoppingCart) }
object AccountIcon { @JvmStatic fun get() = icon(Icons.Filled.AccountCircle) }
object VpnSettingsIcon { @JvmStatic fun get() = icon(Icons.Filled.Settings) }
object HelpIcon { @JvmStatic fun get() = icon(Icons.Filled.Info) }
object AutoConnectIcon { @JvmStatic fun get() = icon(Icons.Filled.PlayArrow) }
object AutoStartIcon { @JvmStatic fun get() = icon(Icons.Filled.Notifications) }
object ServerUpdateIcon { @JvmStatic fun get() = icon(Icons.Filled.Refresh) }
object ExceptionsIcon { @JvmStatic fun get() = icon(Icons.AutoMirrored.Filled.List) }
object TvLinkIcon { @JvmStatic fun get() = icon(Icons.Filled.Share) }
object SwitchAccountIcon { @JvmStatic fun get() = icon(Icons.Filled.Person) }
object RefreshIcon { @JvmStatic fun get() = icon(Icons.Filled.Refresh) }
object PromoIcon { @JvmStatic fun get() = icon(Icons.Filled.Star) }
object InviteIcon { @JvmStatic fun get() = icon(Icons.Filled.AddCircle) }
object BatteryIcon { @JvmStatic fun get() = icon(Icons.Filled.Build) }
object LogoutIcon { @JvmStatic fun get() = icon(Icons.AutoMirrored.Filled.ExitToApp) }
object PrivacyIcon { @JvmStatic fun get() = icon(Icons.Filled.Lock) }
object TermsIcon { @JvmStatic fun get() = icon(Icons.Filled.Edit) }
object ReportIcon { @JvmStatic fun get() = icon(Icons.Filled.Warning) }
object SupportIcon { @JvmStatic fun get() = icon(Icons.Filled.Email) }
object NewsIcon { @JvmStatic fun get() = icon(Icons.AutoMirrored.Filled.Send) }
