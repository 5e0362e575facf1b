/*
 * Wraps the database, collector, tables and callback in an ObserveTablesTask run by
 * CollectBuilders.runScope.
 */
package app.core

import androidx.work.impl.WorkDatabase_Impl

suspend fun TableObserver(database: WorkDatabase_Impl, collector: TableCollector, tables: Array<String>, block: TableCallback) {
    CollectBuilders.runScope(ObserveTablesTask(database, collector, tables, block, null))
}
