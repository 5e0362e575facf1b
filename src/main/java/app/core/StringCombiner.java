/*
 * Single-method contract that takes two strings and returns one string.
 */
package app.core;

public interface StringCombiner {
    String combine(String str, String str2);
}
