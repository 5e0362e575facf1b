/*
 * Stand-in for libbox's CommandServer (see Libbox.java): runs the "service" of a config. A config
 * with a tun inbound gets its TUN opened through the platform; with route.auto_detect_interface the
 * platform's default-interface monitor is started. No packet is forwarded from the TUN; a mixed
 * inbound is served on its address and port and connects straight to each target.
 */
package io.nekohasekai.libbox;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommandServer {
    static volatile CommandServer running;

    private final CommandServerHandler handler;
    private final PlatformInterface platform;
    private boolean started;
    private JSONObject service;
    private InterfaceUpdateListener monitor;
    private final java.util.List<MixedInbound> mixed = new java.util.ArrayList<>();

    public CommandServer(CommandServerHandler handler, PlatformInterface platform) {
        this.handler = handler;
        this.platform = platform;
    }

    public void start() throws Exception {
        if (started) throw new Exception("command server already started");
        started = true;
        running = this;
    }

    public void startOrReloadService(String configContent, OverrideOptions options) throws Exception {
        if (!started) throw new Exception("command server not started");
        JSONObject config = Libbox.parse(configContent);
        if (service != null) closeService();
        JSONArray inbounds = config.optJSONArray("inbounds");
        for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.getJSONObject(i);
            if ("tun".equals(inbound.getString("type"))) {
                if (platform.openTun(new TunOptions(inbound)) < 0) throw new Exception("configure tun interface: bad file descriptor");
            } else if ("mixed".equals(inbound.getString("type"))) {
                mixed.add(new MixedInbound(inbound.optString("listen", "127.0.0.1"), inbound.getInt("listen_port")));
            }
        }
        JSONObject route = config.optJSONObject("route");
        if (route != null && route.optBoolean("auto_detect_interface")) {
            monitor = (name, index, expensive, constrained) -> { };
            platform.startDefaultInterfaceMonitor(monitor);
        }
        service = config;
    }

    public void closeService() throws Exception {
        if (service == null) return;
        if (monitor != null) platform.closeDefaultInterfaceMonitor(monitor);
        monitor = null;
        mixed.forEach(MixedInbound::close);
        mixed.clear();
        service = null;
        handler.postServiceClose();
    }

    public void close() {
        started = false;
        if (running == this) running = null;
    }

    boolean hasService() {
        return started && service != null;
    }
}
