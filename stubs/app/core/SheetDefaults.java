package app.core;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

/** Material3's ModalBottomSheet and its remembered state under the files' names (see ModalSheet). */
public final class SheetDefaults {
    public static SheetState rememberSheetState(boolean skipPartiallyExpanded, Object confirmValueChange, Composer composer, int changed, int defaults) {
        return (SheetState) ComposeCalls.call(ModalBottomSheetKt.class, "rememberModalBottomSheetState", skipPartiallyExpanded, confirmValueChange,
                composer, changed, defaults);
    }

    public static void modalBottomSheet(Object onDismiss, Object modifier, Object sheetState, float sheetMaxWidth, Object shape, long containerColor,
                                        long contentColor, float tonalElevation, long scrimColor, Object dragHandle, Object contentWindowInsets,
                                        Object properties, Object content, Composer composer, int changed, int changed1, int defaults) {
        ModalSheet.sheet(onDismiss, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle,
                contentWindowInsets, properties, content, composer, changed, changed1, defaults);
    }

    public static void modalSheet(Object onDismiss, Object modifier, Object sheetState, float sheetMaxWidth, Object shape, long containerColor,
                                  long contentColor, float tonalElevation, long scrimColor, Object dragHandle, Object contentWindowInsets,
                                  Object properties, Object content, Composer composer, int changed, int changed1, int defaults) {
        modalBottomSheet(onDismiss, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle,
                contentWindowInsets, properties, content, composer, changed, changed1, defaults);
    }
}
