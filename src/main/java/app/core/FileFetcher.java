/*
 * Coil fetcher for one local file. fetch wraps the file's path in an image source that is read
 * through the system file system. It returns that source with a MIME type guessed from the file
 * name and a disk data source.
 */
package app.core;

import android.webkit.MimeTypeMap;

import coil.decode.DataSource;
import coil.decode.ImageSource;
import coil.decode.ImageSources;
import coil.fetch.Fetcher;
import coil.fetch.SourceResult;
import kotlin.coroutines.Continuation;
import okio.FileSystem;
import okio.Path;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String defaultType = Path.DIRECTORY_SEPARATOR;
        File file = this.file;
        Path sourceO = Path.get(file);
        FileSystem dispatcher = FileSystem.SYSTEM;
        ImageSource sourceReader = ImageSources.create(sourceO, dispatcher, null, null);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Only the text after the last '.' of the name is looked up, so "photo.jpg" queries "jpg".
        // MimeTypeMap returns null for an extension it does not know.
        return new SourceResult(sourceReader, singleton.getMimeTypeFromExtension(StringUtil.substringAfterLast(name, '.', "")), DataSource.DISK);
    }
}
