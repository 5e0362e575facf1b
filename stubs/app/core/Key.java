package app.core;

/** One of the library interfaces R8 merged into CoreHelper: Play services measurement's flag-value source (readFlag gives a flag's value). */
public interface Key {
    Object readFlag();
}
