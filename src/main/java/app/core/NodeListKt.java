/*
 * Jetpack Compose pieces for a server picker: a server row, a latency badge, signal bars, a
 * selectable chip, an icon button, and a modal sheet that hosts the picker content, plus two small
 * helpers. Every composable follows one protocol. It opens a restart group and combines the
 * caller's change bits with composer comparisons into a mask of three bits per parameter. It skips
 * to the group end when all checked parameters are unchanged and the composer is skipping, and
 * otherwise emits its layout. It then closes the group and, if a scope comes back, stores a
 * restorer holding the same arguments. The row hands parts of its own mask to the badge and the
 * bars. The sheet reads shared picker state from ServerPickerState.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import cfd.trafanet.vpn.data.api.Node;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class NodeListKt {

    /**
     * Draws one server row: the flag and the name, then signal bars when signal is non-null,
     * otherwise a spinner while isChecking. After that come the latency badge when latency is
     * non-null, and a check mark or a blank of the same size. The whole row is clickable and calls
     * onClick through a remembered wrapper.
     */
    public static final void showNodeItem(final Node node, final boolean selected, final LatencyState latency, final Double signal, final boolean isChecking, final Action onClick, Composer composer, final int changed) {
        int i;
        // The restart group opened here must be closed by endRestartGroup below on both the skip
        // path and the draw path.
        composer.startRestartGroup(-1417082312);
        // Compose change bits: each parameter occupies a 3-bit slot in the mask.
        if ((changed & 6) == 0) {
            // A zero slot means the caller gave no information, so the composer compares node with
            // its stored value. A 4 in the slot means changed and a 2 means unchanged. The checks
            // below do the same for each later parameter, three bits further left per slot.
            i = (composer.changed(node) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer.changed(latency) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composer.changed(signal) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i |= composer.changed(isChecking) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            i |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 74899 selects bit 0 plus the unchanged bit of each of the six slots (2, 16, 128, 1024,
        // 8192, 65536). The result equals 74898 only when every parameter reported unchanged and
        // bit 0 is clear.
        if ((i & 74899) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierC2 = androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f);
            Modifier modifierB = androidx.compose.foundation.a.b(Clip.clip(modifierC2, RoundedCorners.shape(16)), ThemeColors.getOnSecondaryValue(), ShapeDefaults.rounded);
            composer.startReplaceGroup(132950249);
            // 458752 masks the onClick slot and 131072 is its changed value. The click wrapper is
            // rebuilt only when onClick changed or nothing is remembered yet; otherwise the same
            // instance is reused.
            boolean changed2 = (458752 & i) == 131072;
            Object objRememberedValue = composer.rememberedValue();
            if (changed2 || objRememberedValue == ComposerEmpty.INSTANCE) {
                objRememberedValue = new ActionWrapper(onClick, 22);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup(false);
            Modifier modifierH = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(null, modifierB, false, (Action) objRememberedValue, 7), 16, 14);
            VerticalAlignment arrangementSpec = Alignments.centerVertically;
            Object alignmentSpec = Arrangements.start;
            RowMeasurePolicy measurePolicy = Layouts.rowMeasurePolicy(alignmentSpec, arrangementSpec, composer, 48);
            int i3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMapCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierD = ComposeLayout.materializeModifier(composer, modifierH);
            ComposeRuntime.companion.getClass();
            EmptyState emptyState = ComposeNodes.factory;
            composer.startNode();
            // A node is created on the first composition. On later compositions the existing node
            // is reused and only its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(emptyState);
            } else {
                composer.useNode();
            }
            Updaters.set(measurePolicy, composer, ComposeNodes.setMeasurePolicy);
            Updaters.set(localMapCurrentCompositionLocalMap, composer, ComposeNodes.setLocalMap);
            LayoutDirectionBlock layoutDirectionBlock = ComposeNodes.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered value
            // differs from the current hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                StringFormatter.applyCompositeKeyHash(i3, composer, i3, layoutDirectionBlock);
            }
            Updaters.set(modifierD, composer, ComposeNodes.setModifier);
            CountryFlags.countryFlagByName(node.getFlag(), node.getName(), 28, null, composer, 384);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 12));
            String strF = CountryFlags.stripFlagEmoji(node.getName());
            // If stripping the flag emoji leaves blank text, for example when the name is just a
            // flag, the full name is shown instead.
            if (StringUtil.isBlank(strF)) {
                strF = node.getName();
            }
            TextComposables.text(strF, TextModifiers.weighted(), ThemeColors.getPrimaryValue(), 0L, null, TextDefaults.mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalTypography.local)).titleStyle, composer, 196608, 0, 65496);
            // Each branch opens a replace group with its own key, the empty else branch included.
            // This lets the composer tell which branch ran and replace content when the branch
            // switches.
            if (signal != null) {
                composer.startReplaceGroup(724156789);
                // (i >> 9) & 14 moves the signal slot (bits 10 to 12) down to slot 0, so
                // showSignalBars reuses this row's change information for its dbm parameter.
                showSignalBars(signal.doubleValue(), composer, (i >> 9) & 14);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 10));
                composer.endReplaceGroup(false);
            } else if (isChecking) {
                composer.startReplaceGroup(724266281);
                ProgressIndicators.spinner(androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 14), ThemeColors.getErrorValue(), 2, 0L, 0, composer, 390, 24);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 10));
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(724571879);
                composer.endReplaceGroup(false);
            }
            composer.startReplaceGroup(716110334);
            // The badge does not depend on the choice between bars and spinner above, so a row can
            // show both bars and a badge.
            if (latency != null) {
                // (i >> 6) & 14 forwards the latency slot to the badge's slot 0.
                showLatencyBadge(latency, composer, (i >> 6) & 14);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 10));
            }
            composer.endReplaceGroup(false);
            if (selected) {
                composer.startReplaceGroup(724790243);
                FlagComposables.icon(Icons.check(), null, androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 22), ThemeColors.getPrimaryValue(), composer, 432, 0);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(724986163);
                // This spacer gets the same size argument as the check icon in the selected
                // branch, so the name column keeps its width whether the row is selected or not.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 22));
                composer.endReplaceGroup(false);
            }
            composer.endReplaceGroup(true);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The restorer keeps the caller's original changed value rather than the computed
            // mask. A restart then reruns this function with the same arguments and redoes the
            // comparisons.
            scopeUpdateEndRestartGroup.block = new NodeItemRestorer(node, selected, latency, signal, isChecking, onClick, changed);
        }
    }

    /**
     * Shows a spinner while state.checking is true, even if a latency is stored. Otherwise it
     * shows the latency in milliseconds, colored by range. When no latency is known it shows a
     * warning icon described as "Недоступен" ("Unavailable").
     */
    public static final void showLatencyBadge(final LatencyState state, Composer composer, final int changed) {
        int i;
        composer.startRestartGroup(1723955430);
        if ((changed & 6) == 0) {
            i = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // With a single parameter, the skip test needs only bit 0 clear and the slot reporting
        // unchanged (value 2).
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (state.checking) {
            composer.startReplaceGroup(255083629);
            ProgressIndicators.spinner(androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 14), ThemeColors.getErrorValue(), 2, 0L, 0, composer, 390, 24);
            composer.endReplaceGroup(false);
        } else {
            Long l = state.latencyMs;
            if (l != null) {
                composer.startReplaceGroup(255277968);
                // Below 120 ms uses the outline color, 120 to 279 the on-tertiary color, and 280
                // or more the tertiary color. For example, 150 ms falls in the middle band.
                long outlineValue = l.longValue() < 120 ? ThemeColors.getOutlineValue() : l.longValue() < 280 ? ThemeColors.getOnTertiaryValue() : ThemeColors.getTertiaryValue();
                TextComposables.text(l + " ms", null, outlineValue, 0L, null, TextDefaults.mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalTypography.local)).captionStyle, composer, 196608, 0, 65498);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(255697243);
                FlagComposables.icon(WarningIcons.warning(), "Недоступен", androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 14), ThemeColors.getTertiaryValue(), composer, 432, 0);
                composer.endReplaceGroup(false);
            }
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new LatencyBadgeRestorer(changed, 1, state);
        }
    }

    /**
     * Shows the server-picker modal sheet. With eleven parameters the change bits take two ints.
     * changedHash covers sheetState through onRefresh, and changed carries onDismiss in its slot
     * 0.
     */
    public static final void showServerSheet(final app.core.SheetState sheetState, final List<Node> nodes, final String selectedCode, final boolean refreshing, final boolean enabled, final boolean isChecking, final Integer targetId, final String targetName, final ObjectFunction onConfirm, final Action onRefresh, final Action onDismiss, Composer composer, final int changedHash, final int changed) {
        int i;
        int i2;
        composer.startRestartGroup(2024855486);
        if ((changedHash & 6) == 0) {
            i = (composer.changed(sheetState) ? 4 : 2) | changedHash;
        } else {
            i = changedHash;
        }
        if ((changedHash & 48) == 0) {
            i |= composer.changedInstance(nodes) ? 32 : 16;
        }
        if ((changedHash & 384) == 0) {
            i |= composer.changed(selectedCode) ? 256 : 128;
        }
        if ((changedHash & 3072) == 0) {
            i |= composer.changed(refreshing) ? 2048 : 1024;
        }
        if ((196608 & changedHash) == 0) {
            i |= composer.changed(isChecking) ? 131072 : 65536;
        }
        if ((1572864 & changedHash) == 0) {
            i |= composer.changed(targetId) ? 1048576 : 524288;
        }
        if ((12582912 & changedHash) == 0) {
            i |= composer.changed(targetName) ? 8388608 : 4194304;
        }
        if ((100663296 & changedHash) == 0) {
            i |= composer.changedInstance(onConfirm) ? 67108864 : 33554432;
        }
        if ((805306368 & changedHash) == 0) {
            i |= composer.changedInstance(onRefresh) ? 536870912 : 268435456;
        }
        if ((changed & 6) == 0) {
            i2 = changed | (composer.changedInstance(onDismiss) ? 4 : 2);
        } else {
            i2 = changed;
        }
        // The sheet is drawn unless both masks show every checked parameter unchanged with bit 0
        // clear and the composer is skipping. The skip is the else branch.
        if ((i & 306775187) != 306775186 || (i2 & 3) != 2 || !composer.isSkipping()) {
            composer.startReplaceGroup(-1549725470);
            Object objRememberedValue = composer.rememberedValue();
            Object composerEmpty = ComposerEmpty.INSTANCE;
            CoreHelper coreHelper = CoreHelper.STATE_POLICY;
            // Two boolean MutableStates, both starting false, are created only on the first
            // composition and reused afterwards. The first is seen only by the effect block; the
            // second goes to both the effect block and the sheet content.
            if (objRememberedValue == composerEmpty) {
                objRememberedValue = SnapshotState.mutableStateOf(Boolean.FALSE, coreHelper);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            Object objL = StateSupport.nextReplaceGroupValue(composer, false, -1549723582);
            if (objL == composerEmpty) {
                objL = SnapshotState.mutableStateOf(Boolean.FALSE, coreHelper);
                composer.updateRememberedValue(objL);
            }
            MutableState mutableState2 = (MutableState) objL;
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(-1549721203);
            // The effect block is rebuilt when the refreshing slot reports changed (2048 under
            // mask 7168). This way it captures the current refreshing value together with both
            // states.
            boolean changed3 = (7168 & i) == 2048;
            Object objRememberedValue2 = composer.rememberedValue();
            if (changed3 || objRememberedValue2 == composerEmpty) {
                objRememberedValue2 = new ToggleBlinker(refreshing, mutableState, mutableState2, null);
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endReplaceGroup(false);
            Await.effect(Boolean.valueOf(refreshing), composer, (Function2) objRememberedValue2);
            // The picker object, its active flag and its text come from ServerPickerState, which
            // is shared outside this composable rather than passed in as parameters.
            ServerPicker picker = ServerPickerState.current;
            boolean zBooleanValue = ((Boolean) ServerPickerState.activeState.getValue()).booleanValue();
            String str3 = (String) ServerPickerState.textState.getValue();
            Context context = (Context) composer.consume(Locals.context);
            composer.startReplaceGroup(-1549684533);
            // The change handler is rebuilt when targetName changed (8388608 under mask 29360128)
            // or targetId changed (1048576 under mask 3670016). It is also rebuilt when the
            // context or picker differs from what the composer has stored.
            boolean changed4 = ((i & 29360128) == 8388608) | composer.changedInstance(context) | composer.changed(picker) | ((i & 3670016) == 1048576);
            Object objRememberedValue3 = composer.rememberedValue();
            if (changed4 || objRememberedValue3 == composerEmpty) {
                objRememberedValue3 = new ChangeHandler(context, picker, targetName, targetId, 2);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ObjectFunction objectFunction2 = (ObjectFunction) objRememberedValue3;
            composer.endReplaceGroup(false);
            // (i2 & 14) passes onDismiss as the sheet's slot 0, and (i << 6) & 896 moves
            // sheetState from slot 0 to slot 2, matching their argument positions. The content
            // lambda captures the node list, the callbacks, the picker fields, the second state
            // and the change handler.
            SheetDefaults.modalSheet(onDismiss, null, sheetState, 0.0f, null, ThemeColors.getOnErrorValue(), 0L, 0.0f, 0L, Shapes.defaultShape, null, null, ComposableLambdas.composableLambda(1862860379, new ServerPickerSheetContent(isChecking, nodes, zBooleanValue, picker, str3, selectedCode, onConfirm, refreshing, onRefresh, onDismiss, mutableState2, objectFunction2), composer), composer, (i2 & 14) | 805306368 | ((i << 6) & 896), 384, 3546);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ServerSheetRestorer(sheetState, nodes, selectedCode, refreshing, enabled, isChecking, targetId, targetName, onConfirm, onRefresh, onDismiss, changedHash, changed);
        }
    }

    /**
     * Draws a rounded, clickable chip. When selected, the background is the outline color passed
     * through withAlpha with 0.15f, and a check icon and a spacer come before text in the primary
     * color. Otherwise the background is on-secondary and the text uses the error color.
     */
    public static final void showSelectableChip(final String text, final boolean selected, final Action onClick, Composer composer, final int changed) {
        int i;
        composer.startRestartGroup(-1842790661);
        if ((changed & 6) == 0) {
            i = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 147 covers bit 0 and the unchanged bits of the three slots (2, 16, 128); 146 means all
        // three reported unchanged.
        if ((i & 147) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierC = ModifierCompanion.INSTANCE;
            Modifier modifierClip = Clip.clip(modifierC, RoundedCorners.shape(10));
            long primaryValue = selected ? ColorUtils.withAlpha(ThemeColors.getOutlineValue(), 0.15f) : ThemeColors.getOnSecondaryValue();
            Modifier modifierB = androidx.compose.foundation.a.b(modifierClip, primaryValue, ShapeDefaults.rounded);
            composer.startReplaceGroup(1738594739);
            // onClick sits in slot 2, so 256 under mask 896 means it changed and the click wrapper
            // must be rebuilt.
            boolean changed2 = (896 & i) == 256;
            Object objRememberedValue = composer.rememberedValue();
            if (changed2 || objRememberedValue == ComposerEmpty.INSTANCE) {
                objRememberedValue = new ActionWrapper(onClick, 21);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup(false);
            Modifier modifierH = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(null, modifierB, false, (Action) objRememberedValue, 7), 10, 6);
            VerticalAlignment arrangementSpec = Alignments.centerVertically;
            Object alignmentSpec = Arrangements.start;
            RowMeasurePolicy measurePolicy = Layouts.rowMeasurePolicy(alignmentSpec, arrangementSpec, composer, 48);
            int i3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMapCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierD = ComposeLayout.materializeModifier(composer, modifierH);
            ComposeRuntime.companion.getClass();
            EmptyState emptyState = ComposeNodes.factory;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(emptyState);
            } else {
                composer.useNode();
            }
            Updaters.set(measurePolicy, composer, ComposeNodes.setMeasurePolicy);
            Updaters.set(localMapCurrentCompositionLocalMap, composer, ComposeNodes.setLocalMap);
            LayoutDirectionBlock layoutDirectionBlock = ComposeNodes.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                StringFormatter.applyCompositeKeyHash(i3, composer, i3, layoutDirectionBlock);
            }
            Updaters.set(modifierD, composer, ComposeNodes.setModifier);
            composer.startReplaceGroup(-775260814);
            if (selected) {
                FlagComposables.icon(Icons.check(), null, androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 15), ThemeColors.getOutlineValue(), composer, 432, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 4));
            }
            composer.endReplaceGroup(false);
            // i & 14 passes the text slot straight on as slot 0 of the text call.
            TextComposables.text(text, null, selected ? ThemeColors.getPrimaryValue() : ThemeColors.getErrorValue(), 0L, null, TextDefaults.mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalTypography.local)).bodyStyle, composer, (i & 14) | 196608, 0, 65498);
            composer.endReplaceGroup(true);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new SelectableChipRestorer(text, selected, onClick, changed, 1);
        }
    }

    /**
     * Draws four bars and a numeric label for a signal value. The number of lit bars and the
     * shared color both come from the same thresholds.
     */
    public static final void showSignalBars(final double dbm, Composer composer, final int i) {
        int i2;
        final long surfaceValue;
        composer.startRestartGroup(73682203);
        if ((i & 6) == 0) {
            // A double parameter is compared by hand, with the last value kept in the next slot.
            // An equal value gives 2 (unchanged); anything else stores the new value and gives 4.
            // NaN never equals itself, so a NaN value always counts as changed.
            Object objNextSlot = composer.nextSlot();
            int changedBits;
            if (objNextSlot instanceof Double && dbm == ((Number) objNextSlot).doubleValue()) {
                changedBits = 2;
            } else {
                composer.updateValue(dbm);
                changedBits = 4;
            }
            i2 = changedBits | i;
        } else {
            i2 = i;
        }
        if ((i2 & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Number of lit bars (0-4) for the given signal value.
            int i3 = dbm >= 100.0d ? 4 : dbm >= 50.0d ? 3 : dbm >= 20.0d ? 2 : dbm >= 5.0d ? 1 : 0;
            // Three or four bars use the outline color, one or two the on-tertiary color, and none
            // the error color. For example, 60 gives three bars in the outline color, and 3 gives
            // zero bars.
            if (i3 >= 3) {
                surfaceValue = ThemeColors.getOutlineValue();
            } else if (i3 >= 1) {
                surfaceValue = ThemeColors.getOnTertiaryValue();
            } else {
                surfaceValue = ThemeColors.getErrorValue();
            }
            VerticalAlignment arrangementSpec = Alignments.bottom;
            Object alignmentSpec = Arrangements.start;
            SpacedBy boxPolicy = new SpacedBy(2);
            Modifier modifier = ModifierCompanion.INSTANCE;
            RowMeasurePolicy measurePolicy = Layouts.rowMeasurePolicy(boxPolicy, arrangementSpec, composer, 54);
            int i5 = composer.getCompoundKeyHash();
            CompositionLocalMap localMapCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierD = ComposeLayout.materializeModifier(composer, modifier);
            ComposeRuntime.companion.getClass();
            EmptyState emptyState = ComposeNodes.factory;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(emptyState);
            } else {
                composer.useNode();
            }
            Updaters.set(measurePolicy, composer, ComposeNodes.setMeasurePolicy);
            Updaters.set(localMapCurrentCompositionLocalMap, composer, ComposeNodes.setLocalMap);
            LayoutDirectionBlock layoutDirectionBlock = ComposeNodes.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i5)) {
                StringFormatter.applyCompositeKeyHash(i5, composer, i5, layoutDirectionBlock);
            }
            Updaters.set(modifierD, composer, ComposeNodes.setModifier);
            composer.startReplaceGroup(1325516634);
            // Bars 1 to 4 get (i6 * 3) + 1, that is 4, 7, 10 and 13, so the values rise from left
            // to right. A bar takes the shared color when i6 is at most the lit count, and the
            // primary color passed through withAlpha with 0.15f otherwise.
            for (int i6 = 1; i6 < 5; i6++) {
                Modifier modifierB = androidx.compose.foundation.a.b(Clip.clip(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 3), (i6 * 3) + 1), RoundedCorners.shape(1)), i6 <= i3 ? surfaceValue : ColorUtils.withAlpha(ThemeColors.getPrimaryValue(), 0.15f), ShapeDefaults.rounded);
                Bars.bar(modifierB, composer, 0);
            }
            composer.endReplaceGroup(false);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 5));
            // The label truncates toward zero, so 59.8 shows "59", and any value below 1,
            // negatives included, shows "<1". It uses the same color as the lit bars.
            TextComposables.text(dbm >= 1.0d ? String.valueOf((int) dbm) : "<1", null, surfaceValue, 0L, null, TextDefaults.boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalTypography.local)).captionStyle, composer, 196608, 0, 65498);
            composer.endReplaceGroup(true);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new SignalBarsRestorer(dbm, i);
        }
    }

    /**
     * Draws a clickable rounded row on the caller's modifier, centered, holding the icon, a spacer
     * and the label, all in the primary color.
     */
    public static final void showIconLabel(final Modifier modifier, final Icon icon, final String label, final Action onClick, Composer composer, final int changed) {
        int i;
        composer.startRestartGroup(-355222212);
        if ((changed & 6) == 0) {
            i = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer.changed(icon) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1171 covers bit 0 and the unchanged bits of the four slots; 1170 means all four reported
        // unchanged.
        if ((i & 1171) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierC = Clip.clip(modifier, RoundedCorners.shape(12));
            long onSecondaryValue = ThemeColors.getOnSecondaryValue();
            Modifier modifierB = androidx.compose.foundation.a.b(modifierC, onSecondaryValue, ShapeDefaults.rounded);
            composer.startReplaceGroup(1675879981);
            // onClick is slot 3, so 2048 under mask 7168 marks it as changed and forces a new
            // click wrapper.
            boolean changed2 = (7168 & i) == 2048;
            Object objRememberedValue = composer.rememberedValue();
            if (changed2 || objRememberedValue == ComposerEmpty.INSTANCE) {
                objRememberedValue = new ActionWrapper(onClick, 20);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup(false);
            Modifier modifierH = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(null, modifierB, false, (Action) objRememberedValue, 7), 12, 12);
            VerticalAlignment arrangementSpec = Alignments.centerVertically;
            Object alignmentSpec = Arrangements.center;
            RowMeasurePolicy measurePolicy = Layouts.rowMeasurePolicy(alignmentSpec, arrangementSpec, composer, 54);
            int i3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMapCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierD = ComposeLayout.materializeModifier(composer, modifierH);
            ComposeRuntime.companion.getClass();
            EmptyState emptyState = ComposeNodes.factory;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(emptyState);
            } else {
                composer.useNode();
            }
            Updaters.set(measurePolicy, composer, ComposeNodes.setMeasurePolicy);
            Updaters.set(localMapCurrentCompositionLocalMap, composer, ComposeNodes.setLocalMap);
            LayoutDirectionBlock layoutDirectionBlock = ComposeNodes.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i3)) {
                StringFormatter.applyCompositeKeyHash(i3, composer, i3, layoutDirectionBlock);
            }
            Updaters.set(modifierD, composer, ComposeNodes.setModifier);
            // (i >> 3) & 14 passes the icon slot to the icon call's slot 0. The label call below
            // does the same for label with (i >> 6) & 14.
            FlagComposables.icon(icon, null, androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 18), ThemeColors.getPrimaryValue(), composer, ((i >> 3) & 14) | 432, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 8));
            TextComposables.text(label, null, ThemeColors.getPrimaryValue(), 0L, null, TextDefaults.mediumWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalTypography.local)).bodyStyle, composer, ((i >> 6) & 14) | 196608, 0, 65498);
            composer.endReplaceGroup(true);
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new IconLabelRestorer(modifier, icon, label, onClick, changed);
        }
    }

    /**
     * Returns true at the first character that is a letter or has a code of 128 or more, so any
     * non-ASCII character counts, even a digit or symbol. "12-3" and the empty string give false,
     * and "№1" gives true. A null str throws NullPointerException.
     */
    public static final boolean hasLetters(String str) {
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (Intrinsics.compare(cCharAt, 128) >= 0 || Character.isLetter(cCharAt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares exact runtime classes, so an instance of a subclass does not match its parent
     * class. A null argument throws NullPointerException.
     */
    public static final boolean isSameClass(Object obj, Object obj2) {
        return obj.getClass() == obj2.getClass();
    }
}
