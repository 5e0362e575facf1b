package app.core;

import androidx.sqlite.db.SupportSQLiteProgram;

/** androidx.sqlite's SupportSQLiteProgram under the name the files use; R8 put bindDouble's value first. */
public interface SqliteProgram extends SupportSQLiteProgram {
    void bindDouble(double value, int index);

    @Override
    default void bindDouble(int index, double value) {
        bindDouble(value, index);
    }
}
