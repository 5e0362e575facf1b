/*
 * Exposes the BaseHashMap storage as a java.util.Map, adding entry, key and value views and bulk
 * key operations. Each view is built on first request and then cached in its field, so repeated
 * calls return the same object backed by this map. putAll grows the hash and slot arrays once up
 * front, then inserts the entries one at a time through put.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class HashArrayMap extends BaseHashMap implements Map {

    public EntrySetView entries;
    public KeySetView keys;
    public ValuesView values;

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = this.entries;
        if (entrySetView != null) {
            return entrySetView;
        }
        EntrySetView created = new EntrySetView(this, 0);
        this.entries = created;
        return created;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keys;
        if (keySetView != null) {
            return keySetView;
        }
        KeySetView created = new KeySetView(this);
        this.keys = created;
        return created;
    }

    public final boolean containsAllKeys(Collection collection) {
        // The loop stops at the first missing key; an empty collection gives true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection collection) {
        // Returns whether anything was removed by comparing size before and after; keys that are
        // not present leave the size unchanged.
        int i = this.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.size;
    }

    @Override
    public final void putAll(Map map) {
        // Capacity is reserved as if no keys overlap: a map of size 4 receiving 3 entries grows
        // hashes to length 7 and array to 14.
        int size = map.size() + this.size;
        int i = this.size;
        int[] currentHashes = this.hashes;
        if (currentHashes.length < size) {
            int[] newHashes = Arrays.copyOf(currentHashes, size);
            Intrinsics.checkNotNullExpressionValue(newHashes, "copyOf(this, newSize)");
            this.hashes = newHashes;
            Object[] newArray = Arrays.copyOf(this.array, size << 1);
            Intrinsics.checkNotNullExpressionValue(newArray, "copyOf(this, newSize)");
            this.array = newArray;
        }
        // A size change since the start means another writer touched the map, and it is reported
        // as ConcurrentModificationException.
        if (this.size != i) {
            throw new ConcurrentModificationException();
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.values;
        if (valuesView != null) {
            return valuesView;
        }
        ValuesView created = new ValuesView(this);
        this.values = created;
        return created;
    }

    public HashArrayMap(int i) {
        super(i);
    }
}
