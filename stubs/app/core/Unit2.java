package app.core;

/** Stands for kotlin.Unit as the decompiled code holds it: a value that means "no result". */
public class Unit2 {
    public static final Unit2 INSTANCE = new Unit2();
    public static final Unit2 instance = INSTANCE;

    Unit2() {}
}
