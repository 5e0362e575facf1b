/*
 * Draws a painter, or a vector icon turned into one, inside a Box with an optional color filter
 * and label semantics. icon fills in ModifierCompanion.INSTANCE when its modifier is marked as
 * defaulted, converts the icon through rememberVectorPainter and hands off to renderTinted.
 * renderTinted remembers a color filter built from color and remembers the label's semantics
 * callback. It substitutes defaultModifier when the painter reports no usable intrinsic size, then
 * lays everything out in one Box.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public abstract class FlagComposables {
    /**
     * Built from ModifierCompanion.INSTANCE and IconSizes.defaultIconSize; renderTinted uses it in
     * place of the painter's own size when that size is unusable.
     */
    public static final Modifier defaultModifier = androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, IconSizes.defaultIconSize);

    /**
     * Bit 4 of defaults marks modifier as omitted, and it is then replaced by
     * ModifierCompanion.INSTANCE, unless the composer reports defaults already resolved and still
     * valid. The label, modifier and color state bits pass on to renderTinted unchanged.
     */
    public static final void icon(
            Icon icon,
            String label,
            Modifier modifier,
            long color,
            Composer composer,
            int changed,
            int defaults
    ) {
        composer.startRestartGroup(-126890956);
        int stateBit;
        if ((changed & 6) == 0) {
            stateBit = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            stateBit = changed;
        }
        if ((changed & 48) == 0) {
            stateBit |= composer.changed(label) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier mod;
        if (modifierDefault != 0) {
            stateBit |= 384;
            mod = modifier;
        } else if ((changed & 384) == 0) {
            mod = modifier;
            stateBit |= composer.changed(modifier) ? 256 : 128;
        } else {
            mod = modifier;
        }
        if ((changed & 3072) == 0) {
            stateBit |= composer.changed(color) ? 2048 : 1024;
        }
        // Skips only when icon, label and color were found unchanged, the modifier is unchanged or
        // defaulted, and the composer allows skipping.
        if ((stateBit & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Bit 1 of changed with valid defaults means the defaults were resolved on an earlier
            // pass, so they are not filled in again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                mod = modifierDefault != 0 ? ModifierCompanion.INSTANCE : mod;
            }
            composer.endDefaults();
            renderTinted(VectorPainters.rememberVectorPainter(icon, composer), label, mod, color, composer,
                    stateBit & 112 | 8 | stateBit & 896 | stateBit & 7168);
        }
        RecomposeScope recomposeScopeT0 = composer.endRestartGroup();
        if (recomposeScopeT0 != null) {
            recomposeScopeT0.block = new LabelRendererLambda(icon, label, mod, color, changed, defaults);
        }
    }

    /**
     * Lays out painter in a Box. The modifier chain starts with the caller's modifier and then the
     * size fallback; the painter, Fit scaling and the color filter go through
     * androidx.compose.ui.draw.a.d, and the label semantics come last. Skipping follows the same
     * rule as icon, with the painter compared by instance.
     */
    public static final void renderTinted(
            Painter painter,
            String label,
            Modifier modifier,
            long color,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-2142239481);
        int stateBit;
        if ((changed & 6) == 0) {
            stateBit = (composer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            stateBit = changed;
        }
        if ((changed & 48) == 0) {
            stateBit |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            stateBit |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            stateBit |= composer.changed(color) ? 2048 : 1024;
        }
        if ((stateBit & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // True when the color bits mark a change (2048), or when they are neither changed nor
            // unchanged and the composer reports a change. An unchanged color (1024) reuses the
            // remembered filter.
            boolean colorChanged = ((stateBit & 7168) ^ 3072) > 2048 && composer.changed(color) || (stateBit & 3072) == 2048;
            Object colorFilterState = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (colorChanged || colorFilterState == empty) {
                // An unspecified color yields a null filter, so no color filter is passed to the
                // draw call.
                if (Colors.equalsColor(color, Colors.unspecified)) {
                    colorFilterState = null;
                } else {
                    // API 29 and newer build the filter through ColorFilterFactory; older releases
                    // use a PorterDuffColorFilter with the mode that BlendModes maps 5 to.
                    colorFilterState = new ColorFilterWrapper(color, 5,
                            Build.VERSION.SDK_INT >= 29
                                    ? ColorFilterFactory.INSTANCE.create(color, 5)
                                    : new PorterDuffColorFilter(ColorConverters.toArgb(color), BlendModes.toPorterDuffMode(5)));
                }
                composer.updateRememberedValue(colorFilterState);
            }
            ColorFilterWrapper colorFilter = (ColorFilterWrapper) colorFilterState;
            composer.startReplaceGroup(-2144891392);
            Modifier sizeModifier = ModifierCompanion.INSTANCE;
            Modifier clickableModifier;
            // Semantics are attached only for a non-null label. The callback is remembered and
            // rebuilt only when the label changed (bit 32) or on first use.
            if (label != null) {
                Object callback = composer.rememberedValue();
                if ((stateBit & 112) == 32 || callback == empty) {
                    callback = new ClickLambda(label, 2);
                    composer.updateRememberedValue(callback);
                }
                clickableModifier = SemanticsModifiers.semantics(sizeModifier, false, (ObjectFunction) callback);
            } else {
                clickableModifier = sizeModifier;
            }
            composer.end(false);
            // fall back to the default size when the painter has no usable intrinsic size
            if (!SizeUtils.equalsSize(SizeUtils.intrinsicSize(painter), 9205357640488583168L)) {
                long intrinsicSize = SizeUtils.intrinsicSize(painter);
                if (Float.isInfinite(SizeUtils.width(intrinsicSize)) && Float.isInfinite(SizeUtils.height(intrinsicSize))) {
                    sizeModifier = defaultModifier;
                }
            } else {
                sizeModifier = defaultModifier;
            }
            Box.layout(androidx.compose.ui.draw.a.d(modifier.then(sizeModifier), painter, null, ContentScale.Companion.getFit(), 0.0f, colorFilter, 22).then(clickableModifier), composer, 0);
        }
        RecomposeScope recomposeScopeT = composer.endRestartGroup();
        if (recomposeScopeT != null) {
            recomposeScopeT.block = new ComposeCallWrapper(painter, label, ModifierChain.of(modifier), color, changed);
        }
    }
}
