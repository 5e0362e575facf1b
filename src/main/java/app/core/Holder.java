/*
 * Wraps a ChannelDispatcher in a final field that is set once at construction.
 */
package app.core;

public final class Holder {

    public final ChannelDispatcher delegate;

    public Holder(ChannelDispatcher channelDispatcher) {
        this.delegate = channelDispatcher;
    }
}
