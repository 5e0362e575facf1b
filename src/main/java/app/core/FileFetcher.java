package app.core;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String defaultType = Source.defaultType;
        File file = this.file;
        Source sourceO = ContextKey.fromFile(file);
        Dispatcher dispatcher = Dispatchers.DEFAULT;
        SourceReader sourceReader = new SourceReader(sourceO, dispatcher, null, null);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // The extension is the text after the last '.', and a name without a dot yields an empty
        // extension. The result is tagged as coming from disk.
        return new FetchResult(sourceReader, singleton.getMimeTypeFromExtension(StringUtil.substringAfterLast(name, '.', "")), DataSource.DISK);
    }
}
