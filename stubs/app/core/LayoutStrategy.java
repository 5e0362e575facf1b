package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;

/** Stands for Compose's Arrangement.Vertical: layout is arrange with the total size first. */
public interface LayoutStrategy extends Arrangement.Vertical {
    void layout(int totalSize, Density density, int[] sizes, int[] outPositions);

    @Override
    default void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        layout(totalSize, density, sizes, outPositions);
    }
}
