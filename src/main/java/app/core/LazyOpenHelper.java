/*
 * Defers building the inner SQLite helper until first use by keeping it behind a lazy TaskScope
 * value. getWritableDatabase forces creation, while close and setWriteAheadLoggingEnabled act on
 * the helper only if it already exists, so neither builds one just to change it.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

/** Implements {@link DatabaseOpenHelper} on top of framework's {@link SQLiteOpenHelper}. */
public final class LazyOpenHelper implements DatabaseOpenHelper {
  public final Context context;
  public final String name;
  public final HelperCallback callback;
  public final boolean inMemory;
  public final boolean useNoBackupDirectory;
  public final TaskScope delegate;
  /**
   * Last value passed to setWriteAheadLoggingEnabled, stored even when no helper exists yet.
   */
  public boolean writeAheadLoggingEnabled;

  public LazyOpenHelper(
      Context context,
      String name,
      HelperCallback callback,
      boolean inMemory,
      boolean useNoBackupDirectory) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.context = context;
    this.name = name;
    this.callback = callback;
    this.inMemory = inMemory;
    this.useNoBackupDirectory = useNoBackupDirectory;

    delegate = BugReportComposables.lazyValue(new LazyFactory(13, this));
  }

  /**
   * Forces the lazy value, then asks the helper for a database with the writable flag set to true.
   */
  @Override
  public DatabaseConnection getWritableDatabase() {
    return ((InnerHelper) delegate.getValue()).getDatabase(true);
  }

  @Override
  public void close() {
    // only touch the helper once the lazy value has been created
    if (delegate.value != PlatformBridge.KIND_8) {
      ((InnerHelper) delegate.getValue()).close();
    }
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enabled) {
    // Same guard as close: a helper that hasn't been built stays unbuilt, and only the field below
    // records the choice.
    if (delegate.value != PlatformBridge.KIND_8) {
      SQLiteOpenHelper innerHelper = (InnerHelper) delegate.getValue();
      Intrinsics.checkNotNullParameter(innerHelper, "sQLiteOpenHelper");
      innerHelper.setWriteAheadLoggingEnabled(enabled);
    }

    writeAheadLoggingEnabled = enabled;
  }
}
