/*
 * Stateless Marker implementation that declares no fields or methods of its own.
 */
package app.core;

public final class EmptyMarker implements Marker {}
