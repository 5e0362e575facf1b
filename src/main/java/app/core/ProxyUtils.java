/*
 * Helpers for JSON proxy configs run through libbox. They list user-defined outbound tags, build
 * an OkHttp client that routes through a local SOCKS port, and run a block against one outbound
 * through a short-lived local proxy. runWithTempProxy picks a port, builds a minimal config with a
 * loopback mixed inbound routed to the chosen outbound, starts a CommandServer, waits briefly,
 * passes the port to the block, then shuts the server down.
 */
package app.core;

import io.nekohasekai.libbox.CommandServer;
import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.OverrideOptions;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.SetsKt;
import okhttp3.OkHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ProxyUtils {
    public static final List DEFAULT_DOWNLOAD_URLS = ArrayUtils.listOf(new String[]{
            BackendResolver.pointed("https://proof.ovh.net/files/100Mb.dat"),
            BackendResolver.pointed("https://speed.hetzner.de/100MB.bin")
    });

    /**
     * Outbound types that parseOutboundTags leaves out; only outbounds of other types are listed.
     */
    public static final Set SYSTEM_OUTBOUND_TYPES = SetsKt.setOf(new String[]{"selector",
            "urltest", "direct", "block", "dns"});

    /**
     * Returns the trimmed, non-empty tags of outbounds whose type is not in SYSTEM_OUTBOUND_TYPES,
     * in config order. Malformed JSON or a missing outbounds array gives an empty list, not an
     * exception, and non-object entries are skipped. Example: types vmess with tag " hk ", direct
     * with tag direct, and trojan with an empty tag give ["hk"].
     */
    public static List<String> parseOutboundTags(String json) {
        Object result;
        try {
            result = new JSONObject(json).optJSONArray("outbounds");
        } catch (Throwable th) {
            // A parse failure is held as a Failure value so the next line treats it the same as a
            // missing array.
            result = ResultKt.createFailure(th);
        }
        JSONArray array = (JSONArray) (result instanceof Failure ? null : result);
        if (array == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                String type = object.optString("type");
                // optString gives an empty string for a missing type, which is not in the set, so
                // untyped entries are kept if they have a tag.
                if (!SYSTEM_OUTBOUND_TYPES.contains(type)) {
                    String rawTag = object.optString("tag");
                    Intrinsics.checkNotNullExpressionValue(rawTag, "optString(...)");
                    String tag = StringUtil.trim(rawTag).toString();
                    if (tag.length() > 0) {
                        arrayList.add(tag);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Sends all traffic through a SOCKS proxy on loopback at the given port, with 2-second read
     * and write timeouts and a 3-second connect timeout.
     */
    public static CallAdapter createSocksClient(int port) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", port));
        builder.proxy(proxy);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.readTimeout(2L, timeUnit);
        builder.writeTimeout(2L, timeUnit);
        builder.connectTimeout(3L, timeUnit);

        return new CallAdapter(builder);
    }

    /**
     * Returns the block's result, or null when there is no outbounds array, no outbound has the
     * tag, or starting the server or running the block throws. The server is closed on both the
     * success and the failure path. The block receives the local port as an Integer.
     */
    public static Object runWithTempProxy(String configJson, String tag, ObjectFunction block) {
        try {
            int port = 20800;
            Object obj;
            try {
                // Asks libbox for an available port, passing 20800; if the call throws or returns
                // zero or less, 20800 is used as is.
                obj = Libbox.availablePort(20800);
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            boolean failed = obj instanceof Failure;
            Object available = obj;
            if (failed) {
                available = null;
            }
            Integer num = (Integer) available;
            if (num != null && num.intValue() > 0) {
                port = num;
            }
            JSONArray outbounds = new JSONObject(configJson).optJSONArray("outbounds");
            String configText = null;

            if (outbounds != null) {
                int length = outbounds.length();
                int index = 0;
                JSONObject outbound = null;
                // Linear search for the first outbound object whose tag equals the requested one;
                // later entries with the same tag are ignored.
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    JSONObject candidate = outbounds.optJSONObject(index);
                    if (candidate != null && Intrinsics.areEqual(candidate.optString("tag"), tag)) {
                        outbound = candidate;
                        break;
                    }
                    index++;
                }
                if (outbound != null) {
                    // Minimal config: error-level logging, one DNS server reached through the
                    // direct outbound, a mixed inbound on loopback at the chosen port, the chosen
                    // outbound plus a direct one, and a route whose final target is the chosen
                    // tag, so all inbound traffic uses it.
                    JSONObject config = new JSONObject()
                            .put("log", new JSONObject().put("level", "error"))
                            .put("dns", new JSONObject().put("servers", new JSONArray().put(new JSONObject().put("address", "tcp://1.1.1.1").put("detour", "direct"))))
                            .put("inbounds", new JSONArray().put(new JSONObject().put("type", "mixed").put("tag", "in").put("listen", "127.0.0.1").put("listen_port", port)))
                            .put("outbounds", new JSONArray().put(outbound).put(new JSONObject().put("type", "direct").put("tag", "direct")))
                            .put("route", new JSONObject().put("final", tag));
                    configText = config.toString();
                }
            }
            if (configText == null) {
                return null;
            }
            CommandServer commandServer = null;
            try {
                commandServer = new CommandServer(ContextKey.handler, new PlatformBridge(20));
                commandServer.start();
                // The server is started before the config is loaded into it.
                commandServer.startOrReloadService(configText, new OverrideOptions());
                // The block runs only after a fixed 200 ms wait following the reload.
                Thread.sleep(200L);
                Object result = block.invoke(Integer.valueOf(port));
                // Close errors are caught and dropped so they never replace the block's result;
                // closeService runs before close.
                try {
                    commandServer.closeService();
                } catch (Throwable closeError) {
                    ResultKt.createFailure(closeError);
                }
                try {
                    commandServer.close();
                } catch (Throwable closeError) {
                    ResultKt.createFailure(closeError);
                }
                return result;
            } catch (Throwable error) {
                // On failure the service and server are closed if the server was created, and null
                // is returned instead of rethrowing.
                try {
                    error.getMessage();
                    if (commandServer != null) {
                        try {
                            commandServer.closeService();
                        } catch (Throwable closeError) {
                            ResultKt.createFailure(closeError);
                        }
                    }
                    if (commandServer != null) {
                        try {
                            commandServer.close();
                        } catch (Throwable closeError) {
                            ResultKt.createFailure(closeError);
                        }
                    }
                    return null;
                } catch (Throwable messageError) {
                    if (commandServer != null) {
                        try {
                            commandServer.closeService();
                        } catch (Throwable closeError) {
                            ResultKt.createFailure(closeError);
                        }
                    }
                    if (commandServer != null) {
                        try {
                            commandServer.close();
                        } catch (Throwable closeError) {
                            ResultKt.createFailure(closeError);
                        }
                    }
                    throw messageError;
                }
            }
        } catch (Throwable th) {
            // A JSONException from parsing configJson reaches this catch and is rethrown
            // unchanged, without wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets callers write throw sneakyThrow(th), so the compiler sees
        // the path as ending; no value is ever returned.
        throw (T) thrown;
    }
}
