package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the release velocity to the drag-stop callback, flipped when the
 * direction is reversed and reduced to the component along the orientation.
 */
internal suspend fun CoroutineScope.swipeFling(
    draggable: Ip,
    velocity: Long,
) {
    // Multiplying by -1 reverses the direction when N is set.
    val directed = Bc0.f(velocity, if (draggable.N) -1.0f else 1.0f)
    val value = if (draggable.J == XN.Vertical) Bc0.c(directed) else Bc0.b(directed)
    draggable.M(this, value)
}
