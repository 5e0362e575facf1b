package app.core;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** kotlin.text.Regex under R8's name: made from a pattern (the options argument is R8's); a is find(input). */
public final class xA extends LibraryValue {
    public xA(String pattern, int unused) {
        super(new Regex(pattern));
    }

    public static Cf0 a(xA regex, CharSequence input) {
        MatchResult match = ((Regex) regex.value).find(input, 0);
        return match == null ? null : new Cf0(match);
    }
}
