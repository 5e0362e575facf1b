/* Stand-in for libbox's TunOptions (see Libbox.java): the TUN that a config's tun inbound asks for. */
package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads only address, mtu and route_address from the tun inbound. Sing-box's TunOptions also gives
 * the platform auto_route, route_exclude_address and package filters, but this class has none of
 * them, so the platform never sees them.
 */
public final class TunOptions {
    private final int mtu;
    private final List<RoutePrefix> inet4 = new ArrayList<>();
    private final List<RoutePrefix> inet6 = new ArrayList<>();
    private final List<RoutePrefix> inet4Routes = new ArrayList<>();
    private final List<RoutePrefix> inet6Routes = new ArrayList<>();

    /** From a tun inbound: address (or inet4_address/inet6_address), mtu, route_address. */
    TunOptions(JSONObject inbound) {
        mtu = inbound.optInt("mtu", 9000);
        for (String key : new String[] {"address", "inet4_address", "inet6_address"}) addAll(inbound.opt(key), inet4, inet6);
        addAll(inbound.opt("route_address"), inet4Routes, inet6Routes);
    }

    private static void addAll(Object value, List<RoutePrefix> v4, List<RoutePrefix> v6) {
        JSONArray items = value instanceof JSONArray ? (JSONArray) value : new JSONArray();
        if (value instanceof String) items.put(value);
        for (int i = 0; i < items.length(); i++) {
            RoutePrefix prefix = new RoutePrefix(items.optString(i));
            (prefix.address().contains(":") ? v6 : v4).add(prefix);
        }
    }

    public int getMtu() { return mtu; }
    public RoutePrefixIterator getInet4Address() { return new RoutePrefixIterator(inet4); }
    public RoutePrefixIterator getInet6Address() { return new RoutePrefixIterator(inet6); }
    public RoutePrefixIterator getInet4RouteAddress() { return new RoutePrefixIterator(inet4Routes); }
    public RoutePrefixIterator getInet6RouteAddress() { return new RoutePrefixIterator(inet6Routes); }

    /** The TUN's own first IPv4 address answers DNS inside the tunnel. */
    public StringBox getDnsServerAddress() { return new StringBox(inet4.isEmpty() ? null : inet4.get(0).address()); }
}
