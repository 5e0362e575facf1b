/*
 * Copies styled text to the system clipboard, attaching each style span as an Annotation whose
 * value is a Base64-encoded Parcel of that span's set attributes. Each span is serialized as a
 * series of tag-and-value records. A numeric tag is written only for attributes that are set, such
 * as a non-unspecified color or unit, or a non-null object, and its value follows right after.
 * Text without spans is copied as-is, with no SpannableString and no parcels.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64

internal class ClipboardCopier(
    mgr: Context,
) : TextCopier {
    /**
     * The service name passed here is the value of Context.CLIPBOARD_SERVICE, and the cast throws
     * if the returned service is not a ClipboardManager.
     */
    private val clipboardManager = mgr.getSystemService("clipboard") as ClipboardManager

    override fun copyToClipboard(text: StyledText) {
        val charSequence: CharSequence
        // With no spans the plain text is copied, so the later cast to SpannableString only runs
        // in the else branch, where it always holds.
        if (text.spans.isEmpty()) {
            charSequence = text.text
        } else {
            charSequence = SpannableString(text.text)
            val writer = ParcelWriter()
            writer.parcel = Parcel.obtain()

            val size = text.spans.size
            for (index in 0 until size) {
                val span = text.spans[index]
                val style = span.style
                // Every span is written into a freshly obtained parcel, so each annotation carries
                // only its own span's records. The parcel obtained before the loop is recycled
                // here on the first pass without being written.
                writer.parcel.recycle()
                writer.parcel = Parcel.obtain()

                val packed = style.color.packed()
                val colorUnspecified = ColorValue.UNSPECIFIED
                // Tag 1 and its packed Long are skipped when the color equals
                // ColorValue.UNSPECIFIED. The same unspecified checks gate the font size (tag 2),
                // letter spacing (tag 7) and background (tag 10).
                if (!ColorValue.isEqual(packed, colorUnspecified)) {
                    writer.writeTag(1)
                    writer.parcel.writeLong(style.color.packed())
                }
                val textUnitUnspecified = TextUnitValue.UNSPECIFIED
                val fontSize = style.fontSize
                if (!TextUnitValue.isEqual(fontSize, textUnitUnspecified)) {
                    writer.writeTag(2)
                    writer.writeUnit(fontSize)
                }
                val fontWeight = style.fontWeight
                if (fontWeight != null) {
                    writer.writeTag(3)
                    writer.parcel.writeInt(fontWeight.weight)
                }
                val fontStyle = style.fontStyle
                if (fontStyle != null) {
                    writer.writeTag(4)
                    val raw = fontStyle.value
                    // The style is reduced to one byte. If FontStyleValue.has matches 0 the byte
                    // is 0, otherwise if it matches 1 the byte is 1. A value matching neither also
                    // becomes 0, so it cannot be told apart from the first case.
                    val tagVal =
                        when {
                            FontStyleValue.has(raw, 0) -> 0
                            FontStyleValue.has(raw, 1) -> 1
                            else -> 0
                        }
                    // writeTag is reused to write the value byte, so tag 4 is always followed by
                    // exactly one byte.
                    writer.writeTag(tagVal.toByte())
                }
                val fontSynthesis = style.fontSynthesis
                if (fontSynthesis != null) {
                    writer.writeTag(5)
                    val raw = fontSynthesis.value
                    // The same first-match rule applies to synthesis, checked in order 0 to 3,
                    // with 0 written when nothing matches.
                    val tagVal =
                        when {
                            FontSynthesisValue.has(raw, 0) -> 0
                            FontSynthesisValue.has(raw, 1) -> 1
                            FontSynthesisValue.has(raw, 2) -> 2
                            FontSynthesisValue.has(raw, 3) -> 3
                            else -> 0
                        }
                    writer.writeTag(tagVal.toByte())
                }
                val fontFamily = style.fontFamily
                if (fontFamily != null) {
                    writer.writeTag(6)
                    writer.parcel.writeString(fontFamily)
                }
                val letterSpacing = style.letterSpacing
                if (!TextUnitValue.isEqual(letterSpacing, textUnitUnspecified)) {
                    writer.writeTag(7)
                    writer.writeUnit(letterSpacing)
                }
                val textDecoration = style.textDecoration
                if (textDecoration != null) {
                    writer.writeTag(8)
                    writer.writeInt(textDecoration.value)
                }
                val shadow = style.shadow
                if (shadow != null) {
                    writer.writeTag(9)
                    writer.writeInt(shadow.x)
                    writer.writeInt(shadow.y)
                }
                val background = style.background
                if (!ColorValue.isEqual(background, colorUnspecified)) {
                    writer.writeTag(10)
                    writer.parcel.writeLong(background)
                }
                val textAlign = style.textAlign
                if (textAlign != null) {
                    writer.writeTag(11)
                    writer.parcel.writeInt(textAlign.value)
                }
                val baselineShift = style.baselineShift
                if (baselineShift != null) {
                    writer.writeTag(12)
                    // Tag 12 has the widest record. It is a Long, then the offset split by
                    // OffsetBits into x and y Ints, then the amount Int, and a reader must consume
                    // them in that order.
                    writer.parcel.writeLong(baselineShift.value)
                    val bits = baselineShift.offset
                    writer.writeInt(OffsetBits.x(bits))
                    writer.writeInt(OffsetBits.y(bits))
                    writer.writeInt(baselineShift.amount)
                }

                // Flag 0 is Base64.DEFAULT, so the encoded text may contain line breaks.
                val marshalled = Base64.encodeToString(writer.parcel.marshall(), 0)
                // Each span gets an Annotation under this fixed key, so anything reading the clip
                // can pick out these entries by key. The span boundaries come from span.start and
                // span.end.
                val annotation = Annotation("androidx.compose.text.SpanStyle", marshalled)
                (charSequence as SpannableString).setSpan(
                    annotation,
                    span.start,
                    span.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
        // The clip is labelled plain text, but charSequence still carries the annotation spans
        // when there were any.
        val clip = ClipData.newPlainText("plain text", charSequence)
        clipboardManager.setPrimaryClip(clip)
    }
}
