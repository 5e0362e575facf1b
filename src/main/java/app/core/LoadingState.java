/*
 * Image state for the loading phase. It holds an optional Painter and compares instances by that
 * painter alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState extends ImageState {
    public final Painter painter;

    public LoadingState(Painter painter) {
        this.painter = painter;
    }

    @Override
    public final Painter getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) other;
        // Two instances are equal when their painters are equal, including when both are null.
        if (!Intrinsics.areEqual(this.painter, loadingState.painter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null painter hashes to 0, which matches equals treating two nulls as equal.
        Painter painter = this.painter;
        return painter == null ? 0 : painter.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(painter=" + this.painter + ")";
    }
}
