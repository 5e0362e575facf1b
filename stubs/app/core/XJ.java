package app.core;

import androidx.compose.runtime.SnapshotStateKt;

/** Compose's snapshot mutation policies under R8's name: u is structuralEqualityPolicy(). */
public final class XJ extends LibraryValue {
    public static final XJ u = new XJ(SnapshotStateKt.structuralEqualityPolicy());

    XJ(Object policy) {
        super(policy);
    }
}
