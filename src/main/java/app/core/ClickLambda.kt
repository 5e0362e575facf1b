package app.core

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Small lambdas chosen by kind; 2: an icon's semantics (its label, the role of an image); 3: a click that calls its callback. */
class ClickLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : ObjectFunction, Callback {
    override fun invoke(): Any? = (captured as Function0<*>).invoke()

    override fun invoke(input: Any?): Any {
        val receiver = input as SemanticsPropertyReceiver
        receiver.contentDescription = captured as String
        receiver.role = Role.Image
        return Unit2.INSTANCE
    }
}
