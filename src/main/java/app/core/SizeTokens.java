/*
 * Static spacing constants: small is 4, large is 32, and medium is copied from Dimens.defaultGap
 * during class initialisation.
 */
package app.core;

public abstract class SizeTokens {
    public static final float gapSmall;
    public static final float gapLarge;
    public static final float gapMedium;

    static {
        gapSmall = (float) 4.0;
        gapLarge = (float) 32.0;
        gapMedium = Dimens.defaultGap;
    }
}
