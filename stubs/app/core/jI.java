package app.core;

import java.util.AbstractList;
import java.util.List;

/** A match's group values (MatchResult.groupValues) under R8's name. */
public final class jI extends AbstractList<String> {
    private final List<String> values;

    jI(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
