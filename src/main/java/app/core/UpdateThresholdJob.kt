/*
 * Suspends while client.animatable animates to threshold using callback.
 */
package app.core

suspend fun updateThreshold(client: FloatAnimationHolder, threshold: Float, callback: MotionSpec) {
	client.animatable.animateTo(threshold, callback)
}
