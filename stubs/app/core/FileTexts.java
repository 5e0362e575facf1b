package app.core;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

/** Stands for kotlin.io.FilesKt (readLines, readText in UTF-8 by default); hands on to it. */
public final class FileTexts {
    public static List readLines(File file) {
        return kotlin.io.FilesKt.readLines(file, kotlin.text.Charsets.UTF_8);
    }

    public static String readText(File file, Charset charset) {
        return kotlin.io.FilesKt.readText(file, charset);
    }
}
