/*
 * Stores a measured speed on the output, then runs it with meter and window steps.
 */
package app.core

suspend fun measureSpeed(scope: AnimationScope, output: SpeedOutput, meter: SpeedMeter, window: TimeWindow, job: ReconnectJob) {
    val speed = meter.measure(window)
    output.speed = speed
    val u = MeterStep(meter, job, scope, 3)
    val ia = WindowStep(meter, output, window, 3)
    output.run(u, ia)
}
