/* Stand-in for libbox's RoutePrefixIterator (see Libbox.java). */
package io.nekohasekai.libbox;

import java.util.Iterator;
import java.util.List;

public final class RoutePrefixIterator {
    private final Iterator<RoutePrefix> items;

    RoutePrefixIterator(List<RoutePrefix> items) { this.items = items.iterator(); }

    public boolean hasNext() { return items.hasNext(); }
    public RoutePrefix next() { return items.next(); }
}
