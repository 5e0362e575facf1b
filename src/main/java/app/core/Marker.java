package app.core;

/**
 * Tag interface with no methods.
 */
public interface Marker {

}
