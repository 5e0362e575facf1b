/*
 * Animates two values toward bounds from maxOffsetX and maxOffsetY. The done flag decides between
 * placing them once from the fractions and, on later calls, re-bounding their current values.
 */
package app.core

/**
 * Анимирует оба значения в пределах от [from] до максимальных смещений.
 */
suspend fun animateValue(
    flow: AnimatedValue,
    from: Float,
    fraction: Float,
    resultFlow: AnimatedValue,
    fraction2: Float,
    duration: StateHolder<PackedSize>,
    done: StateHolder<Boolean>,
    target: Float,
) {
    // A zero size skips all animation and leaves done unchanged.
    if (duration.value == PackedSize(0L)) {
        return
    }
    if (done.value) {
        // уже выставлено — только удерживаем текущие значения в допустимых пределах
        flow.animateTo(
            Delay2.compactAnnounce((flow.value as Number).toFloat(), from, maxOffsetX(target, from, duration)),
        )
        resultFlow.animateTo(
            Delay2.compactAnnounce((resultFlow.value as Number).toFloat(), from, maxOffsetY(target, from, duration)),
        )

    } else {
        // For example, from 10 with maxOffsetX 30 and a bounded fraction of 0.5 gives 0.5*20+10 =
        // 20.
        flow.animateTo((Delay2.compactAnnounce(fraction, 0.0f, 1.0f) * (maxOffsetX(target, from, duration) - from)) + from)
        resultFlow.animateTo((Delay2.compactAnnounce(fraction2, 0.0f, 1.0f) * (maxOffsetY(target, from, duration) - from)) + from)
        // Set only after both animateTo calls return.
        done.value = true
    }
}
