package app.core

// Fits a polynomial of degree at most 2 to the points (xs, ys) by least squares and writes the coefficients to out.
fun fitPolynomial(xs: FloatArray, ys: FloatArray, n: Int, out: FloatArray) {
    // n is taken as the point count and is never checked against the array sizes; zero points are
    // reported and then abort by throwing.
    if (n == 0) {
        reportError("At least one point must be provided");
        throw null as Throwable
    }
    // n points give degree n-1, capped at 2. For example, n=1 fits a constant, n=2 a line, and n=5
    // a parabola (dim 3).
    val degree = if (n > 2) 2 else n - 1
    val dim = degree + 1
    // Vandermonde matrix V[i][j] = xs[j]^i
    val vand = Array(dim) { FloatArray(n) }
    for (j in 0 until n) {
        vand[0][j] = 1f
        for (i in 1 until dim) {
            vand[i][j] = vand[i - 1][j] * xs[j]
        }
    }
    // Gram–Schmidt orthonormalization.
    val basis = Array(dim) { FloatArray(n) }
    val proj = Array(dim) { FloatArray(dim) }
    for (i in 0 until dim) {
        val row = basis[i]
        System.arraycopy(vand[i], 0, row, 0, n)
        for (j in 0 until i) {
            val prev = basis[j]
            val dot = dotProduct(row, prev)
            for (k in 0 until n) {
                row[k] -= prev[k] * dot
            }
        }
        val norm = Math.sqrt(dotProduct(row, row).toDouble()).toFloat()
        // A near-zero norm, as with repeated xs, is clamped to 1e-6 to avoid dividing by zero.
        val scale = 1f / (if (norm < 1e-6f) 1e-6f else norm)
        for (k in 0 until n) row[k] *= scale
        val pr = proj[i]
        for (j in 0 until dim) {
            // Entries below the diagonal stay zero. This makes proj upper triangular for the
            // back-substitution below.
            pr[j] = if (j < i) 0f else dotProduct(row, vand[j])
        }
    }
    // Back-substitution to solve for coefficients.
    for (i in degree downTo 0) {
        // This reads ys through basis[i]'s length, so ys needs at least n entries.
        var sum = dotProduct(basis[i], ys)
        val pr = proj[i]
        // Coefficients above i were already written by earlier passes, so the loop must run from
        // high to low degree.
        for (j in degree downTo (i + 1)) {
            sum -= pr[j] * out[j]
        }
        // out needs at least dim slots. Slots above degree are left untouched.
        out[i] = sum / pr[i]
    }
}

/**
 * Iterates a's length, so b must be at least as long.
 */
fun dotProduct(a: FloatArray, b: FloatArray): Float {
    var sum = 0f
    for (i in a.indices) sum += a[i] * b[i]
    return sum
}

// Suspends until an event of the flagged kinds arrives in which every item is ready, not pending and not stale;
// returns the first item of that event.
suspend fun AppViewModel.awaitSettled(): AppWarningBanner {
    // Keeps collecting until an event qualifies. There is no other exit.
    while (true) {
        val latest = collectOn(EventPass.Main)
        val snapshot = latest.items as List<AppWarningBanner>
        val isSettled = (latest.flags and 66) != 0 && snapshot.all { !it.isPending() && !it.stale && it.ready }
        if (isSettled) return snapshot[0]
    }
}

fun intsEqual(a: Int, b: Int): Boolean {
    return a == b
}

// Feeds the item's history and latest value into both trackers; they are cleared on a reset item
// and after a gap of more than 40 since the last sample.
fun updateCaches(dc: Ref, r: AppWarningBanner) {
    if (isReset(r)) {
        dc.primary.samples.fill(null)
        dc.primary.count = 0
        dc.secondary.samples.fill(null)
        dc.secondary.count = 0
        dc.lastSample = 0L
    }
    // Only non-live items feed history. Each packed value is split, with the high part going to
    // primary and the low part to secondary.
    if (!isLive(r)) {
        val ts = r.timestamp

        val entries = r.entries ?: emptyList()
        for (entry in entries) {
            val idx = entry.key
            dc.primary.add(idx, OffsetBits.high(entry.packed))
            dc.secondary.add(idx, OffsetBits.low(entry.packed))
        }

        dc.primary.add(ts, OffsetBits.high(r.lastValue))
        dc.secondary.add(ts, OffsetBits.low(r.lastValue))
    }
    // The gap is measured against the previous sample, before it is overwritten below. After a
    // reset, lastSample is 0.
    if (isLive(r) && r.timestamp - dc.lastSample > 40L) {
        dc.primary.samples.fill(null)
        dc.primary.count = 0
        dc.secondary.samples.fill(null)
        dc.secondary.count = 0
        dc.lastSample = 0L
    }

    // Updated on every call, whatever branch ran.
    dc.lastSample = r.timestamp
}
