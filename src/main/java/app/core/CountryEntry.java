package app.core;

import java.util.List;

/** A country for the flag lookup: its code (the flag drawable's letters) and the words that name it. */
public final class CountryEntry {
    public final String code;
    public final List<String> keywords;

    public CountryEntry(String code, List<String> keywords) {
        this.code = code;
        this.keywords = keywords;
    }
}
