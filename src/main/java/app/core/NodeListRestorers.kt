/*
 * Each class holds the arguments of one NodeListKt composable call and, when invoked with a
 * composer, makes that same call again with them. All of them follow one path: the first argument
 * is cast to Composer, the saved changed flags get their lowest bit set and go through
 * ChangedFlags.updateChangedFlags, and Unit2.INSTANCE is returned. ServerSheetRestorer is the one
 * with two flag words.
 */
package app.core

import androidx.compose.ui.Modifier
import cfd.trafanet.vpn.data.api.Node

// Recompose NodeListKt's composables with the same arguments.

class NodeItemRestorer(
    private val node: Node, private val selected: Boolean, private val latency: LatencyState?, private val signal: Double?,
    private val isChecking: Boolean, private val onClick: Action<*>, private val changed: Int,
) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The first argument must be a Composer or the cast throws. Setting bit 1 means that, for
        // example, a saved 6 is passed on as 7, and a saved 7 stays 7.
        NodeListKt.showNodeItem(node, selected, latency, signal, isChecking, onClick, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}

class LatencyBadgeRestorer(private val changed: Int, private val kind: Int, private val state: LatencyState) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The saved kind plays no part in the call. Only the state and the flags are passed on.
        NodeListKt.showLatencyBadge(state, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}

/**
 * The two flag words correspond to the two flag parameters of showServerSheet, and they are passed
 * in the same order.
 */
class ServerSheetRestorer(
    private val sheetState: SheetState, private val nodes: List<Node>, private val selectedCode: String?, private val refreshing: Boolean,
    private val enabled: Boolean, private val isChecking: Boolean, private val targetId: Int?, private val targetName: String?,
    private val onConfirm: ObjectFunction, private val onRefresh: Action<*>, private val onDismiss: Action<*>,
    private val changedHash: Int, private val changed: Int,
) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Only the first word gets bit 1. For example, changedHash 4 becomes 5 before
        // updateChangedFlags, while changed 4 is passed through as 4.
        NodeListKt.showServerSheet(
            sheetState, nodes, selectedCode, refreshing, enabled, isChecking, targetId, targetName, onConfirm, onRefresh, onDismiss,
            composer as Composer, ChangedFlags.updateChangedFlags(changedHash or 1), ChangedFlags.updateChangedFlags(changed),
        )
        return Unit2.INSTANCE
    }
}

class SelectableChipRestorer(private val text: String, private val selected: Boolean, private val onClick: Action<*>, private val changed: Int, private val kind: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        NodeListKt.showSelectableChip(text, selected, onClick, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}

class SignalBarsRestorer(private val dbm: Double, private val changed: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        NodeListKt.showSignalBars(dbm, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}

/**
 * The modifier is the first parameter here and in showIconLabel, so the argument order matches the
 * composable's.
 */
class IconLabelRestorer(private val modifier: Modifier, private val icon: Icon, private val label: String, private val onClick: Action<*>, private val changed: Int) : SuspendFunction2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        NodeListKt.showIconLabel(modifier, icon, label, onClick, composer as Composer, ChangedFlags.updateChangedFlags(changed or 1))
        return Unit2.INSTANCE
    }
}
