/*
 * Runs one dispatch of measurement data to a remote service on whatever thread executes it. kind
 * picks the payload type that run casts to: user property for 0, event for 1, and conditional user
 * property for any other value. Every branch drops the data with an error log when the client has
 * no service bound, and otherwise dispatches and then calls onDispatched.
 */
package app.core;

public final class EventUploadTask implements Runnable {
    public final boolean isInternal;
    public final Payload listener;
    public final MeasurementClient client;
    public final int kind;
    public final RequestInfo request;

    /**
     * Any kind other than 0 or 1 takes the conditional property branch.
     */
    public EventUploadTask(MeasurementClient client, RequestInfo request, boolean isInternal, Payload listener, int kind) {
        this.kind = kind;
        this.request = request;
        this.isInternal = isInternal;
        this.listener = listener;
        this.client = client;
    }

    /**
     * Fixes kind to 2 and stores listener as the payload; the property argument is not kept.
     */
    public EventUploadTask(MeasurementClient client, RequestInfo request, boolean isInternal, ConditionalProperty listener, ConditionalProperty property) {
        this.kind = 2;
        this.request = request;
        this.isInternal = isInternal;
        this.listener = listener;
        this.client = client;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Payload payload = this.listener;
                MeasurementClient client1 = this.client;
                RemoteService service1 = client1.service;
                if (service1 == null) {
                    client1.logger().error.log("Discarding data. Failed to set user property");
                    return;
                }
                RequestInfo request1 = this.request;
                boolean internal1 = this.isInternal;
                // An internal request dispatches null instead of the payload, so the cast only
                // happens for non-internal tasks, where a payload of another type throws
                // ClassCastException.
                client1.dispatch(service1, internal1 ? null : (UserProperty) payload, request1);
                client1.onDispatched();
                return;
            case 1:
                Payload payload2 = this.listener;
                MeasurementClient client2 = this.client;
                RemoteService service2 = client2.service;
                if (service2 == null) {
                    client2.logger().error.log("Discarding data. Failed to send event to service");
                    return;
                }
                RequestInfo request2 = this.request;
                boolean internal2 = this.isInternal;
                client2.dispatch(service2, internal2 ? null : (EventRecord) payload2, request2);
                client2.onDispatched();
                return;
            default:
                Payload payload3 = this.listener;
                MeasurementClient client3 = this.client;
                RemoteService service3 = client3.service;
                if (service3 == null) {
                    client3.logger().error.log("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                RequestInfo request3 = this.request;
                boolean internal3 = this.isInternal;
                client3.dispatch(service3, internal3 ? null : (ConditionalProperty) payload3, request3);
                client3.onDispatched();
                return;
        }
    }
}
