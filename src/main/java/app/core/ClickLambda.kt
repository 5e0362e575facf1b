package app.core

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Small lambdas chosen by kind; 2: an icon's semantics (its label, the role of an image). */
class ClickLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : ObjectFunction {
    override fun invoke(input: Any?): Any {
        val receiver = input as SemanticsPropertyReceiver
        receiver.contentDescription = captured as String
        receiver.role = Role.Image
        return Unit2.INSTANCE
    }
}
