/*
 * Casts each Ref element to its expected type and passes everything to ResultHandler.process,
 * returning its result; a wrong element type throws ClassCastException.
 */
package app.core

import kotlin.jvm.internal.Ref

suspend fun SessionLauncher(
    session: ResultHandler,
    first: Ref.ObjectRef<*>,
    second: Ref.ObjectRef<*>,
    context: ImageRequest,
    input: Any?,
    third: Ref.ObjectRef<*>,
    sink: Defaults
): Any? =
    ResultHandler.process(session,
    first.element as FetchedSource,
    second.element as ComponentSet,
    context,
    input,
    third.element as LoadOptions, sink)
