package app.core;

import android.content.Context;
import android.os.UserManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FormatUtils {
    public static volatile boolean ready;
    public static UserManager userManager;

    public static final String formatPlain(double value) {
        if (value == 0.0d) return "";
        int intVal = (int) value;
        return (value == ((double) intVal)) ? intVal + "" : String.format("", Arrays.copyOf(new Object[]{value}, 1));
    }

    public static final String formatDecimal(double value) {
        int intVal = (int) value;
        return (value == ((double) intVal)) ? intVal + "" : String.format("", Arrays.copyOf(new Object[]{value}, 1));
    }

    public static final String formatTimeLeft(String garageTime) {
        Long l;
        if (garageTime == null || StringUtil.isBlank(garageTime)) {
            return "";
        }
        try {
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

    public static final String pluralize(String one, String few, int count, String many) {
        int mod10 = count % 10;
        int mod100 = count % 100;
        if (mod10 == 1 && mod100 != 11) {
            return one;
        }
        return (2 <= mod10 && mod10 < 5 && (mod100 < 12 || mod100 >= 15)) ? few : many;
    }

    public static final Modifier createScrollable(
            Modifier modifier,
            ScrollState st, Orientation orientation, boolean enabled, boolean reverseScrolling, FlingBehavior flingBehavior, InteractionSource interactionSource, Composer composer) {
        Context context = (Context) composer.consume(AndroidLocals.context);
        Overscroll effect;
        OverscrollConfig config = (OverscrollConfig) composer.consume(OverscrollLocals.configuration);
        if (config != null) {
            composer.startReplaceGroup(1586021609);

            boolean changed = composer.changed(context) | composer.changed(config);
            Object remembered = composer.rememberedValue();

            if (changed || remembered == ComposerValues.empty) {
                remembered = new EdgeOverscroll(context, config);
                composer.updateRememberedValue(remembered);
            }
            effect = (EdgeOverscroll) remembered;

            composer.end(false);
        } else {
            composer.startReplaceGroup(1586120933);
            composer.end(false);
            effect = Overscrolls.none;
        }

        return androidx.compose.foundation.gestures.a.b(
                modifier.then(orientation == Orientation.Vertical ? ClipModifiers.vertical : ClipModifiers.horizontal).then(effect.modifier()), st, orientation, effect, enabled,
                ((Direction) composer.consume(CompositionLocals.layoutDirection) == Direction.Rtl && orientation != Orientation.Vertical) ? reverseScrolling : !reverseScrolling,
                flingBehavior, interactionSource, null);
    }

    public static final List toUnmodifiableList(ArrayList l) {
        int i = l.size();
        if (i == 0) return EmptyList.INSTANCE;
        if (i != 1) return Collections.unmodifiableList(new ArrayList(l));
        return Collections.singletonList(CollectionsKt.first(l));
    }

    public static final Map toUnmodifiableMap(Map map) {
        int size = map.size();
        if (size == 0) return EmptyMap.INSTANCE;
        if (size == 1) {
            Map.Entry value = (Map.Entry) CollectionsKt.firstElement((Iterable) map.entrySet());
            return Collections.singletonMap(value.getKey(), value.getValue());
        }
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
