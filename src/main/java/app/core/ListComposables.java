/*
 * Composable functions that show a list item whose content switches between states, animating the
 * change. ReorderableList builds an ItemState from metadata and accountId, then delegates to
 * ReorderableItem with a default modifier, placement and key selector. ReorderableItem remembers
 * the list of states being shown and a content lambda for each of them. It picks a transition
 * spec, optionally clips and animates the size, and emits one layout node in which every state's
 * content is composed inside a movable group keyed by the key selector. Three helpers pack and
 * round pairs of ints into longs.
 */
package app.core;

import java.util.Collection;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListComposables {
    public static final void ReorderableList(Object metadata, ViewModifier modifier, ObjectFunction content, Placement transferToUri, String accountId, ObjectFunction objectFunction, ReorderCallbacks reorderCallbacks, ComposeContext composer, final int i) {
        ObjectFunction objectFunction2;
        Placement transferToUri2;
        ViewModifier modifier2;
        // The restart group lets the composer recompose just this call later, through the lambda
        // that is stored at the end.
        composer.startRestartGroup(2132720749);
        // Bit mask of which parameters changed since the last composition.
        int i1 = ((i & 6) == 0 ? (((i & 8) == 0 ? composer.changed(metadata) : composer.changedInstance(metadata)) ? 4 : 2) | i : i) | 0x30;
        // Each parameter owns a 3-bit slot in the flags: 4 shifted into the slot means changed and
        // 2 means same. The modifier, placement and key slots are forced with 0x30, 0xc00 and
        // 0x30000 instead of being compared.
        int i2 = ((i & 0x180) == 0 ? i1 | (composer.changedInstance(content) ? 256 : 128) : i1) | 0xc00;
        int i3 = ((i & 0x6000) == 0 ? i2 | (composer.changed(accountId) ? 16384 : 8192) : i2) | 0x30000;
        if ((0x180000 & i) == 0) {
            i3 |= composer.changedInstance(reorderCallbacks) ? 1048576 : 524288;
        }
        // 0x92493 tests bit 0 plus the low "same" bit of slots 0 to 6, and 599186 is 0x92492. The
        // body is skipped only when every tested slot reads "same", bit 0 is clear, and the
        // composer allows skipping.
        if ((0x92493 & i3) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            transferToUri2 = transferToUri;
            objectFunction2 = objectFunction;
        } else {
            // The modifier, placement and key selector that the caller passed are replaced by
            // these defaults, and the defaults are also what the restart lambda captures.
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            PlacementSpec defaultPlacement = PlacementDefaults.DEFAULT_PLACEMENT;
            PlacementKind placementKind = PlacementKind.DEFAULT;
            // create receives the metadata slot as it is and the accountId slot (bits 13 to 15)
            // shifted down by 9 into its second slot; for example, a changed accountId, 0x4000,
            // becomes 0x20.
            ItemState itemState = ItemStateFactory.create(metadata, accountId, composer, i3 & 0xe | i3 >> 9 & 0x70, 0);
            // i3 & 0x1ff0 keeps slots 1 to 3 in place. Shifting right by 3 moves the key slot
            // (bits 16 to 18) to slot 4 and the callbacks slot to slot 5, matching
            // ReorderableItem's parameter order, while accountId's slot is dropped.
            int i4 = i3 >> 3;
            ReorderableItem(itemState, modifierCompanion, content, defaultPlacement, placementKind, reorderCallbacks, composer, i3 & 0x1ff0 | 0xe000 & i4 | i4 & 0x70000);
            modifier2 = modifierCompanion;
            transferToUri2 = defaultPlacement;
            objectFunction2 = placementKind;
        }
        RecomposeHandle recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda replays this call with the same flags so that a recomposition
            // runs the same path.
            recomposeScope.block = new ReorderableListRestart(metadata, modifier2, content, transferToUri2, accountId, objectFunction2, reorderCallbacks, i);
        }
    }

    /**
     * itemState drives which states are shown; transitionSpec maps the scope to a TransitionSpec;
     * keySelector gives each state the key that is used both for matching and for movable groups.
     */
    public static final void ReorderableItem(ItemState itemState, ViewModifier modifier, ObjectFunction transitionSpec, Placement placement, ObjectFunction keySelector, ReorderCallbacks reorderCallbacks, ComposeContext composer, int i) {
        composer.startRestartGroup(-114689412);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changed(itemState) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.changedInstance(transitionSpec) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i1 |= composer.changed(placement) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i1 |= composer.changedInstance(keySelector) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i1 |= composer.changedInstance(reorderCallbacks) ? 131072 : 65536;
        }
        // 0x12493 and 74898 (0x12492) test slots 0 to 5 the same way ReorderableList tests its
        // slots.
        if ((0x12493 & i1) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.consume(LocalKeys.layoutDirection);
            int i2 = i1 & 0xe;
            // A slot value of 4 means itemState changed, which forces the remembered scope, state
            // list and content map to be rebuilt; otherwise they are created only on the first
            // composition, when the empty sentinel is returned.
            int i3 = i2 == 4 ? 1 : 0;
            Object o = composer.rememberedValue();
            RuntimeSentinel empty = ComposerDefaults.EMPTY;
            if (i3 != 0 || o == empty) {
                o = new ReorderScope(itemState, placement);
                composer.updateRememberedValue(o);
            }
            ReorderScope scope = (ReorderScope) o;
            int i4 = i2 == 4 ? 1 : 0;
            Object o1 = composer.rememberedValue();
            if (i4 != 0 || o1 == empty) {
                // The state list starts with only the current state.
                Object[] os = {itemState.getCurrentState()};
                ObservableList list = new ObservableList();
                o1 = list;
                list.addAll((Collection) ArrayHelpers.toList(os));
                composer.updateRememberedValue(o1);
            }
            ObservableList states = (ObservableList) o1;
            int i5 = i2 == 4 ? 1 : 0;
            Object o3 = composer.rememberedValue();
            if (i5 != 0 || o3 == empty) {
                long[] emptyBits = BitMasks.EMPTY;
                o3 = new ContentMap();
                composer.updateRememberedValue(o3);
            }
            ContentMap contents = (ContentMap) o3;
            // If the current state was dropped from the list, the list is reset to hold only that
            // state.
            if (!states.contains(itemState.getCurrentState())) {
                states.clear();
                states.add(itemState.getCurrentState());
            }
            Object current = itemState.getCurrentState();
            MutableValue target = itemState.targetState;
            // Once the transition has settled, the list collapses to just the current state, and
            // the scope takes the new placement only at this point.
            if (Intrinsics.areEqual(current, target.getValue())) {
                if (states.size() != 1 || !Intrinsics.areEqual(states.get(0), itemState.getCurrentState())) {
                    states.clear();
                    states.add(itemState.getCurrentState());
                }
                // Clearing the map here makes the check below rebuild the content lambdas.
                if (contents.size != 1 || contents.containsKey(itemState.getCurrentState())) {
                    contents.clear();
                }
                scope.placement = placement;
            }
            // While a transition is running and its target is not yet listed, the target either
            // replaces the entry whose key matches its own or is appended. For example, with [A]
            // and a target B whose key differs from A's, the list becomes [A, B]; if the keys
            // match, it becomes [B].
            if (!Intrinsics.areEqual(itemState.getCurrentState(), target.getValue()) && !states.contains(target.getValue())) {
                // Replace the entry with the same key as the target, or append the target.
                ListIterator iterator = states.listIterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(keySelector.invoke(iterator.next()), keySelector.invoke(target.getValue()))) {
                        break;
                    }
                    index++;
                }
                if (index == -1) {
                    states.add(target.getValue());
                } else {
                    states.set(index, target.getValue());
                }
            }
            // Existing lambdas are reused only when both the current state and the target already
            // have one. Otherwise every listed state gets a new remembered ReorderItemContent
            // lambda, and the two branches use distinct group keys so the composer keeps them
            // separate.
            if (contents.containsKey(target.getValue()) && contents.containsKey(itemState.getCurrentState())) {
                composer.startReplaceGroup(915535767);
                composer.end(false);
            } else {
                composer.startReplaceGroup(912931457);
                contents.clear();
                int size = states.size();
                for (int j = 0; j < size; j++) {
                    Object state = states.get(j);
                    contents.set(state, ComposableLambdas.remember(885640742, new ReorderItemContent(itemState, state, transitionSpec, scope, states, reorderCallbacks), composer));
                }
                composer.end(false);
            }
            TransitionSegment segment = itemState.getSegment();
            boolean f = composer.changed(scope);
            boolean z1 = composer.changed(segment) | f;
            Object o5 = composer.rememberedValue();
            // The spec is recomputed only when the scope or the transition segment changes.
            if (z1 || o5 == empty) {
                o5 = transitionSpec.invoke(scope);
                composer.updateRememberedValue(o5);
            }
            TransitionSpec spec = (TransitionSpec) o5;
            boolean f1 = composer.changed(scope);
            Object o6 = composer.rememberedValue();
            if (f1 || o6 == empty) {
                o6 = StateFactory.mutableStateOf(Boolean.FALSE, RuntimeSentinel.STRUCTURAL_POLICY);
                composer.updateRememberedValue(o6);
            }
            MutableStateHolder clipping = (MutableStateHolder) o6;
            MutableStateHolder sizeTransform = StateFactory.rememberUpdated(spec.sizeTransform, composer);
            ItemState scopeState = scope.itemState;
            // Clipping switches off when the state settles, and switches on while a transition
            // runs and a size transform is present. In any other case it keeps its previous value.
            if (Intrinsics.areEqual(scopeState.getCurrentState(), scopeState.targetState.getValue())) {
                clipping.setValue(Boolean.FALSE);
            } else if (sizeTransform.getValue() != null) {
                clipping.setValue(Boolean.TRUE);
            }
            boolean booleanValue = (Boolean) clipping.getValue();
            ViewModifier sizeModifier = ModifierCompanion.INSTANCE;
            if (booleanValue) {
                composer.startReplaceGroup(249037309);
                DeferredSizeAnimation animation = ItemStateFactory.createDeferred(scopeState, SizeConverters.INT_SIZE, null, composer, 0, 2);
                boolean f2 = composer.changed(animation);
                Object o7 = composer.rememberedValue();
                if (f2 || o7 == empty) {
                    SizeTransformSpec value = (SizeTransformSpec) sizeTransform.getValue();
                    // The modifier clips to bounds unless a size transform is present with clip
                    // set to false; the size element is then added on top, and the result is
                    // remembered until the deferred animation changes.
                    if (value == null || value.clip) {
                        sizeModifier = ModifierUtils.clipToBounds(sizeModifier);
                    }
                    o7 = sizeModifier.then(new ReorderSizeElement(scope, animation, sizeTransform));
                    composer.updateRememberedValue(o7);
                }
                sizeModifier = (ViewModifier) o7;
                composer.end(false);
            } else {
                composer.startReplaceGroup(249353726);
                composer.end(false);
            }
            ViewModifier combined = modifier.then(sizeModifier);
            Object o8 = composer.rememberedValue();
            // The measure policy is created once, on the first composition of this slot.
            if (o8 == empty) {
                o8 = new ReorderMeasurePolicy(scope);
                composer.updateRememberedValue(o8);
            }
            ReorderMeasurePolicy measurePolicy = (ReorderMeasurePolicy) o8;
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentCompositionLocalMap();
            ViewModifier materialized = ModifierMaterializer.materialize(composer, combined);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node is reused
            // and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, composer, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(localMap, composer, NodeSetters.SET_LOCAL_MAP);
            KeyHashSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                StringFormatter.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(materialized, composer, NodeSetters.SET_MODIFIER);
            composer.startReplaceGroup(-1491001814);
            int size = states.size();
            // Each state is composed in a movable group keyed by keySelector, so its content keeps
            // its composition state when entries are appended or replaced. A state that has no
            // lambda produces an empty replace group.
            for (int i7 = 0; i7 < size; i7++) {
                Object o9 = states.get(i7);
                composer.startMovableGroup(1908315325, 0, keySelector.invoke(o9), null);
                TwoArgFunction itemContent = (TwoArgFunction) contents.get(o9);
                if (itemContent == null) {
                    composer.startReplaceGroup(-971711888);
                } else {
                    composer.startReplaceGroup(1908317105);
                    itemContent.invoke(composer, 0);
                }
                composer.end(false);
                composer.end(false);
            }
            composer.end(false);
            // end(false) closes the replace group around the loop, and end(true) closes the layout
            // node.
            composer.end(true);
        }
        RecomposeHandle recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ReorderableItemRestart(itemState, modifier, transitionSpec, placement, keySelector, reorderCallbacks, i);
        }
    }

    /**
     * Puts i in the high 32 bits and i2 in the low 32 bits; the mask stops a negative i2 from
     * filling the high half with ones. For example, (1, -1) gives 0x00000001FFFFFFFF.
     */
    public static final long packIntPair(int i, int i2) {
        return (i2 & 4294967295L) | ((long) i << 32);
    }

    public static final ParcelableMutableIntState createInfo(int i) {
        int i2 = SnapshotDefaults.currentId;
        return new ParcelableMutableIntState(i);
    }

    /**
     * Rounds the x and y of a packed offset to the nearest int and packs them the same way as
     * packIntPair. For example, x 2.5 and y -1.4 become 3 and -1, giving 0x00000003FFFFFFFF.
     */
    public static final long roundToIntSize(long j) {
        return ((long)((int)Math.round(OffsetBits.getX(j)))) << 32 | (((long)((int)Math.round(OffsetBits.getY(j)))) & 4294967295L);
    }
}
