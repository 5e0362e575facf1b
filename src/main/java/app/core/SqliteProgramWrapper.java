/*
 * Implements SqliteProgram by forwarding each binding, clearing and closing call to one wrapped
 * Android SQLiteProgram.
 */
package app.core;

import android.database.sqlite.SQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

public class SqliteProgramWrapper implements SqliteProgram {

    public final SQLiteProgram program;

    /**
     * delegate must be non-null; checkNotNullParameter throws otherwise.
     */
    public SqliteProgramWrapper(SQLiteProgram delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.program = delegate;
    }

    @Override // app.core.SqliteProgram
    public final void close() {
        this.program.close();
    }

    /**
     * Null strings are rejected here, so SQL NULL has to go through bindNull. Bind indexes are
     * 1-based, as in SQLiteProgram.
     */
    @Override // app.core.SqliteProgram
    public final void bindString(int i, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.program.bindString(i, value);
    }

    @Override // app.core.SqliteProgram
    public final void bindLong(int i, long j) {
        this.program.bindLong(i, j);
    }

    /**
     * The interface takes the value before the index, while the platform call takes them the other
     * way round, so the order is swapped here.
     */
    @Override // app.core.SqliteProgram
    public final void bindDouble(double d, int i) {
        this.program.bindDouble(i, d);
    }

    @Override // app.core.SqliteProgram
    public final void bindBlob(int i, byte[] bArr) {
        this.program.bindBlob(i, bArr);
    }

    @Override // app.core.SqliteProgram
    public final void bindNull(int i) {
        this.program.bindNull(i);
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public final void clearBindings() {
        this.program.clearBindings();
    }
}
