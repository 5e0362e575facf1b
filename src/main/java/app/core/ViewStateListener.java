/*
 * Marker interface that extends StateListener without adding members.
 */
package app.core;

public interface ViewStateListener extends StateListener {
}
