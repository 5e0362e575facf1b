package app.core;

import kotlin.text.MatchResult;

/** kotlin.text.MatchResult under R8's name: n() is groupValues. */
public final class Cf0 extends LibraryValue {
    Cf0(MatchResult match) {
        super(match);
    }

    public jI n() {
        return new jI(((MatchResult) value).getGroupValues());
    }
}
