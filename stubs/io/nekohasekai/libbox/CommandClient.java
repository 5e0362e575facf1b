/*
 * Stand-in for libbox's CommandClient (see Libbox.java): connects to the running command server in
 * this process and hands its status to the handler every status interval. Nothing is tunnelled, so
 * the traffic totals stay 0.
 */
package io.nekohasekai.libbox;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class CommandClient {
    private final CommandClientHandler handler;
    private final CommandClientOptions options;
    private ScheduledExecutorService timer;

    public CommandClient(CommandClientHandler handler, CommandClientOptions options) {
        this.handler = handler;
        this.options = options;
    }

    public void connect() throws Exception {
        CommandServer server = CommandServer.running;
        if (server == null) throw new Exception("dial command server: connection refused");
        handler.connected();
        if (options.statusInterval <= 0) return;
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "libbox-status");
            thread.setDaemon(true);
            return thread;
        });
        timer.scheduleAtFixedRate(() -> {
            if (!server.hasService()) return;
            Runtime runtime = Runtime.getRuntime();
            handler.writeStatus(new StatusMessage(runtime.totalMemory() - runtime.freeMemory(), 0L, 0L));
        }, 0, options.statusInterval, TimeUnit.NANOSECONDS);
    }

    public void disconnect() {
        if (timer == null) return;
        timer.shutdownNow();
        timer = null;
        handler.disconnected(null);
    }
}
