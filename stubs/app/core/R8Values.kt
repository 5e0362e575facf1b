package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment as RealAlignment

// Compose's values (alignments, arrangements, shapes, colours, text styles, text field options,
// vectors) under R8's short names. A value the files declare under one of these names is a holder
// of the real one (LibraryValue); the stand-ins that take it hand the real one on.

private fun color(packed: Long) = Color(packed.toULong())

private fun packed(color: Color) = color.value.toLong()

/** Alignment.Horizontal, Alignment.Vertical and Alignment. */
class tb(alignment: RealAlignment.Horizontal) : LibraryValue(alignment)
class ub(alignment: RealAlignment.Vertical) : LibraryValue(alignment)
class vb(alignment: RealAlignment) : LibraryValue(alignment)

/** Alignment.Companion: b TopStart, d TopEnd, f Center, r CenterEnd, s BottomStart; v Top, w CenterVertically, x_3 Bottom; y Start, z CenterHorizontally. */
object Sf {
    @JvmField val b = vb(RealAlignment.TopStart)
    @JvmField val d = vb(RealAlignment.TopEnd)
    @JvmField val f = vb(RealAlignment.Center)
    @JvmField val r = vb(RealAlignment.CenterEnd)
    @JvmField val s = vb(RealAlignment.BottomStart)
    @JvmField val v = ub(RealAlignment.Top)
    @JvmField val w = ub(RealAlignment.CenterVertically)
    @JvmField val x_3 = ub(RealAlignment.Bottom)
    @JvmField val y = tb(RealAlignment.Start)
    @JvmField val z = tb(RealAlignment.CenterHorizontally)
}

/** Arrangement.Vertical (the file also holds ContentScale.Crop under this name, see Tj). */
class Fx0(value: Any) : LibraryValue(value)

/** Arrangement.Horizontal. */
class fw0(arrangement: Arrangement.Horizontal) : LibraryValue(arrangement)

/** Arrangement.spacedBy(space): what the files make with new L8(dp). */
class L8(space: Float) : LibraryValue(Arrangement.spacedBy(space.dp))

/** Arrangement: a Start, b End, c Top, g spacedBy. */
object N8 {
    @JvmField val a = fw0(Arrangement.Start)
    @JvmField val b = fw0(Arrangement.End)
    @JvmField val c = Fx0(Arrangement.Top)

    @JvmStatic fun g(space: Float) = L8(space)
}

/** ContentScale.Companion: a is Crop. */
object Tj {
    @JvmField val a = Fx0(ContentScale.Crop)
}

/** PaddingValues(start, top, end, bottom). */
class CO(start: Float, top: Float, end: Float, bottom: Float) : LibraryValue(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

/** Shape, and RoundedCornerShape (of four corner sizes). */
open class io0(shape: Shape) : LibraryValue(shape)

class qW(shape: Shape) : io0(shape) {
    constructor(topStart: Wo, topEnd: Wo, bottomEnd: Wo, bottomStart: Wo) :
        this(RoundedCornerShape(topStart.value as CornerSize, topEnd.value as CornerSize, bottomEnd.value as CornerSize, bottomStart.value as CornerSize))
}

/** CornerSize(dp). */
class Wo(size: Float) : LibraryValue(CornerSize(size.dp))

/** RoundedCornerShapeKt: a(dp) RoundedCornerShape(dp); a and b() CircleShape. */
object rW {
    @JvmField val a = qW(CircleShape)

    @JvmStatic fun a(radius: Float) = qW(RoundedCornerShape(radius.dp))

    @JvmStatic fun b() = a
}

/** RectangleShapeKt: a is RectangleShape. */
object DU {
    @JvmField val a = io0(RectangleShape)
}

/** Color.Companion as packed colours: b Black, c White, f Transparent; c(color, alpha) is copy(alpha). h is an int of it that the files read and don't use. */
object qg {
    @JvmField val b = packed(Color.Black)
    @JvmField val c = packed(Color.White)
    @JvmField val f = packed(Color.Transparent)
    @JvmField val h = 0

    @JvmStatic fun c(color: Long, alpha: Float) = packed(color(color).copy(alpha = alpha))
}

/** ColorKt: c(argb) is Color(argb), l(color) toArgb. */
object Tt0 {
    @JvmStatic fun c(argb: Long) = packed(Color(argb))

    @JvmStatic fun l(color: Long) = color(color).toArgb()
}

/** SolidColor(color). */
class Y20(color: Long) : LibraryValue(SolidColor(color(color)))

/** FontWeight: b Bold, e Medium, f SemiBold. */
class nv(weight: FontWeight) : LibraryValue(weight) {
    companion object {
        @JvmField val b = nv(FontWeight.Bold)
        @JvmField val e = nv(FontWeight.Medium)
        @JvmField val f = nv(FontWeight.SemiBold)
    }
}

/** FontWeight.Companion's getters: b() is Bold. */
object Dk0 {
    @JvmStatic fun b() = nv.b
}

/** TextStyle; a(...) is copy with its defaults mask, of which the files give only the colour (bit 0). */
class T80(style: TextStyle) : LibraryValue(style) {
    companion object {
        @JvmStatic fun a(style: T80, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?, letterSpacing: Long,
                         baselineShift: Int, lineHeight: Long, textAlign: Any?, textDecoration: Any?, defaults: Int): T80 =
            if (defaults and 1 != 0) style else T80((style.value as TextStyle).copy(color = color(color)))
    }
}

/** TextAlign.Companion's getters: a() is Center. */
object p70 {
    @JvmStatic fun a(): Any = TextAlign.Center
}

/** TextUnitKt: e(n) is n.sp. */
object pt0 {
    @JvmStatic fun e(value: Int) = TextUnits.sp(value.toFloat())
}

/** Material3's ColorScheme: w is its error colour. */
class wg(scheme: ColorScheme) {
    @JvmField val w = packed(scheme.error)
}

/** IntSizeKt: a(width, height) is IntSize, packed. */
object S1 {
    @JvmStatic fun a(width: Int, height: Int) = IntSize(width, height).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
}

/** LazyListState. */
class rF(state: LazyListState) : LibraryValue(state)

/** KeyboardOptions, made with the defaults mask of its (capitalization, autoCorrect, keyboardType, imeAction, …) parameters. */
class CD(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int) : LibraryValue(
    KeyboardOptions.Default.let { options ->
        var o = options
        if (defaults and 1 == 0) o = o.copy(capitalization = CAPITALIZATIONS.first { it.hashCode() == capitalization })
        if (defaults and 4 == 0) o = o.copy(keyboardType = KEYBOARD_TYPES.first { it.hashCode() == keyboardType })
        if (defaults and 8 == 0) o = o.copy(imeAction = IME_ACTIONS.first { it.hashCode() == imeAction })
        o
    },
) {
    private companion object {
        val CAPITALIZATIONS = with(KeyboardCapitalization) { listOf(Unspecified, None, Characters, Words, Sentences) }
        val KEYBOARD_TYPES = with(KeyboardType) { listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }
        val IME_ACTIONS = with(ImeAction) { listOf(Unspecified, Default, None, Go, Search, Send, Previous, Next, Done) }
    }
}

/** KeyboardActions, made with its defaults mask: the files set only onSend (bit 5), their third argument. */
class AD(first: Any?, second: Any?, onSend: Any?, defaults: Int) : LibraryValue(
    if (defaults and 32 != 0) KeyboardActions.Default
    else {
        @Suppress("UNCHECKED_CAST")
        val send = onSend as (KeyboardActionScope) -> Any?
        KeyboardActions(onSend = { send(this) })
    },
)

/** Material3's TextFieldColors. */
class B70(colors: TextFieldColors) : LibraryValue(colors)

/**
 * Material3's OutlinedTextFieldDefaults: a_2 is the object, d(...) colors(...) with the text,
 * border and container colours the files give (the defaults mask leaves out the rest).
 */
class gO private constructor() {
    companion object {
        @JvmField val a_2 = gO()

        @JvmStatic fun d(focusedText: Long, unfocusedText: Long, focusedBorder: Long, unfocusedBorder: Long, focusedContainer: Long,
                         unfocusedContainer: Long, composer: Composer, defaults: Int): B70 {
            fun given(bit: Int, value: Long) = if (defaults and (1 shl bit) != 0) Color.Unspecified else color(value)
            var colors: TextFieldColors? = null
            composer.compose {
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = given(0, focusedText), unfocusedTextColor = given(1, unfocusedText),
                    focusedContainerColor = given(4, focusedContainer), unfocusedContainerColor = given(5, unfocusedContainer),
                    focusedBorderColor = given(11, focusedBorder), unfocusedBorderColor = given(12, unfocusedBorder),
                )
            }
            return B70(colors!!)
        }
    }
}

/** ImageVector, under R8's name (see Icon). */
class Rz(vector: ImageVector) : Icon(vector), RealValue {
    override fun real(): Any? = real
}

/** ImageVector.Builder (name, sizes, tint, blend mode, autoMirror, defaults mask); a adds a filled path, b() builds. */
class Qz(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int,
         autoMirror: Boolean, defaults: Int) {
    private val builder = ImageVector.Builder(
        name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else color(tintColor),
        if (defaults and 64 != 0) BlendMode.SrcIn else BLEND_MODES.first { it.hashCode() == tintBlendMode },
        autoMirror,
    )

    fun b() = Rz(builder.build())

    companion object {
        private val BLEND_MODES = with(BlendMode) {
            listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate, Screen,
                Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply, Hue,
                Saturation, BlendMode.Color, Luminosity)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun a(builder: Qz, nodes: java.util.ArrayList<*>, fill: Y20) {
            builder.builder.addPath(nodes as List<PathNode>, fill = fill.value as Brush)
        }
    }
}

/**
 * The icons the files take from R8's merged icon getters; which icon the app drew is known only
 * for the close one, so Material's core icons stand in for the others.
 */
object Lt0 {
    @JvmStatic fun b() = Rz(Icons.Rounded.Close)

    /** kotlin.TuplesKt.to, merged into the same class. */
    @JvmStatic fun c(first: Any?, second: Any?) = IO(first, second)
}

/** R8's merged class of the insets padding modifiers (imePadding d, statusBarsPadding e) and an icon getter (c). */
object fv0 {
    @JvmStatic fun c() = Rz(Icons.Rounded.ShoppingCart)

    @JvmStatic fun d(m: Modifier) = ModifierChain.of(ModifierChain.real(m).imePadding())

    @JvmStatic fun e(m: Modifier) = ModifierChain.of(ModifierChain.real(m).statusBarsPadding())
}

object ts0 {
    @JvmStatic fun a() = Rz(Icons.Rounded.Add)
}

object Ks0 {
    @JvmStatic fun a() = Rz(Icons.Rounded.Email)
}

/** ImageBitmap: a is the platform bitmap it holds. */
class I3(@JvmField val a: android.graphics.Bitmap) : LibraryValue(a.asImageBitmap())

/** BitmapPainter(image, srcOffset, srcSize); s is its filter quality. */
class Db(private val image: I3, private val srcOffset: Long, private val srcSize: Long) : RealValue {
    @JvmField var s: Int = FilterQuality.Low.hashCode()

    override fun real(): Any = BitmapPainter(image.value as ImageBitmap, IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt()), IntSize((srcSize shr 32).toInt(), srcSize.toInt()),
        FILTER_QUALITIES.first { it.hashCode() == s })

    private companion object {
        val FILTER_QUALITIES = with(FilterQuality) { listOf(None, Low, Medium, High) }
    }
}

/** VectorKt: a is DefaultFillType. */
object rc0 {
    @JvmField val a: Int = DefaultFillType.hashCode()
}

// The backing fields in which Material's icons keep the vector they build on first use (the
// files build them from path data and store them here).

/** Icons.Outlined.InsertDriveFile. */
object Ar0 {
    @JvmField var a: Rz? = null
}

/** Icons.Rounded.Send. */
object Lq0 {
    @JvmField var a: Rz? = null
}

/** Icons.AutoMirrored.Rounded.Send. */
object Oq0 {
    @JvmField var a: Rz? = null
}

/** Icons.Outlined.Star. */
object Rr0 {
    @JvmField var b: Rz? = null
}

/** Icons.Outlined.StarOutline. */
object Tr0 {
    @JvmField var a: Rz? = null
}

/** Icons.Rounded.ArrowBack. */
object as0 {
    @JvmField var a: Rz? = null
}

/** Icons.Outlined.PlayCircleOutline. */
object Gm {
    @JvmField var e: Rz? = null
}

/** WindowInsets.Companion; Ue0.a is it. */
class wT : LibraryValue(WindowInsets.Companion)

object Ue0 {
    @JvmField val a = wT()
}

/** A WindowInsets the files make with no arguments: MutableWindowInsets, which starts with none. */
@OptIn(ExperimentalLayoutApi::class)
class wt : LibraryValue(MutableWindowInsets())
