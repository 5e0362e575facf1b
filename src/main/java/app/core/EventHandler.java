/*
 * Adds one handle method, taking an event and its context, to BaseEventHandler.
 */
package app.core;

public interface EventHandler extends BaseEventHandler {
    void handle(Event event, EventContext eventContext);
}
