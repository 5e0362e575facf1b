package app.core;

import androidx.compose.ui.platform.InspectorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Material3 Icon's inspector block for its default size modifier: it names the modifier "size". */
public final class IconSizeSpec implements Function1<InspectorInfo, Unit> {
    @Override
    public Unit invoke(InspectorInfo info) {
        info.setName("size");
        return Unit.INSTANCE;
    }
}
