/*
 * Holds the shared default StyleOption, which is StyleOption.STANDARD.
 */
package app.core;

public abstract class DefaultStyles {
   public static final StyleOption defaultValue = StyleOption.STANDARD;
}
