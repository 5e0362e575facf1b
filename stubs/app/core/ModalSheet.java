package app.core;

import androidx.compose.material3.ModalBottomSheetKt;

/** Material3's ModalBottomSheet under the files' name: its own parameters in order, its composer and flags. */
public final class ModalSheet {
    public static void sheet(Object onDismiss, Object modifier, Object sheetState, float sheetMaxWidth, Object shape, long containerColor,
                             long contentColor, float tonalElevation, long scrimColor, Object dragHandle, Object contentWindowInsets,
                             Object properties, Object content, Composer composer, int changed, int changed1, int defaults) {
        ComposeCalls.call(ModalBottomSheetKt.class, "ModalBottomSheet-dYc4hso", onDismiss, modifier, sheetState, sheetMaxWidth, shape,
                containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content, composer,
                changed, changed1, defaults);
    }
}
