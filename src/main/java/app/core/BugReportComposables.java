package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.Easing;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.unit.Density;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class BugReportComposables {
    /**
     * The container width sits in the upper 32 bits of the packed size. The largest x offset is
     * the width minus the bubble and the margin, and never less than the margin: width 1080,
     * bubble 138 and margin 30 give 912, while a width of 100 gives 30.
     */
    public static final float maxOffsetX(float bubbleSize, float margin, MutableState containerSize) {
        return MathUtils.coerceAtLeast((int) (((PackedOffset) containerSize.getValue()).packedValue >> 32) - bubbleSize - margin, margin);
    }

    /**
     * Same as maxOffsetX, but it reads the height from the lower 32 bits, so the bubble keeps one
     * margin of space above the bottom edge.
     */
    public static final float maxOffsetY(float bubbleSize, float margin, MutableState containerSize) {
        return MathUtils.coerceAtLeast((int) (((PackedOffset) containerSize.getValue()).packedValue & 0xffffffffL) - bubbleSize - margin, margin);
    }

    /**
     * Each startReplaceableGroup below is closed by a matching end(false), and each startNode by
     * end(true). Adding or removing a remembered value means keeping those pairs balanced and
     * every group key unique.
     */
    public static final void BugReportOverlay(Modifier modifier, ComposerImpl composer, int changed) {
        composer.startRestartGroup(334241421);
        Modifier resolvedModifier;
        // Forcing the low bits of changed leaves skipping to the composer alone: if it reports
        // nothing changed, the whole body is skipped and the previous UI is kept.
        if (((changed | 6) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Density density = (Density) composer.consume(CompositionLocals.localDensity);
            HapticFeedback hapticFeedback = (HapticFeedback) composer.consume(CompositionLocals.localHapticFeedback);
            Object scopeValue = composer.rememberedValue();
            Object empty = Empties.EMPTY;
            // The coroutine scope is tied to this composition, so coroutines launched from it stop
            // when the overlay leaves the screen.
            Scope2 scope = ((ScopeHolder) (scopeValue == empty
                    ? ComposerGroups.createScopeHolder(Effects.compositionContext(composer), composer)
                    : scopeValue)).coroutineScope;
            composer.startReplaceableGroup(-1148727729);
            Object sizeValue = composer.rememberedValue();
            CoreHelper policy = CoreHelper.KIND_EIGHT;
            if (sizeValue == empty) {
                // A packed size of 0 means width and height are 0 until the first onSizeChanged
                // callback stores the real container size.
                sizeValue = StateUtils.mutableStateOf(new PackedOffset(0L), policy);
                composer.updateRememberedValue(sizeValue);
            }
            MutableState containerSize = (MutableState) sizeValue;
            composer.end(false);
            float bubbleSizeDp = 46;
            // The bubble size and margin are kept in dp for layout and converted to pixels for
            // offset math: at density 3, 46 dp becomes 138 px and the margin becomes 30 px.
            float bubbleSizePx = density.getDensity() * bubbleSizeDp;
            float marginPx = density.getDensity() * 10;
            composer.startReplaceableGroup(-1148721581);
            Object preferencesValue = composer.rememberedValue();
            if (preferencesValue == empty) {
                // Preferences are remembered, so getSharedPreferences runs once per composition
                // and not on every recomposition.
                preferencesValue = context.getSharedPreferences("bug_report_bug", 0);
                composer.updateRememberedValue(preferencesValue);
            }
            SharedPreferences preferences = (SharedPreferences) preferencesValue;
            Object xFractionValue = ComposerGroups.switchGroup(composer, false, -1148715633);
            if (xFractionValue == empty) {
                // The start fractions are read from preferences only the first time. The defaults
                // 1.0 and 0.65 put the bubble at the right edge, about two thirds of the way down,
                // before any saved position exists.
                xFractionValue = preferences.getFloat("x_frac", 1.0F);
                composer.updateRememberedValue(xFractionValue);
            }
            float xFraction = ((Number) xFractionValue).floatValue();
            composer.end(false);
            composer.startReplaceableGroup(-1148713614);
            Object yFractionValue = composer.rememberedValue();
            if (yFractionValue == empty) {
                yFractionValue = preferences.getFloat("y_frac", 0.65F);
                composer.updateRememberedValue(yFractionValue);
            }
            float yFraction = ((Number) yFractionValue).floatValue();
            composer.end(false);
            composer.startReplaceableGroup(-1148711775);
            Object offsetXValue = composer.rememberedValue();
            if (offsetXValue == empty) {
                // Both offsets start at 0 and stay there until the size effect moves them to their
                // real positions.
                offsetXValue = AnimatableFactory.create(0.0F);
                composer.updateRememberedValue(offsetXValue);
            }
            Animatable offsetX = (Animatable) offsetXValue;
            Object offsetYValue = ComposerGroups.switchGroup(composer, false, -1148710495);
            if (offsetYValue == empty) {
                offsetYValue = AnimatableFactory.create(0.0F);
                composer.updateRememberedValue(offsetYValue);
            }
            Animatable offsetY = (Animatable) offsetYValue;
            Object positionedValue = ComposerGroups.switchGroup(composer, false, -1148709016);
            if (positionedValue == empty) {
                // positioned stays false until the size effect runs, so the bubble is not drawn at
                // 0,0 before it has been placed.
                positionedValue = StateUtils.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(positionedValue);
            }
            MutableState positioned = (MutableState) positionedValue;
            Object draggingValue = ComposerGroups.switchGroup(composer, false, -1148707256);
            if (draggingValue == empty) {
                draggingValue = StateUtils.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(draggingValue);
            }
            MutableState dragging = (MutableState) draggingValue;
            Object showPopupValue = ComposerGroups.switchGroup(composer, false, -1148705464);
            if (showPopupValue == empty) {
                showPopupValue = StateUtils.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(showPopupValue);
            }
            MutableState showPopup = (MutableState) showPopupValue;
            composer.end(false);
            Modifier fillMaxSize = androidx.compose.foundation.layout.c.b(ModifierCompanion.INSTANCE);
            composer.startReplaceableGroup(-1148697096);
            Object sizeCallbackValue = composer.rememberedValue();
            if (sizeCallbackValue == empty) {
                // This callback writes each new container size into containerSize. That restarts
                // the size-keyed effect and the drag handler below.
                sizeCallbackValue = new StateSetter(containerSize, 1);
                composer.updateRememberedValue(sizeCallbackValue);
            }
            ObjectFunction onSizeChanged = (ObjectFunction) sizeCallbackValue;
            composer.end(false);
            // The container fills the whole screen, so its measured size is the area that
            // maxOffsetX and maxOffsetY clamp the bubble within.
            Modifier containerModifier = OnRemeasuredModifierKt.onSizeChanged(fillMaxSize, Lambdas.function1(onSizeChanged));
            MeasurePolicy containerPolicy = BoxLayouts.boxMeasurePolicy(Alignment.topStart, false);
            int containerKeyHash = composer.getCompoundKeyHash();
            PersistentCompositionLocalMap containerLocals = composer.currentCompositionLocalScope();
            Modifier materializedContainer = ComposedModifiers.materialize(composer, containerModifier);
            UiNodeDefaults.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodes.nodeConstructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            NodeUpdater.set(containerPolicy, composer, setMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodes.setCompositionLocalMap;
            NodeUpdater.set(containerLocals, composer, setCompositionLocalMap);
            NodeSetter setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
            // The composite key hash is written to the node only when the node is new or the
            // remembered hash differs, so unchanged nodes skip the update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), containerKeyHash)) {
                ComposeNodeSupport.applyCompositeKeyHash(containerKeyHash, composer, containerKeyHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = ComposeNodes.setModifier;
            NodeUpdater.set(materializedContainer, composer, setModifier);
            long sizeKey = ((PackedOffset) containerSize.getValue()).packedValue;
            PackedOffset sizeEffectKey = new PackedOffset(sizeKey);
            composer.startReplaceableGroup(-722046919);
            // The effect lambda is rebuilt only when one of its captured inputs changes. The
            // fractions and the flag states are read once and stay stable.
            boolean sizeEffectChanged = composer.changedInstance(offsetX) | composer.changed(marginPx)
                    | composer.changed(bubbleSizePx) | composer.changedInstance(offsetY);
            Object sizeEffectValue = composer.rememberedValue();
            if (sizeEffectChanged || sizeEffectValue == empty) {
                sizeEffectValue = new AnimateValueCoroutine(offsetX, marginPx, xFraction, offsetY, yFraction, containerSize,
                        positioned, bubbleSizePx, null);
                composer.updateRememberedValue(sizeEffectValue);
            }
            SuspendFunction2 sizeEffect = (SuspendFunction2) sizeEffectValue;
            composer.end(false);
            // Keyed on the packed container size, so a rotation or resize cancels the running
            // effect and places the bubble again from the remembered fractions.
            Effects.launchedEffect(sizeEffectKey, composer, sizeEffect);
            TransitionX idleTransition = Transitions.rememberInfinite("bugIdle", composer, 0);
            Easing easing = Easings.standard;
            // Breath scales the bubble between 1.0 and 1.06 over 1900 ms, and sway swings the icon
            // between -7 and 7 degrees over 2600 ms. Both repeat forever from the shared infinite
            // transition.
            AnimatedValue breath = Transitions.animateFloat(idleTransition, 1.0F, 1.06F,
                    AnimationSpecFactory.infiniteRepeatable(AnimationSpecFactory.tween(1900, 0, easing, 2), 2, 4), "breath",
                    composer, 29112, 0);
            AnimatedValue sway = Transitions.animateFloat(idleTransition, -7.0F, 7.0F,
                    AnimationSpecFactory.infiniteRepeatable(AnimationSpecFactory.tween(2600, 0, easing, 2), 2, 4), "sway",
                    composer, 29064, 0);
            // While dragging, the bubble springs up to 1.18 times its size and back to 1.0 on
            // release.
            ValueProvider dragScale = FloatAnimations.animateFloatAsState(
                    ((Boolean) dragging.getValue()).booleanValue() ? 1.18F : 1.0F,
                    AnimationSpecFactory.spring(0.5F, 0.0F, null, 6), "dragScale", composer, 3120, 20);
            composer.startReplaceableGroup(-721998561);
            MutableState popupState;
            // No bubble node is emitted until positioned is true, and popupState is set on both
            // branches so the popup check after the node works either way.
            if ((Boolean) positioned.getValue()) {
                composer.startReplaceableGroup(-721984094);
                boolean layerChanged = composer.changedInstance(offsetX) | composer.changedInstance(offsetY)
                        | composer.changed(breath) | composer.changed(dragScale);
                Object layerValue = composer.rememberedValue();
                if (layerChanged || layerValue == empty) {
                    // The graphics-layer block reads the offset animatables and the scale values
                    // during drawing, so moving or pulsing the bubble does not recompose this
                    // function.
                    layerValue = new BreathDragListener(offsetX, offsetY, breath, dragScale, 0);
                    composer.updateRememberedValue(layerValue);
                }
                ObjectFunction layerBlock = (ObjectFunction) layerValue;
                composer.end(false);
                Modifier sizedBubble = androidx.compose.foundation.layout.c.k(GraphicsLayerModifierKt.graphicsLayer(emptyModifier, Lambdas.function1(layerBlock)), bubbleSizeDp);
                float elevation;
                // A raised elevation while dragging gives a deeper shadow. Both values are above
                // 0, so the shadow branch below is always taken.
                if ((Boolean) dragging.getValue()) {
                    elevation = 12;
                } else {
                    elevation = 6;
                }
                RoundedShape shape = Shapes.roundShape;
                long black = ColorUtils.black;
                long ambientColor = ColorUtils.copy(black, 0.35F);
                long spotColor = ColorUtils.copy(black, 0.35F);
                Modifier clipped = Clipping.clip(Float.compare(elevation, 0) > 0
                        ? (Modifier) ComposeCalls.call(ShadowKt.class, "shadow-s4CzXII", sizedBubble, elevation, shape, false, ambientColor, spotColor)
                        : sizedBubble, shape);
                // Both gradient colours are 0.94 opaque while the bubble is idle, and fully opaque
                // while it is dragged or its popup is open.
                long startColor = ColorUtils.copy(ThemeColors.backgroundColor(),
                        !((Boolean) dragging.getValue()).booleanValue() && !((Boolean) showPopup.getValue()).booleanValue()
                        ? 0.94F
                        : 1.0F);
                ColorUtils startColorValue = new ColorUtils(startColor);
                long endBaseColor = ThemeColors.gradientEndColor();
                float endAlpha = ((Boolean) dragging.getValue()).booleanValue() || ((Boolean) showPopup.getValue()).booleanValue()
                        ? 1.0F
                        : 0.94F;
                ColorUtils[] gradientColors = new ColorUtils[2];
                gradientColors[0] = startColorValue;
                long endColor = ColorUtils.copy(endBaseColor, endAlpha);
                gradientColors[1] = new ColorUtils(endColor);
                List colors = ListUtils.listOf(gradientColors);
                Modifier bordered = (Modifier) ComposeCalls.call(BorderKt.class, "border-xT4_qwU",
                        BackgroundKt.background(ModifierChain.real(clipped), (Brush) RealValue.of(new LinearGradientBrush(colors, null, 0L, 9187343241974906880L, 0)), RectangleShapeKt.getRectangleShape(), 1.0F), 1.0F,
                        ThemeColors.borderColor(), shape);
                long dragKey = ((PackedOffset) containerSize.getValue()).packedValue;
                PackedOffset dragEffectKey = new PackedOffset(dragKey);
                composer.startReplaceableGroup(-721942674);
                // The drag handler captures haptics, the offsets, the sizes, the scope and the
                // preferences. Any change to them rebuilds it, and the pointer-input key below
                // restarts it on a new container size.
                boolean dragChanged = composer.changedInstance(hapticFeedback) | composer.changedInstance(offsetX)
                        | composer.changed(bubbleSizePx) | composer.changed(marginPx) | composer.changedInstance(scope)
                        | composer.changedInstance(preferences) | composer.changedInstance(offsetY);
                Object dragValue = composer.rememberedValue();
                if (dragChanged || dragValue == empty) {
                    dragValue = new DragEffect(hapticFeedback, dragging, offsetX, bubbleSizePx, marginPx, scope, preferences,
                            offsetY, containerSize, null);
                    composer.updateRememberedValue(dragValue);
                }
                SuspendFunction2 dragHandler = (SuspendFunction2) dragValue;
                composer.end(false);
                Modifier draggable = PointerInputs.pointerInput(bordered, dragEffectKey, dragHandler);
                composer.startReplaceableGroup(-721889300);
                Object interactionValue = composer.rememberedValue();
                InteractionSource interactionSource = (InteractionSource) (interactionValue == empty
                        ? ComposeNodeSupport.newInteractionSource(composer)
                        : interactionValue);
                composer.end(false);
                composer.startReplaceableGroup(-721885800);
                boolean hapticsChanged = composer.changedInstance(hapticFeedback);
                Object clickValue = composer.rememberedValue();
                popupState = showPopup;
                if (hapticsChanged || clickValue == empty) {
                    // A click calls this action with the haptics and the showPopup state. That
                    // state is what opens the sheet further down.
                    clickValue = new OverlayClickAction(hapticFeedback, 0, showPopup);
                    composer.updateRememberedValue(clickValue);
                }
                Callback onClick = (Callback) clickValue;
                composer.end(false);
                // The clickable is chained after pointerInput, so drag gestures are handled by the
                // drag handler first and taps reach the click action.
                Modifier clickable = (Modifier) ComposeCalls.call(ClickableKt.class, "clickable-O2vRcR0$default", draggable, interactionSource, null, false, null, null, onClick, 28, null);
                MeasurePolicy bubblePolicy = BoxLayouts.boxMeasurePolicy(Alignment.center, false);
                int bubbleKeyHash = composer.getCompoundKeyHash();
                PersistentCompositionLocalMap bubbleLocals = composer.currentCompositionLocalScope();
                Modifier materializedBubble = ComposedModifiers.materialize(composer, clickable);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(bubblePolicy, composer, setMeasurePolicy);
                NodeUpdater.set(bubbleLocals, composer, setCompositionLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), bubbleKeyHash)) {
                    ComposeNodeSupport.applyCompositeKeyHash(bubbleKeyHash, composer, bubbleKeyHash, setCompositeKeyHash);
                }
                NodeUpdater.set(materializedBubble, composer, setModifier);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                VectorIcon bugIcon = BugIcons.bug();
                long iconColor = ThemeColors.iconColor();
                resolvedModifier = emptyModifier;
                Modifier iconModifier = androidx.compose.foundation.layout.c.k(resolvedModifier, 24);
                // A sway of exactly 0 skips the rotate modifier and adds no extra layer.
                float swayAngle = ((Number) sway.valueState.getValue()).floatValue();
                // The string is the icon's content description, read by accessibility services.
                IconComposables.icon(bugIcon, "Сообщить о проблеме",
                        swayAngle == 0.0F ? iconModifier
                        : RotateKt.rotate(iconModifier,
                        swayAngle), iconColor, composer, 48, 0);
                // The connection flow is collected as state, so the corner badge appears or
                // disappears as soon as the connection state changes.
                ValueProvider connected = StateUtils.collectAsState(ConnectionStateUpdater.INSTANCE.getConnectedFlow(), composer);
                composer.startReplaceableGroup(377929013);
                if ((Boolean) connected.getValue()) {
                    // Small status badge in the bubble's corner
                    BoxLayouts.box((Modifier) ComposeCalls.call(BorderKt.class, "border-xT4_qwU", androidx.compose.foundation.a.b(Clipping.clip(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.a.g(
                            boxScope.align(resolvedModifier, Alignment.bottomEnd), 3), 11), shape), ThemeColors.badgeColor(),
                            DefaultShapes.rectangle), (float) 1.5, ThemeColors.backgroundColor(), shape), composer, 0);
                }
                composer.end(false);
                // Closes the bubble node, and the end(true) after it closes the full-screen
                // container node.
                composer.end(true);
            } else {
                resolvedModifier = emptyModifier;
                popupState = showPopup;
            }
            composer.end(false);
            composer.end(true);
            // The popup is composed outside the container node, so it does not depend on whether
            // the bubble has been positioned yet.
            if ((Boolean) popupState.getValue()) {
                composer.startReplaceableGroup(-1148497605);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // Dismissing the sheet calls this resetter on popupState, which the click
                    // action opens again.
                    dismissValue = new StateResetter(popupState, 0);
                    composer.updateRememberedValue(dismissValue);
                }
                Callback onDismiss = (Callback) dismissValue;
                composer.end(false);
                BugReportPopup(onDismiss, composer, 6);
            }
        }
        // endRestartGroup gives a scope only when this function read state. Its block calls the
        // function again with the same modifier and flags on recomposition.
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new OverlayRecompose(resolvedModifier, changed, 0);
        }
    }

    /**
     * Shows a modal bottom sheet for writing a report. The sheet content shares four remembered
     * states: the report text (empty at first), an include-details flag (true at first), and
     * sending and sent flags (false at first).
     */
    public static final void BugReportPopup(Callback onDismiss, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-1682875075);
        int dirty;
        // When the caller has not already set onDismiss's change bits, they are computed here: 4
        // means the instance changed, 2 means it is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With no change, the body is skipped when the composer allows it, which keeps the sheet
        // and its state as they are.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object scopeValue = composer.rememberedValue();
            Object empty = Empties.EMPTY;
            Scope2 scope = ((ScopeHolder) (scopeValue == empty
                    ? ComposerGroups.createScopeHolder(Effects.compositionContext(composer), composer)
                    : scopeValue)).coroutineScope;
            HapticFeedback hapticFeedback = (HapticFeedback) composer.consume(CompositionLocals.localHapticFeedback);
            SheetState sheetState = SheetDefaults.rememberSheetState(true, null, composer, 6, 2);
            composer.startReplaceableGroup(1566882128);
            Object reportTextValue = composer.rememberedValue();
            CoreHelper policy = CoreHelper.KIND_EIGHT;
            if (reportTextValue == empty) {
                reportTextValue = StateUtils.mutableStateOf("", policy);
                composer.updateRememberedValue(reportTextValue);
            }
            MutableState reportText = (MutableState) reportTextValue;
            Object includeDetailsValue = ComposerGroups.switchGroup(composer, false, 1566883858);
            if (includeDetailsValue == empty) {
                includeDetailsValue = StateUtils.mutableStateOf(Boolean.TRUE, policy);
                composer.updateRememberedValue(includeDetailsValue);
            }
            MutableState includeDetails = (MutableState) includeDetailsValue;
            Object sendingValue = ComposerGroups.switchGroup(composer, false, 1566885555);
            if (sendingValue == empty) {
                sendingValue = StateUtils.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(sendingValue);
            }
            MutableState sending = (MutableState) sendingValue;
            Object sentValue = ComposerGroups.switchGroup(composer, false, 1566887187);
            if (sentValue == empty) {
                sentValue = StateUtils.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(sentValue);
            }
            MutableState sent = (MutableState) sentValue;
            composer.end(false);
            // dirty & 0xe passes only onDismiss's change bits on to the sheet, matching its first
            // parameter.
            SheetDefaults.modalBottomSheet(onDismiss, null, sheetState, 0.0F, null, ThemeColors.backgroundColor(), 0L, 0.0F, 0L,
                    null, null, null,
                    ComposableLambdas.composableLambda(-602970726,
                            new BugReportSheetContent(context, scope, onDismiss, hapticFeedback, sent, reportText, includeDetails,
                                    sending), composer),
                    composer, dirty & 0xe, 384, 4058);
        }
        RecomposeScopeImpl recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new PopupRecompose(changed, 0, onDismiss);
        }
    }

    /**
     * Picks the lazy implementation by the mode's ordinal: 0 builds a SynchronizedLazy, 1 a
     * SafePublicationLazy, 2 an UnsafeLazy. The latter two start with the uninitialized marker, so
     * the initializer runs on first access.
     */
    public static LazyValue createLazy(LazyMode mode, Callback initializer) {
        int ordinal = mode.ordinal();
        LazyValue lazy;
        if (ordinal != 0) {
            UninitializedValue uninitialized = UninitializedValue.INSTANCE;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal above 2 fails at once and builds no lazy.
                    throw new NoWhenBranchMatchedError();
                }
                UnsafeLazy unsafeLazy = new UnsafeLazy();
                lazy = unsafeLazy;
                unsafeLazy.initializer = initializer;
                unsafeLazy.value = uninitialized;
            } else {
                SafePublicationLazy publicationLazy = new SafePublicationLazy();
                lazy = publicationLazy;
                publicationLazy.initializer = initializer;
                publicationLazy.value = uninitialized;
            }
        } else {
            lazy = new SynchronizedLazy(initializer);
        }
        return lazy;
    }

    /**
     * Always uses the synchronized implementation, the same as ordinal 0 in createLazy.
     */
    public static SynchronizedLazy lazy(Callback initializer) {
        return new SynchronizedLazy(initializer);
    }

    public static final List readForeignKeyMappings(Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("id");
        int seqColumnIndex = cursor.getColumnIndex("seq");
        int fromColumnIndex = cursor.getColumnIndex("from");
        int toColumnIndex = cursor.getColumnIndex("to");
        BuildableList mappings = new BuildableList(10);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idColumnIndex);
            int seq = cursor.getInt(seqColumnIndex);
            String from = cursor.getString(fromColumnIndex);
            String to = cursor.getString(toColumnIndex);
            mappings.add(new ForeignKeyColumnMapping(id, seq, from, to));
        }
        BuildableList built = ListUtils.build(mappings);
        List sorted;
        // With 0 or 1 mapping there is nothing to sort, so the list is returned as built.
        if (built.length() <= 1) {
            sorted = IterableUtils.toList(built);
        } else {
            Object[] array = built.toArray(new Comparable[0]);
            Comparable[] comparables = (Comparable[]) array;
            if (comparables.length > 1) {
                // Arrays.sort relies on ForeignKeyColumnMapping being Comparable. An element that
                // is not Comparable would make the cast to Comparable[] fail.
                Arrays.sort(comparables);
            }
            sorted = ArrayUtils.asList(array);
        }
        return sorted;
    }

    public static final TableIndex readIndex(SqlDatabase database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        readColumns: {
            TableIndex index;
            try {
                int seqnoColumnIndex = cursor.getColumnIndex("seqno");
                int cidColumnIndex = cursor.getColumnIndex("cid");
                int nameColumnIndex = cursor.getColumnIndex("name");
                int descColumnIndex = cursor.getColumnIndex("desc");
                // getColumnIndex returns -1 for a missing column. Leaving the labeled block here
                // skips building the index and returns null.
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    break readColumns;
                }
                // The TreeMaps are keyed by seqno, so their values come out in index position
                // order whatever order the rows arrive in. Both maps use the same keys, so the two
                // lists stay aligned.
                TreeMap columnsMap = new TreeMap<>();
                TreeMap ordersMap = new TreeMap<>();
                while (cursor.moveToNext()) {
                    // Negative cid marks the rowid or an expression, not a named column
                    if (cursor.getInt(cidColumnIndex) < 0) {
                        continue;
                    }
                    int seqno = cursor.getInt(seqnoColumnIndex);
                    String columnName = cursor.getString(nameColumnIndex);
                    // A desc value above 0 marks a descending key column. A value of 0 means
                    // ascending.
                    String order = cursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                    Integer key = seqno;
                    columnsMap.put(key, columnName);
                    ordersMap.put(seqno, order);
                }
                Collection columnValues = columnsMap.values();
                List columns = IterableUtils.toList((Iterable) columnValues);
                Collection orderValues = ordersMap.values();
                List orders = IterableUtils.toList((Iterable) orderValues);
                index = new TableIndex(name, unique, columns, orders);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(cursor, e);
                }
            }
            Closeables.closeFinally(cursor, null);
            return index;
        }
        // Reached only from the missing-column break, after which the cursor is closed before
        // returning null.
        Closeables.closeFinally(cursor, null);
        return null;
    }
}
