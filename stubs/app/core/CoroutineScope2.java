package app.core;

/** Stands for kotlinx.coroutines.CoroutineScope under another name of the files (see TaskScope). */
public interface CoroutineScope2 extends kotlinx.coroutines.CoroutineScope {
}
