package app.core;

/** Stands for kotlin.Unit under another name of the decompiled code (see Unit2). */
public final class UnitValue extends Unit2 {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {}
}
