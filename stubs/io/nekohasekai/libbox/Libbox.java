/*
 * Stand-in for sing-box's libbox (the VPN core, a native Go library that no registry serves for a
 * JVM): the members the app calls. It checks the config it is given, opens the TUN through the
 * platform interface, reports status, and tunnels nothing.
 */
package io.nekohasekai.libbox;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Libbox {
    private Libbox() {}

    public static void setup(SetupOptions options) throws Exception {
        for (String path : new String[] {options.getBasePath(), options.getWorkingPath(), options.getTempPath()}) {
            if (path != null && !new File(path).isDirectory() && !new File(path).mkdirs()) {
                throw new Exception("setup: can't create " + path);
            }
        }
    }

    /** Parses the config; every inbound and outbound needs a type, and tags must not repeat. */
    public static void checkConfig(String configContent) throws Exception {
        parse(configContent);
    }

    static JSONObject parse(String configContent) throws Exception {
        JSONObject config;
        try {
            config = new JSONObject(configContent);
        } catch (JSONException e) {
            throw new Exception("decode config: " + e.getMessage());
        }
        java.util.Set<String> tags = new java.util.HashSet<>();
        for (String section : new String[] {"inbounds", "outbounds"}) {
            JSONArray items = config.optJSONArray(section);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null || item.optString("type").isEmpty()) {
                    throw new Exception("decode config: " + section + "[" + i + "]: missing type");
                }
                String tag = item.optString("tag");
                if (!tag.isEmpty() && !tags.add(tag)) {
                    throw new Exception("decode config: duplicate tag: " + tag);
                }
            }
        }
        return config;
    }

    /** The first port from [from] on that nothing listens on at 127.0.0.1. */
    public static int availablePort(int from) throws Exception {
        for (int port = from; port < 65536; port++) {
            try (java.net.ServerSocket probe = new java.net.ServerSocket()) {
                probe.bind(new java.net.InetSocketAddress("127.0.0.1", port));
                return port;
            } catch (java.io.IOException inUse) {
                // the next one
            }
        }
        throw new Exception("no available port");
    }

    public static String version() {
        return "standin";
    }
}
