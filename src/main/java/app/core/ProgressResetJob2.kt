/*
 * Animates the controller's progress back to 0.
 */
package app.core

class ProgressResetJob2(
    private val controller: ProgressAnimator,
) {
    suspend operator fun invoke() {
        controller.animateTo(0f)
    }
}
