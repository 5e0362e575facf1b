/*
 * Static helpers for display text and Compose scrolling: whole-number and rouble formatting, a
 * countdown to a timestamp, plural-form choice by count, a scroll modifier with platform
 * overscroll, and read-only snapshots of lists and maps. formatTimeLeft picks its unit word
 * through pluralize. formatPrice goes through formatBalance to formatDecimal, so all three share
 * the same integer check.
 */
package app.core;

import android.content.Context;
import android.os.UserManager;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.NoOpOverscrollEffect;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class FormatUtils {
    public static volatile boolean ready;
    public static UserManager userManager;

    /**
     * Zero short-circuits to a fixed result before the integer check, and every other value is
     * handled as in formatDecimal.
     */
    public static final String formatPlain(double value) {
        if (value == 0.0d) return "";
        int intVal = (int) value;
        // A value prints as an int only when the truncating cast round-trips exactly. So 150.0
        // gives "150", while 2.5 or 3e9 (whose cast clamps to Integer.MAX_VALUE) take the
        // String.format path.
        return (value == ((double) intVal)) ? intVal + "" : String.format("", Arrays.copyOf(new Object[]{value}, 1));
    }

    public static final String formatDecimal(double value) {
        int intVal = (int) value;
        return (value == ((double) intVal)) ? intVal + "" : String.format("", Arrays.copyOf(new Object[]{value}, 1));
    }

    /** A sum in roubles as the payment sheet shows balances and prices, e.g. "150 ₽". */
    public static final String formatBalance(double value) {
        return formatDecimal(value) + " ₽";
    }

    public static final String formatPrice(double value) {
        return formatBalance(value);
    }

    public static final String formatTimeLeft(String garageTime) {
        Long l;
        // Null, blank or unparseable input and a moment already past all give the same result as
        // blank input.
        if (garageTime == null || StringUtil.isBlank(garageTime)) {
            return "";
        }
        try {
            // A value without 'T' has its spaces turned into 'T' before Instant.parse, which needs
            // ISO-8601 form with a zone. Any parse failure is caught and treated as no time.
            if (!StringUtil.contains(garageTime, 'T')) {
                garageTime = StringCompare.replace(garageTime, ' ', 'T').concat("");
            }
            l = Long.valueOf(Instant.parse(garageTime).toEpochMilli());
        } catch (Throwable th) {
            l = null;
        }
        if (l == null) {
            return "";
        }
        long currentTimeMillis = l.longValue() - System.currentTimeMillis();
        if (currentTimeMillis <= 0) {
            return "";
        }
        // Picks the largest whole unit: 90,000,000 ms left gives 1 day, 7,200,000 ms gives 2
        // hours, and anything under an hour is counted in minutes.
        long dayMillis = currentTimeMillis / 86400000;
        if (dayMillis >= 1) {
            int days = (int) dayMillis;
            return "осталось " + dayMillis + " " + pluralize("", "", days, "");
        }
        long hourMillis = currentTimeMillis / 3600000;
        if (hourMillis >= 1) {
            int hours = (int) hourMillis;
            return "осталось " + hourMillis + " " + pluralize("", "", hours, "");
        }
        long minuteMillis = Delay2.atLeast(currentTimeMillis / 60000, 1);
        int minutes = (int) minuteMillis;
        return "осталось " + minuteMillis + " " + pluralize("", "", minutes, "");
    }

    /**
     * Chooses among three word forms. It returns one when the last digit is 1 except in 11 (1, 21,
     * 101), few for last digits 2 to 4 except 12 to 14 (2, 23), and many otherwise (5, 11, 12,
     * 20).
     */
    public static final String pluralize(String one, String few, int count, String many) {
        int mod10 = count % 10;
        int mod100 = count % 100;
        if (mod10 == 1 && mod100 != 11) {
            return one;
        }
        return (2 <= mod10 && mod10 < 5 && (mod100 < 12 || mod100 >= 15)) ? few : many;
    }

    /**
     * Must run inside composition, since it reads the context, overscroll configuration and layout
     * direction through the composer.
     */
    public static final Modifier createScrollable(
            Modifier modifier,
            ScrollState st, Orientation orientation, boolean enabled, boolean reverseScrolling, FlingBehavior flingBehavior, InteractionSource interactionSource, Composer composer) {
        Context context = (Context) composer.consume(AndroidLocals.context);
        OverscrollEffect effect;
        OverscrollConfiguration config = (OverscrollConfiguration) composer.consume(OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration());
        if (config != null) {
            composer.startReplaceGroup(1586021609);

            // The edge-effect overscroll is remembered and rebuilt only on first composition or
            // when the context or overscroll configuration changes.
            boolean changed = composer.changed(context) | composer.changed(config);
            Object remembered = composer.rememberedValue();

            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new AndroidEdgeEffectOverscrollEffect(context, config);
                composer.updateRememberedValue(remembered);
            }
            effect = (AndroidEdgeEffectOverscrollEffect) remembered;

            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1586120933);
            composer.endReplaceGroup();
            effect = NoOpOverscrollEffect.INSTANCE;
        }

        // The chain gets ClipModifiers.vertical or .horizontal by orientation, then the effect's
        // modifier, and ends in ScrollableKt.scrollable with the same effect. The reverse flag
        // passed on is reverseScrolling itself only for horizontal scrolling in a right-to-left
        // layout and its negation otherwise, so vertical with reverseScrolling false passes true.
        return ScrollableKt.scrollable(
                modifier.then(orientation == Orientation.Vertical ? ClipModifiers.vertical : ClipModifiers.horizontal).then(effect.getEffectModifier()), st, orientation == Orientation.Vertical ? androidx.compose.foundation.gestures.Orientation.Vertical : androidx.compose.foundation.gestures.Orientation.Horizontal, effect, enabled,
                ((LayoutDirection) composer.consume(CompositionLocals.layoutDirection) == LayoutDirection.Rtl && orientation != Orientation.Vertical) ? reverseScrolling : !reverseScrolling,
                flingBehavior, (MutableInteractionSource) interactionSource, null);
    }

    /**
     * Returns a read-only snapshot. An empty list gives EmptyList.INSTANCE and one element gives a
     * singleton of it. Longer lists are copied before wrapping, so later changes to the source
     * list are not seen.
     */
    public static final List toUnmodifiableList(ArrayList l) {
        int i = l.size();
        if (i == 0) return EmptyList.INSTANCE;
        if (i != 1) return Collections.unmodifiableList(new ArrayList(l));
        return Collections.singletonList(CollectionsKt.first(l));
    }

    /**
     * Same size cases as the list version, and the copy into a LinkedHashMap keeps the source
     * map's iteration order.
     */
    public static final Map toUnmodifiableMap(Map map) {
        int size = map.size();
        if (size == 0) return EmptyMap.INSTANCE;
        if (size == 1) {
            Map.Entry value = (Map.Entry) CollectionsKt.first((Iterable) map.entrySet());
            return Collections.singletonMap(value.getKey(), value.getValue());
        }
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
