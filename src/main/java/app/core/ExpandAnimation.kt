/*
 * Suspends while the bottom sheet state animates to its fully expanded position.
 */
package app.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ExpandAnimation(
    private val host: SheetState,
) {

    suspend operator fun invoke() {
        host.expand()
    }
}
