package app.core

// Names that only TaggedLambda's kinds 5, 6 and 19 use, kinds that nothing in the code makes: what
// they stand for can't be seen, so they hold nothing.

interface ModuleContext

interface ResultHolder

object Providers {
    @JvmField val defaultProvider: () -> Any? = { null }
}
