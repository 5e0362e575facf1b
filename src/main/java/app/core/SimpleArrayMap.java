/*
 * Array-backed map: hashes keeps the key hashes sorted, array interleaves the entries so entry i
 * has its key at 2i and its value at 2i+1, and size counts the entries. Lookups binary-search the
 * hash and then walk the neighbouring entries that share it, and a miss returns a negative value.
 * equals accepts another SimpleArrayMap or any java.util.Map, and hashCode sums each key hash XOR
 * value hash.
 */
package app.core;

import java.util.Map;

public final class SimpleArrayMap {
    public int[] hashes;
    public Object[] array;
    public int size;

    /**
     * Returns the entry index for key, or a negative number when the key is absent; an empty map
     * returns -1 without searching.
     */
    public final int indexOf(int hash, Object key) {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        int index = ArraySearch.binarySearch(this.hashes, size, hash);
        // A negative search result means the hash is absent and is passed through unchanged; a hit
        // may still be a different key with the same hash.
        if (index < 0 || Equality.areEqual(key, this.array[index << 1])) {
            return index;
        }
        // Collisions are resolved by scanning forward over the run of equal hashes, then backward
        // from the first hit.
        int end = index + 1;
        while (end < size && this.hashes[end] == hash) {
            if (Equality.areEqual(key, this.array[end << 1])) {
                return end;
            }
            end++;
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == hash; i--) {
            if (Equality.areEqual(key, this.array[i << 1])) {
                return i;
            }
        }
        // On a miss inside a run, ~end encodes the slot just after the run: a run at 3 and 4 gives
        // end 5 and returns -6.
        return ~end;
    }

    public final int indexOfNull() {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        // Null keys are looked up under hash 0 and matched by identity with null instead of by
        // equals.
        int index = ArraySearch.binarySearch(this.hashes, size, 0);
        if (index < 0 || this.array[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < size && this.hashes[end] == 0) {
            if (this.array[end << 1] == null) {
                return end;
            }
            end++;
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == 0; i--) {
            if (this.array[i << 1] == null) {
                return i;
            }
        }
        return ~end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A NullPointerException or ClassCastException raised while comparing is caught below and
        // makes the result false.
        try {
            if (other instanceof SimpleArrayMap) {
                SimpleArrayMap map = (SimpleArrayMap) other;
                int size = this.size;
                if (size != map.size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    Object key = this.array[i << 1];
                    Object value = this.array[(i << 1) + 1];
                    int index = key == null ? map.indexOfNull() : map.indexOf(key.hashCode(), key);
                    Object otherValue = index >= 0 ? map.array[(index << 1) + 1] : null;
                    // A null value needs a second key lookup to tell a key mapped to null from a
                    // key that is absent.
                    if (value == null) {
                        if (otherValue != null || (key == null ? map.indexOfNull() : map.indexOf(key.hashCode(), key)) < 0) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                }
                return true;
            }
            // For a java.util.Map, get and containsKey do the per-key comparison.
            if (other instanceof Map) {
                if (this.size != ((Map) other).size()) {
                    return false;
                }
                int size = this.size;
                for (int i = 0; i < size; i++) {
                    Object key = this.array[i << 1];
                    Object value = this.array[(i << 1) + 1];
                    Object otherValue = ((Map) other).get(key);
                    if (value == null) {
                        if (otherValue != null || !((Map) other).containsKey(key)) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (NullPointerException | ClassCastException ignored) {
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int size = this.size;
        int valueIndex = 1;
        int i = 0;
        int result = 0;
        while (i < size) {
            Object value = array[valueIndex];
            int hash = hashes[i];
            int valueHash;
            if (value != null) {
                valueHash = value.hashCode();
            } else {
                valueHash = 0;
            }
            // Each entry adds its stored key hash XOR its value hash, with null values counting as
            // 0, so the sum does not depend on entry order and has the form java.util.Map
            // specifies for hashCode.
            result += valueHash ^ hash;
            i++;
            valueIndex += 2;
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object key = this.array[i << 1];
            // A key or value that is this map itself prints as "(this Map)" instead of recursing
            // into toString.
            if (key != this) {
                sb.append(key);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object value = this.array[(i << 1) + 1];
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
