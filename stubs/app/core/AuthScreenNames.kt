package app.core

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import java.util.UUID
import java.util.WeakHashMap

// Compose's names as AuthScreenKt and the account steps give them (GUIDE decision 10): holders of
// the real values (LibraryValue) and facades that hand on to the real API.

/** A Compose state as VerifyCodeCoroutine takes it (StateHolder, read and written as Any?). */
typealias ValueHolder = StateHolder<Any?>

/** A size in sp from TextUnits' packed form. */
private fun unit(packed: Long) = Float.fromBits(packed.toInt()).sp

/**
 * A TextStyle under AuthScreenKt's name. The second form is the code field's: the size, weight,
 * family, letter spacing and alignment given, the colour and line height left to their defaults.
 */
open class TypeStyle(style: TextStyle) : TextStyleSpec(style) {
    constructor(@Suppress("UNUSED_PARAMETER") color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, textAlign: Int,
                @Suppress("UNUSED_PARAMETER") lineHeight: Long, @Suppress("UNUSED_PARAMETER") mask: Int) : this(
        TextStyle(fontSize = unit(fontSize), fontWeight = RealValue.of(fontWeight) as FontWeight?, fontFamily = RealValue.of(fontFamily) as FontFamily?,
            letterSpacing = unit(letterSpacing), textAlign = listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify)[textAlign - 1]),
    )
}

/** A rounded corner shape (Shapes.rounded). */
class RoundedShape(shape: androidx.compose.ui.graphics.Shape) : CornerShape(shape)

class FontFamilyRef(family: FontFamily) : LibraryValue(family)

object FontFamilies {
    @JvmField val CODE = FontFamilyRef(FontFamily.Monospace)
}

object FontWeightHelper {
    @JvmStatic fun bold() = FontWeights.bold

    @JvmStatic fun semiBold() = FontWeights.semiBold
}

class TextDecorations(decoration: TextDecoration) : LibraryValue(decoration) {
    companion object {
        @JvmField val UNDERLINE = TextDecorations(TextDecoration.Underline)
    }
}

/** SpanStyle with its defaults' mask: of these, the colour, weight and decoration are given. */
class TextSpanStyle(
    color: Long, @Suppress("UNUSED_PARAMETER") fontSize: Long, fontWeight: Any?, @Suppress("UNUSED_PARAMETER") fontStyle: Any?,
    @Suppress("UNUSED_PARAMETER") fontSynthesis: Any?, @Suppress("UNUSED_PARAMETER") fontFamily: Any?, @Suppress("UNUSED_PARAMETER") featureSettings: Any?,
    @Suppress("UNUSED_PARAMETER") letterSpacing: Long, @Suppress("UNUSED_PARAMETER") baselineShift: Any?, @Suppress("UNUSED_PARAMETER") transform: Any?,
    @Suppress("UNUSED_PARAMETER") locales: Any?, @Suppress("UNUSED_PARAMETER") background: Long, decoration: Any?, @Suppress("UNUSED_PARAMETER") shadow: Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) : LibraryValue(SpanStyle(color = Color(color.toULong()), fontWeight = RealValue.of(fontWeight) as FontWeight?, textDecoration = RealValue.of(decoration) as TextDecoration?))

/** AnnotatedString.Builder's style range, whose end is set when it is popped ([mask] bit 2: no end yet). */
class StyleRange(@JvmField val style: TextSpanStyle, @JvmField val start: Int, end: Int, mask: Int) {
    @JvmField var end = if (mask and 4 != 0) Int.MIN_VALUE else end
}

class AnnotatedText(text: AnnotatedString) : LibraryValue(text)

/** AnnotatedString.Builder as the files fill it: the text, the open styles and the span styles. */
class AnnotatedTextBuilder {
    @JvmField val text = StringBuilder()
    @JvmField val styleStack = ArrayList<Any?>()
    @JvmField val spanStyles = ArrayList<Any?>()

    fun toAnnotatedText() = AnnotatedText(AnnotatedString(text.toString(), spanStyles.map {
        val range = it as StyleRange
        AnnotatedString.Range(range.style.value as SpanStyle, range.start, if (range.end == Int.MIN_VALUE) text.length else range.end)
    }))
}

/** An icon's vector under AuthScreenKt's name (see Icon). */
class IconImage(vector: androidx.compose.ui.graphics.vector.ImageVector) : Icon(vector)

object BackIcons {
    @JvmStatic fun arrowBack() = IconImage(Icons.AutoMirrored.Filled.ArrowBack)
}

object InfoIcons {
    @JvmStatic fun info() = IconImage(Icons.Filled.Info)
}

/** Material3's Icon under AuthScreenKt's name (see FlagComposables.icon). */
object IconView {
    @JvmStatic fun icon(icon: Icon, label: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        FlagComposables.icon(icon, label, modifier, tint, composer, changed, defaults)
}

/** Material3's CheckboxColors under the files' name: its twelve colours. */
class CheckColors(
    @JvmField val checkedMark: Long, @JvmField val uncheckedMark: Long, @JvmField val checkedBox: Long, @JvmField val uncheckedBox: Long,
    @JvmField val disabledCheckedBox: Long, @JvmField val disabledUncheckedBox: Long, @JvmField val disabledIndeterminateBox: Long,
    @JvmField val checkedBorder: Long, @JvmField val uncheckedBorder: Long, @JvmField val disabledBorder: Long,
    @JvmField val disabledUncheckedBorder: Long, @JvmField val disabledIndeterminateBorder: Long,
) : RealValue {
    override fun real() = listOf(checkedMark, uncheckedMark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox,
        checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder).map { Color(it.toULong()) }.let {
        CheckboxColors(it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7], it[8], it[9], it[10], it[11])
    }
}

/** The checkbox's default colours in the app's palette. */
object CheckColorsFactory {
    @JvmStatic fun fromPalette(@Suppress("UNUSED_PARAMETER") palette: Palette): CheckColors {
        val clear = Color.Transparent.value.toLong()
        val muted = ColorOps.withAlpha(Palette.textSecondary(), 0.38f)
        return CheckColors(Palette.onAccent(), clear, Palette.accent(), clear, muted, clear, muted, Palette.accent(), Palette.textSecondary(), muted, muted, muted)
    }
}

/** OutlinedTextFieldDefaults under AuthScreenKt's name (see FieldDefaults). */
class FieldColorDefaults private constructor() {
    companion object {
        @JvmField val INSTANCE = FieldColorDefaults()

        @JvmStatic fun colors(focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, focusedBorder: Long,
                              unfocusedBorder: Long, composer: Composer, mask: Int) =
            FieldDefaults.colors(focusedText, unfocusedText, focusedContainer, unfocusedContainer, focusedBorder, unfocusedBorder, composer, mask)
    }
}

object BorderColors {
    @JvmStatic fun outline() = ThemeColors.borderColor()
}

private fun action(callback: Any?): (KeyboardActionScope.() -> Unit)? {
    if (callback == null) return null
    return { Lambdas.function1(callback).invoke(this) }
}

/** KeyboardActions: what Done and Next do. */
class KeyboardActionsConfig(onDone: Any?, onGo: Any?, onNext: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) :
    LibraryValue(KeyboardActions(onDone = action(onDone), onGo = action(onGo), onNext = action(onNext)))

/** A FocusRequester under the files' name. */
class FocusTarget : LibraryValue(FocusRequester()) {
    fun requestFocus() = (value as FocusRequester).requestFocus()
}

open class VisualTransform(transformation: VisualTransformation) : LibraryValue(transformation)

/** The password field's mask (PasswordVisualTransformation). */
class PasswordMask : VisualTransform(PasswordVisualTransformation())

/** The window insets a screen keeps clear of: the system bars, the cut-out and the keyboard. */
class InsetsAccess(@JvmField val insets: WindowInsets) {
    companion object {
        @JvmStatic fun current(composer: Composer) = InsetsAccess(composer.read { WindowInsets.safeDrawing })
    }
}

object InsetsHolder {
    @JvmField val CACHE = WeakHashMap<View, Any>()
}

object InsetsPadding {
    @JvmStatic fun apply(modifier: Modifier, insets: WindowInsets) = ModifierChain.of(ModifierChain.real(modifier).windowInsetsPadding(insets))
}

/** The insets padded for are used up: windowInsetsPadding already consumes them for what it holds. */
object InsetsConsumer {
    @JvmStatic fun consumeInsets(modifier: Modifier) = modifier as? ModifierChain ?: ModifierChain.of(modifier)
}

object Scrolling {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: androidx.compose.foundation.ScrollState) = ScrollSupport.scroll(modifier, state)

    @JvmStatic fun rememberScroll(composer: Composer) = ScrollSupport.rememberState(composer)
}

/** A plain stack: the children laid at the top start, one over another (Box's policy). */
class StackPolicy private constructor(policy: MeasurePolicy) : LayoutPolicy(policy) {
    companion object {
        @JvmField val INSTANCE = StackPolicy(RealValue.of(BoxLayouts.boxPolicy(Alignments.topStart, false)) as MeasurePolicy)
    }
}

// The composition locals the sign-up screen reads, as holders. AuthScreenKt names the focus
// manager and the keyboard the lifecycle and saved-state owners: its root's tap ends the typing.
class DensityInfo(density: Density) : LibraryValue(density)
class LayoutDir(direction: LayoutDirection) : LibraryValue(direction)
class LifecycleRef(manager: androidx.compose.ui.focus.FocusManager) : LibraryValue(manager)
class SavedStateRef(keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?) : LibraryValue(keyboard)
class ParentContext(context: CompositionContext) : LibraryValue(context)

object Suppliers {
    @JvmField val NEW_UUID: Function0<UUID> = { UUID.randomUUID() }
}

/** Compose's DialogProperties under the files' name. */
class HostState(properties: androidx.compose.ui.window.DialogProperties) : LibraryValue(properties)

/** The dialog window's composable view (Compose's DialogLayout): it draws the content its state holds. */
class DialogLayout(context: android.content.Context) : androidx.compose.ui.platform.AbstractComposeView(context) {
    @JvmField val contentState = androidx.compose.runtime.mutableStateOf<Any?>(null)
    @JvmField var hasContent = false

    fun setParentCompositionContext(parent: ParentContext) = setParentCompositionContext(parent.value as CompositionContext)

    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = hasContent

    @androidx.compose.runtime.Composable
    override fun Content() {
        (contentState.value as? ContentLambda)?.invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * The window of AuthScreenKt.hostDialog (Compose's DialogWrapper): its content view is [layout],
 * which takes the owners of the view it is shown over; back and a touch outside dismiss it.
 */
class HostDialog(private var onDismiss: Function0<*>, state: HostState?, view: View, @Suppress("UNUSED_PARAMETER") direction: LayoutDir?,
                 @Suppress("UNUSED_PARAMETER") density: DensityInfo?, @Suppress("UNUSED_PARAMETER") id: UUID) : androidx.activity.ComponentDialog(view.context) {
    @JvmField val layout = DialogLayout(view.context)

    init {
        layout.setViewTreeLifecycleOwner(view.findViewTreeLifecycleOwner())
        layout.setViewTreeViewModelStoreOwner(view.findViewTreeViewModelStoreOwner())
        layout.setViewTreeSavedStateRegistryOwner(view.findViewTreeSavedStateRegistryOwner())
        setContentView(layout)
        setOnCancelListener { this.onDismiss.invoke() }
        updateParameters(onDismiss, state, direction)
    }

    fun updateParameters(onDismiss: Function0<*>, state: HostState?, @Suppress("UNUSED_PARAMETER") direction: LayoutDir?) {
        this.onDismiss = onDismiss
        val properties = state?.value as androidx.compose.ui.window.DialogProperties? ?: androidx.compose.ui.window.DialogProperties()
        setCancelable(properties.dismissOnBackPress)
        setCanceledOnTouchOutside(properties.dismissOnClickOutside)
    }

    fun disposeComposition() = layout.disposeComposition()
}
