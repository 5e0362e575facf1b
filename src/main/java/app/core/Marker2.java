/*
 * Combines the Marker type with a coroutine context element.
 */
package app.core;

import kotlin.coroutines.CoroutineContext.Element;

public interface Marker2 extends Marker, Element {
}
