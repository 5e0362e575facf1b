/*
 * Immutable pair of integer bounds with value equality, a hash and a readable string form.
 */
package app.core;

public final class IntInterval {
    public final int start;
    public final int end;

    /**
     * The constructor rejects a negative start or an end below start, so (3, 3) is accepted and
     * (3, 2) throws IllegalArgumentException. The fields are assigned before the checks run.
     */
    public IntInterval(int start, int end) {
        this.start = start;
        this.end = end;
        if (start < 0) {
            throw new IllegalArgumentException("negative start index");
        }

        if (end < start) {
            throw new IllegalArgumentException("end index greater than start");
        }
    }

    /**
     * Two intervals are equal only when both start and end match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntInterval)) {
            return false;
        } else {
            IntInterval that = (IntInterval)other;
            if (this.start != that.start) {
                return false;
            } else {
                return this.end == that.end;
            }
        }
    }

    /**
     * Combines the bounds in the usual 31-multiplier way: (2, 5) hashes to 31 * 2 + 5 = 67.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.start);
        result = 31 * result + Integer.hashCode(this.end);
        return result;
    }

    @Override
    public final String toString() {
        return "Interval(start=" + this.start + ", end=" + this.end + ')';
    }
}
