package app.core;

import java.nio.charset.Charset;

/** Stands for kotlin.text.Charsets: utf8 is UTF_8. */
public final class TextCharsets {
    public static final Charset utf8 = kotlin.text.Charsets.UTF_8;
}
