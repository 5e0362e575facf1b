/*
 * Groups Compose helpers: a composable that resolves defaulted brush, border, clip and indication
 * arguments before rendering BorderedContent, plus separate modifier, string and size utilities.
 * DrawBorder follows the restartable-group protocol: it records which parameters changed, skips
 * when allowed, resolves defaults between startDefaults and endDefaults, renders, and registers an
 * update block so the group can rerun with the same arguments. The other static methods do not
 * depend on each other.
 */
package app.core;

import androidx.compose.foundation.BorderModifierNodeElement;

public abstract class BorderHelper {
    public static final void DrawBorder(ModifierChain modifier, ChannelDispatcher brush, EdgeValues border, boolean padding, ClipShape clip, StyleSpec clickable, IndicationSpec indication, boolean enabled, ObjectFunction onClick, ComposerHandle composer, int flags, int defaults) {
        int dirty;
        int dirty2;
        int resolved;
        composer.startGroup(-740714857);
        // For each parameter whose change state the caller left open in flags, the composer is
        // asked and changed or unchanged bits are recorded; for example, a changed modifier adds 4
        // and an unchanged one adds 2.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= ((defaults & 2) == 0 && composer.changed(brush)) ? 32 : 16;
        }
        int borderDefault = defaults & 4;
        // A defaulted border is marked as settled without asking the composer, because a fresh
        // zero EdgeValues replaces it below.
        if (borderDefault != 0) {
            dirty |= 384;
        } else if ((flags & 384) == 0) {
            dirty |= composer.changed(border) ? 256 : 128;
        }
        dirty |= 3072;
        if ((flags & 24576) == 0) {
            dirty |= ((defaults & 16) == 0 && composer.changed(clip)) ? 16384 : 8192;
        }
        dirty2 = 12582912 | ((1572864 & flags) == 0 ? 720896 | dirty : 196608 | dirty);
        if ((100663296 & flags) == 0) {
            dirty2 |= composer.changedInstance(onClick) ? 67108864 : 33554432;
        }
        // The body is skipped only when the masked dirty bits match a fixed pattern and the
        // composer is skipping; otherwise defaults are resolved and the content is rendered.
        if ((dirty2 & 38347923) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Defaults are filled only on a first or invalidated pass; otherwise the earlier
            // values stand and the same dirty bits are cleared.
            if ((flags & 1) == 0 || composer.defaultsInvalid()) {
                if ((defaults & 2) != 0) {
                    dirty2 &= -113;
                    brush = DispatcherDefaults.current(composer);
                }
                if (borderDefault != 0) {
                    border = new EdgeValues(0.0f, 0.0f, 0.0f, 0.0f);
                }
                if ((defaults & 16) != 0) {
                    dirty2 &= -57345;
                    clip = ClipShapes.DEFAULT;
                }
                // On this path clickable, enabled and padding are set to fixed values whatever the
                // arguments were.
                clickable = StyleSpecs.DEFAULT;
                float dimen = Dimens.DEFAULT;
                ThemeValues theme = (ThemeValues) composer.consume(Locals.THEME);
                boolean themeChanged = composer.changedKey(theme.version());
                Object remembered = composer.rememberedValue();
                CoreHelper coreHelper = Slots.EMPTY;
                // The indication source is rebuilt only when the theme version changes or nothing
                // is remembered yet, and the spec only when the source changes, so both survive
                // recomposition.
                if (themeChanged || remembered == coreHelper) {
                    remembered = new IndicationSource(new IndicationFactory(theme));
                    composer.updateRememberedValue(remembered);
                }
                IndicationSource source = (IndicationSource) remembered;
                boolean sourceChanged = composer.changed(source);
                Object remembered2 = composer.rememberedValue();
                if (sourceChanged || remembered2 == coreHelper) {
                    remembered2 = new IndicationSpec(source);
                    composer.updateRememberedValue(remembered2);
                }
                indication = (IndicationSpec) remembered2;
                enabled = true;
                padding = false;
                resolved = dirty2 & -3670017;
            } else {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty2 &= -113;
                }
                resolved = ((defaults & 16) != 0 ? dirty2 & -57345 : dirty2) & -3670017;
            }
            composer.endDefaults();
            // The resolved bits are shifted into the layout that BorderedContent.render expects
            // for its own parameter order.
            BorderedContent.render(modifier, brush, border, padding, indication, enabled, 0, clickable, clip, null, null, onClick, composer, (resolved & 14) | 24576 | (resolved & 112) | (resolved & 896) | (resolved & 7168) | ((resolved >> 3) & 3670016) | ((resolved << 9) & 234881024) | ((resolved << 15) & 1879048192), (resolved >> 18) & 896);
        }
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            // The update block reruns DrawBorder with the original arguments, flags and defaults
            // when the scope restarts.
            scope.updateBlock = new DrawBorderUpdate(modifier, brush, border, padding, clip, clickable, indication, enabled, onClick, flags, defaults);
        }
    }

    /**
     * Appends a border node of width f, filled with the solid color j and outlined by shape.
     */
    public static final ModifierChain withBorder(ModifierChain modifier, float f, long j, OutlineShape shape) {
        return modifier.append(new BorderModifierNodeElement(f, new ColorFill(j), shape));
    }

    /**
     * Returns true when current equals matched, or when current is one balanced parenthesized
     * group whose trimmed inside equals matched. For example, "( abc )" matches "abc", but
     * "(a)(b)" fails because depth returns to zero before the last character.
     */
    public static boolean isMatchingParenthesized(String current, String matched) {
        NullChecks.checkParameter(current, "current");
        if (current.equals(matched)) {
            return true;
        }
        if (current.length() == 0) {
            return false;
        }
        int depth = 0;
        int position = 0;
        // index and position advance together, so position is always the offset of the current
        // character.
        for (int index = 0; index < current.length(); position++) {
            char charAt = current.charAt(index);
            if (position == 0 && charAt != '(') {
                return false;
            }
            if (charAt == '(') {
                depth++;
            } else if (charAt == ')') {
                depth--;
                if (depth == 0 && position != current.length() - 1) {
                    return false;
                }
            }
            index++;
        }
        // Unclosed groups such as "(()" leave depth above zero and fail.
        if (depth != 0) {
            return false;
        }
        String substring = current.substring(1, current.length() - 1);
        NullChecks.checkResult(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return NullChecks.valuesEqual(StringUtil.trim(substring).toString(), matched);
    }

    /**
     * Shrinks both dimensions of a packed size by f, clamping at zero; for example, width 10,
     * height 4 and f 6 give 4 and 0.
     */
    public static final long deflateSize(long j, float f) {
        return SizePacking.pack(Math.max(0.0f, SizeParts.width(j) - f), Math.max(0.0f, SizeParts.height(j) - f));
    }
}
