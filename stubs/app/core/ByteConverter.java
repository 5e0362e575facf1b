package app.core;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Stands for androidx.sqlite's SupportSQLiteOpenHelper.Factory (create makes an open helper from a configuration). */
public interface ByteConverter extends SupportSQLiteOpenHelper.Factory {
}
