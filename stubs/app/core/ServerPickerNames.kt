package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Compose's API under the names the server picker's compiled-form files (NodeListKt,
// ServerPickerSheetContent) give it; each hands on to the real API or to the stand-in that does.

object Clip {
    @JvmStatic fun clip(modifier: Modifier, shape: Any?) = ClipHelper.clip(modifier, shape)
}

object ClipKt {
    @JvmStatic fun clip(modifier: Modifier, shape: Any?) = ClipHelper.clip(modifier, shape)
}

object RoundedCorners {
    @JvmStatic fun shape(radius: Float) = CornerShapes.rounded(radius)
}

object ShapeFactory {
    @JvmField val circle = Shapes.circle

    @JvmStatic fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** The background modifier's default shape. */
object ShapeDefaults {
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val rounded: Shape = rectangle
}

object ComposeLayout {
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier) = Materializer.materialize(composer, modifier)
}

object ModifierHelper {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = Materializer.materialize(composer, modifier)
}

object ComposeRuntime {
    @JvmField val companion: Any = ComposeNodes.companion
}

object Updaters {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun set(value: Any?, composer: Composer, setter: Function2<*, *, *>) = Updater.set(value, composer, setter as (Any?, Any?) -> Any?)
}

/** A row's, a column's MeasurePolicy under more of the files' names (see LayoutPolicy). */
class RowMeasurePolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : LayoutPolicy(policy)
class RowLayoutPolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : LayoutPolicy(policy)
class ColumnLayoutPolicy(policy: androidx.compose.ui.layout.MeasurePolicy) : LayoutPolicy(policy)

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) =
        RowLayoutPolicy(Layouts.real(Layouts.row(arrangement, alignment, composer, changed)))
}

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = Layouts.real(Layouts.box(alignment, propagateMinConstraints))
}

/** Arrangement.spacedBy of so many dp. */
class SpacedBy(space: Int) : LibraryValue(Arrangement.spacedBy(space.dp))

object TextModifiers {
    @JvmStatic fun weighted() = RowModifiers.weighted()
}

object TextDefaults {
    @JvmField val mediumWeight = FontWeights.medium
    @JvmField val boldWeight = FontWeights.bold
}

/** Material3's Typography as NodeListKt reads it (TypeScale's styles). */
class Typography(typography: androidx.compose.material3.Typography) : TypeScale(typography)

/** Material3's Typography as ServerPickerSheetContent reads it: its styles by the file's names. */
class TypographyHolder(typography: androidx.compose.material3.Typography) {
    @JvmField val titleStyle: TextStyle = typography.titleMedium
    @JvmField val labelStyle: TextStyle = typography.labelMedium
    @JvmField val smallLabelStyle: TextStyle = typography.labelSmall
    @JvmField val messageStyle: TextStyle = typography.bodyMedium
}

/** Material3's CircularProgressIndicator (the indeterminate one): its parameters in order, its composer and flags. */
object ProgressKt {
    @JvmStatic fun CircularProgressIndicator(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) =
        ProgressIndicators.circular(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults)
}

/** Material3's Icon of a vector: its parameters in order, its composer and flags. */
object IconKt {
    @JvmStatic fun Icon(icon: ImageVector, description: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        ComposeCalls.call(Class.forName("androidx.compose.material3.IconKt"), "Icon-ww6aTOc", icon, description, modifier, tint, composer, changed, defaults)
    }
}

/** Material icons the picker shows. */
object Icons {
    @JvmStatic fun check(): Icon = VectorIcon(MaterialIcons.Filled.Check)
}

object WarningIcons {
    @JvmStatic fun warning(): Icon = VectorIcon(MaterialIcons.Rounded.Warning)
}

object SheetIcons {
    @JvmStatic fun secondaryIcon(): ImageVector = MaterialIcons.Rounded.Close
}

/** The backing fields of the material icons that the picker builds itself. */
object RefreshIconHolder {
    @JvmField var cachedIcon: ImageVector? = null
}

object NetworkIconHolder {
    @JvmField var cachedIcon: ImageVector? = null
}

object SpeedIconHolder {
    @JvmField var cachedIcon: ImageVector? = null
}

/** ImageVector.Builder as the picker builds its icons (see VectorIconBuilder): build() gives the ImageVector. */
class IconBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
                  tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = VectorIconBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask)

    fun build(): ImageVector = builder.build().real

    companion object {
        @JvmStatic fun addPath(builder: IconBuilder, nodes: List<PathNode>, fill: SolidBrush) = VectorIconBuilder.addPath(builder.builder, nodes, fill)
    }
}

class SolidColorBrush(color: Long) : SolidBrush(color)

object VectorDefaults {
    @JvmField val fillType = PathDefaults.fillType
}

/** PathBuilder with the forms the picker's icons use besides CompatHelper's. */
class VectorPathBuilder(capacity: Int) : CompatHelper(capacity) {
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }

    /** An arc with no rotation over the smaller part of its ellipse. */
    fun arcToRelative(a: Float, b: Float, dx: Float, dy: Float, positiveArc: Boolean) = apply { builder.arcToRelative(a, b, 0f, false, positiveArc, dx, dy) }
}

object StartsWith {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}

/** The picker's message's alignment: centred. */
object TextSuffix {
    @JvmStatic fun get(): Any = TextAlign.Center
}

object SpacerKt {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = Spacers.spacer(composer, modifier)
}

object TextKt {
    @JvmStatic fun Text(text: Any?, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
                        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                        onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        TextRenderer.render(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
            overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object ComposableLambdas {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun composableLambda(key: Int, block: Function3<*, *, *, *>, composer: Composer) =
        LambdaFactory.composableLambda(key, block as (Any?, Any?, Any?) -> Any?, composer)

    /** A composable lambda without a receiver (a slot's content), remembered. */
    @JvmStatic fun rememberLambda(key: Int, block: Function2<Any?, Any?, Any?>, composer: Composer) = LambdaFactory.rememberLambda(key, block, composer)
}

/** Material3's SheetState, held under the files' name. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetState(state: androidx.compose.material3.SheetState) : LibraryValue(state)

/** The animation specs' default forms ([mask] bit 1: the default spec). */
object AnimationSpecs {
    @JvmStatic fun fadeIn(spec: Any?, mask: Int) = EnterAnimation(androidx.compose.animation.fadeIn())
    @JvmStatic fun fadeOut(spec: Any?, mask: Int) = ExitAnimation(androidx.compose.animation.fadeOut())
}

class EnterAnimation(transition: androidx.compose.animation.EnterTransition) : LibraryValue(transition)
class ExitAnimation(transition: androidx.compose.animation.ExitTransition) : LibraryValue(transition)

object SnapshotState {
    @JvmStatic fun mutableStateOf(value: Any?, policy: Any?) = Snapshots.mutableStateOf(value, policy)
}

/** The outline of a group's end and the next group's first remembered value. */
object StateSupport {
    @JvmStatic fun nextReplaceGroupValue(composer: Composer, node: Boolean, key: Int): Any? {
        composer.end(node)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
