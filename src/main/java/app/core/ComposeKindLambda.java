/*
 * Captures text, font size, modifier and flags for CountryFlags.countryFlag so the call can be
 * repeated with a fresh composer.
 */
package app.core;

public final class ComposeKindLambda implements SuspendFunction2 {
    public final int kind;
    public final String text;
    public final float fontSize;
    public final ElementModifier modifier;
    public final int flags;

    public ComposeKindLambda(String text, float fontSize, ElementModifier modifier, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The integer argument is unused; only the stored flags, with their lowest bit set, reach
     * ChangedFlags.update.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposeContext composer = (ComposeContext)arg1;
        ((Integer)arg2).intValue();
        // Both branches make the same call, so kind does not change what is drawn.
        switch (this.kind) {
            case 0: {
                CountryFlags.countryFlag(this.text, this.fontSize, this.modifier, composer, ChangedFlags.update(this.flags | 1));
                return Unit2.INSTANCE;
            }
            default: {
                CountryFlags.countryFlag(this.text, this.fontSize, this.modifier, composer, ChangedFlags.update(this.flags | 1));
                return Unit2.INSTANCE;
            }
        }
    }
}
