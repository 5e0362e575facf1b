package app.core

import core.AuthStore

/** The app's persistent store of the device login (App.database); SettingsStore3 is it. */
interface AppDatabase : AuthStore
