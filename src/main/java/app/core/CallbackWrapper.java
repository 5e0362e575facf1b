/*
 * Forwards each event's NodeCoordinator to callback, which must be set before the first event
 * arrives.
 */
package app.core;

public final class CallbackWrapper extends BaseFragment implements Listener {

    public ObjectFunction callback;

    @Override
    public final void onEvent(NodeCoordinator nodeCoordinator) {
        this.callback.invoke(nodeCoordinator);
    }
}
