package app.core

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import cfd.trafanet.vpn.App
import cfd.trafanet.vpn.data.api.Node
import kotlinx.coroutines.launch

// The server picker's small lambdas (NodeListKt, ServerPickerSheetContent), each by the kind the
// files give it.

/** A click that hands on to the caller's (kinds 20–24). */
open class ClickAdapter(private val action: Action<*>, private val kind: Int) : Action<Any?> {
    override fun invoke(): Any? {
        action.invoke()
        return Unit2.INSTANCE
    }
}

class ActionWrapper(action: Action<*>, kind: Int) : ClickAdapter(action, kind)

/** A sort chip: kind 0 sorts by ping, 1 by speed; the chip of the sort in force turns it off. */
class ModeAdapter(private val mode: String?, private val kind: Int) : Action<Any?> {
    override fun invoke(): Any? {
        val chosen = if (kind == 0) "ping" else "speed"
        ServerPickerState.textState.value = if (mode == chosen) null else chosen
        return Unit2.INSTANCE
    }
}

/** The ping (kind 0) and speed test (kind 1) buttons: the request's argument is whether it is the speed test. */
class RequestAdapter(private val kind: Int, private val request: ValueFunction) : Action<Any?> {
    override fun invoke(): Any? {
        request.invoke(kind == 1)
        return Unit2.INSTANCE
    }
}

/** The ping sort's keys of a server: kind 0 whether it has no latency (those last), kind 1 its latency. */
class SortAdapter(private val latencies: ResultMap, private val kind: Int) : ValueFunction {
    override fun invoke(p1: Any?): Any? {
        val latency = latencies[(p1 as Node).code]?.latencyMs
        return if (kind == 0) latency == null else latency
    }
}

/** Orders by each key in turn (compareBy of several selectors). */
class AnyOfFilter(private val selectors: Array<ValueFunction>) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?) = compareValuesBy(a, b, *(selectors as Array<(Any?) -> Comparable<*>?>))
}

/** Kind 12: servers by their measured speed, fastest first; unmeasured ones last. */
class SpeedFilter(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = compareValues(SpeedTestStore.results[(b as Node).code], SpeedTestStore.results[(a as Node).code])
}

/** The list's rows: each server with its latency, its speed and whether it is being measured; a click chooses it. */
class ServerRowAdapter(
    private val servers: List<*>,
    private val selectedCode: String?,
    private val latencies: ResultMap,
    private val onItemClick: ValueFunction,
    private val kind: Int,
) : ValueFunction {
    override fun invoke(p1: Any?): Any? {
        (p1 as LazyListScope).items(servers.size, key = { (servers[it] as Node).code }) { index ->
            val node = servers[index] as Node
            NodeListKt.showNodeItem(
                node, node.code == selectedCode, latencies[node.code], SpeedTestStore.results[node.code],
                SpeedTestStore.currentTag.value == node.code, Action<Any?> { onItemClick.invoke(node) }, wrappedComposer, 0,
            )
        }
        return Unit2.INSTANCE
    }
}

/** Kind 2: the ping (false) or speed test (true) of the picker's servers, for the protocol and service in use. */
class ChangeHandler(
    private val context: Context,
    private val picker: ServerPicker,
    private val prefer: String?,
    private val userServiceId: Int?,
    private val kind: Int,
) : ObjectFunction {
    override fun invoke(input: Any?): Any? {
        (context.applicationContext as App).appScope.launch {
            PingTestRunner(input as Boolean, context, System.currentTimeMillis(), picker, prefer, userServiceId).run()
        }
        return Unit2.INSTANCE
    }
}

/** The picker's header pulse after a refresh: a line in the accent colour. */
object HeaderLambdas {
    @JvmField val content: ComposableContent = object : ComposableContent {
        override fun renderContent(scope: Any?, composer: Any?, changed: Any?): Any? {
            (composer as Composer).compose {
                Box(Modifier.fillMaxWidth().padding(top = 8.dp).height(2.dp).background(Color(ThemeColors.accent().toULong())))
            }
            return Unit2.INSTANCE
        }
    }
}

/** The picker's buttons and chips: NodeListKt's icon-and-label row and selectable chip. */
object SheetControls {
    @JvmStatic fun actionButton(modifier: Modifier, icon: ImageVector, label: String, onClick: Action<*>, composer: Composer, changed: Int) =
        NodeListKt.showIconLabel(modifier, VectorIcon(icon), label, onClick, composer, changed)

    @JvmStatic fun selectableChip(text: String, selected: Boolean, onClick: Action<*>, composer: Composer, changed: Int) =
        NodeListKt.showSelectableChip(text, selected, onClick, composer, changed)
}
