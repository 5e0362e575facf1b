/*
 * Draws the body of a bottom sheet for choosing a server, laid out in a column: a title, ping and
 * speed buttons, an animated header, an optional results panel with test controls and sort chips,
 * and finally either a no-connection message or a list of servers. Inputs come from the fields,
 * which the constructor fills once. Live status also comes from ServerState, whose statusText,
 * isTestingState and serverList are read directly during composition. Callbacks are wrapped in
 * adapter objects kept in the composer's remembered slots, so they are only rebuilt when their
 * captured value changes. Every startNode and replaceable group opened in renderContent is closed
 * by a matching end call before it returns.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A ComposableContent that holds a fixed snapshot of sheet state. A caller that needs different
 * inputs must build a new instance.
 */
public final class ServerPickerSheetContent implements ComposableContent {
    /**
     * Together with a non-empty servers list, turns on the results panel (progress or test
     * buttons, then the sort chips).
     */
    public final boolean showResults;
    /**
     * Servers to list. The method never reorders this list: in "ping" and "speed" mode it sorts a
     * new copy with CollectionsKt.sortedWith. When it is empty, the no-connection message replaces
     * the list.
     */
    public final List servers;
    /**
     * Inside the results panel, picks the progress row (true) or the row with the Ping and Speed
     * test buttons (false).
     */
    public final boolean showProgress;
    /**
     * Used three ways: its emptiness decides whether the sort row appears, it feeds both
     * SortAdapter comparators in "ping" mode, and it is passed to each row through
     * ServerRowAdapter.
     */
    public final ResultMap sortKeys;
    /**
     * Sort mode, compared only with "ping" and "speed". Any other value leaves the list unsorted
     * and selects neither chip.
     */
    public final String mode;
    /**
     * Passed unchanged to ServerRowAdapter along with the list. It is also a remember key, so a
     * new value rebuilds the row adapter.
     */
    public final String filterText;
    /**
     * Row callback handed to ServerRowAdapter. Its identity is one of the keys that decide whether
     * the remembered adapter is rebuilt.
     */
    public final ValueFunction onItemClick;
    /**
     * When true, the round ping button shows a progress indicator instead of the refresh icon, and
     * its modifier gets false as the flag argument.
     */
    public final boolean isTesting;
    /**
     * Wrapped in ClickAdapter with code 23 and attached to the round ping button in the title bar.
     */
    public final Action onPingClick;
    public final Action onSpeedClick;
    /**
     * Its Boolean value is read during composition and drives the animated header. Because it is
     * read here, changing it recomposes this content.
     */
    public final MutableState visibleState;
    /**
     * Shared by the two test buttons: wrapped as RequestAdapter(0, …) for the Ping button and
     * RequestAdapter(1, …) for the Speed test button.
     */
    public final ValueFunction onPingRequest;
    /**
     * Stores the twelve arguments as given, with no checks or copies. A null list or map only
     * fails later, when renderContent uses it.
     */
    public ServerPickerSheetContent(boolean showResults, List servers, boolean showProgress,
                                    ResultMap sortKeys, String mode, String filterText,
                                    ValueFunction onItemClick, boolean isTesting,
                                    Action onPingClick, Action onSpeedClick,
                                    MutableState visibleState, ValueFunction onPingRequest) {
        this.showResults = showResults;
        this.servers = servers;
        this.showProgress = showProgress;
        this.sortKeys = sortKeys;
        this.mode = mode;
        this.filterText = filterText;
        this.onItemClick = onItemClick;
        this.isTesting = isTesting;
        this.onPingClick = onPingClick;
        this.onSpeedClick = onSpeedClick;
        this.visibleState = visibleState;
        this.onPingRequest = onPingRequest;
    }

    /**
     * Emits the whole sheet into the composer and returns Unit2.instance. The three arguments
     * arrive as Object and are cast to ColumnScope, Composer and Number, so a wrong type fails
     * here with ClassCastException. The change flags decide whether the body runs at all.
     */
    @Override
    public final java.lang.Object renderContent(java.lang.Object scope,
                                                java.lang.Object composer,
                                                java.lang.Object changedBits) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composerState = (Composer) composer;
        int changed = ((Number) changedBits).intValue();
        // Throws if the scope is null, before any node is emitted, so the composer never has a
        // half-opened group.
        Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
        // Skips only when the flags masked with 0x11 equal exactly 16 and the composer reports
        // skipping. For example, changed = 16 gives 16 & 17 = 16, so the body is skipped; changed
        // = 17 gives 17 and the body runs.
        if ((changed & 0x11) == 16 && composerState.getSkipping()) {
            composerState.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillMaxWidth =
                    androidx.compose.foundation.layout.c.c(companion, 1.0F);
            // Used twice: as the first padding argument of the column modifier, and as the spacer
            // after the results section.
            float sheetPadding = 20;
            // Top arrangement and start alignment for the outer column. This policy is handed to
            // the node's measure-policy setter below.
            ColumnLayoutPolicy verticalAln = ColumnPolicies.columnMeasurePolicy(
                    Arrangements.top, Alignments.start, composerState, 0);
            // The key hash and local map are read before startNode. They describe this position in
            // the composition and are written to the node once it exists.
            int changed_4 = (composerState.getCompoundKeyHash());
            CompositionLocalMap localsMap = composerState.getCurrentCompositionLocalMap();
            Modifier modifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.a.i(fillMaxWidth, sheetPadding, 0.0F, 2),
                    0.0F, 0.0F, 0.0F, 24, 7);
            Modifier modifierItrem_Tight =
                    ModifierHelper.materialize(composerState, modifier);
            // One node factory is used for every layout node in this method. It is only invoked
            // when the composer is inserting.
            NodeFactory allZeros =
                    UiNodeSetters.constructor;
            // On first composition a new node is created with the factory. On recomposition the
            // existing node at this slot is reused, and the setters below update it.
            composerState.startNode();
            if (composerState.getInserting()) {
                composerState.createNode(allZeros);
            } else {
                composerState.useNode();
            }
            // These four setters are fetched once and reused for each box, row and column node in
            // the method: measure policy, locals, key hash and modifier.
            SetFunction combinator_2 = UiNodeSetters.setMeasurePolicy;
            Updater.set(
                    verticalAln, composerState, combinator_2);
            SetFunction totalV_Size = UiNodeSetters.setLocals;
            Updater.set(
                    localsMap, composerState, totalV_Size);
            SetFunction singleNum_2p = UiNodeSetters.setKeyHash;
            // The key hash is written when the node is new or when the remembered value differs
            // from the current hash. Otherwise the write is skipped. Each later node repeats this
            // same check.
            if (composerState.getInserting() || !Intrinsics.areEqual(
                    composerState.rememberedValue(),
                    changed_4)) {
                StringFormatter.updateHashed(
                        changed_4, composerState, changed_4, singleNum_2p);
            }
            SetFunction scopeFunc_3 = UiNodeSetters.setModifier;
            Updater.set(
                    modifierItrem_Tight, composerState, scopeFunc_3);
            // Top-start box that holds the title and the two round buttons. It stays open until
            // the second end(true) after the speed button.
            Modifier outlinedModifier =
                    androidx.compose.foundation.layout.c.c(companion, 1.0F);
            Alignment selectBoxAlign = Alignments.topStart;
            MeasurePolicy styledBox = BoxPolicies.boxMeasurePolicy(selectBoxAlign, false);
            int changed_5 = (composerState.getCompoundKeyHash());
            CompositionLocalMap modifierLocals = composerState.getCurrentCompositionLocalMap();
            Modifier innerModifier = ModifierHelper.materialize(composerState, outlinedModifier);
            composerState.startNode();
            if (composerState.getInserting()) {
                composerState.createNode(allZeros);
            } else {
                composerState.useNode();
            }
            Updater.set(
                    styledBox, composerState, combinator_2);
            Updater.set(
                    modifierLocals, composerState, totalV_Size);
            if (composerState.getInserting() || !Intrinsics.areEqual(
                    composerState.rememberedValue(),
                    changed_5)) {
                StringFormatter.updateHashed(
                        changed_5, composerState, changed_5, singleNum_2p);
            }
            Updater.set(
                    innerModifier, composerState, scopeFunc_3);
            // Shared scope object whose method places the ping button at center-start and the
            // speed button at center-end inside the box.
            androidx.compose.foundation.layout.b toolbarScope =
                    androidx.compose.foundation.layout.b.a;
            // Key for the typography holder. Each text below consumes it and picks a different
            // style field (title, label, small label, message).
            Object compositionLocal_Sdp =
                    LocalTypography.key;
            TextStyle heading = ((TypographyHolder) composerState.consume(
                    compositionLocal_Sdp)).titleStyle;
            // Sheet title, "Выберите сервер" ("Choose a server"), in the title style and title
            // weight.
            TextKt.Text("Выберите сервер",
                    null,
                    0L, 0L,
                    null,
                    FontWeights.titleWeight,
                    null, 0L,
                    null, null, 0L, 0, false, 0,
                    0, null, heading, composerState, 196614, 0, 65502);
            // Ping button chain: aligned center-start, sized from 36, clipped to the circle shape,
            // then given the button background colour.
            Modifier spinnerModifier = toolbarScope.a(companion, Alignments.centerStart);
            float verticalPad_7 = 36;
            Modifier verticalModifier =
                    androidx.compose.foundation.layout.c.k(spinnerModifier, verticalPad_7);
            CornerShape summarize_2 = ShapeFactory.circle;
            Modifier additionSpread =
                    ClipKt.clip(verticalModifier, summarize_2);
            long selectColors = ThemeColors.buttonBackground();
            Shape bg_Shape = ShapeDefaults.rectangle;
            Modifier themeModifier =
                    androidx.compose.foundation.a.b(additionSpread, selectColors, bg_Shape);
            // The opposite of isTesting becomes the flag argument of the modifier call below, so
            // the value flips when a test starts or ends.
            boolean attribute_Height = !(this.isTesting);
            // The ClickAdapter is remembered. A new one is made only when onPingClick changes or
            // the slot is still empty, so recompositions keep the same instance.
            composerState.startReplaceableGroup(373146156);
            Action action_clicks = this.onPingClick;
            boolean anyDecimal = composerState.changed(action_clicks);
            Object delayedAction = composerState.rememberedValue();
            Object updateTop = ComposerKt.empty;
            if (anyDecimal || delayedAction == updateTop) {
                delayedAction = new ClickAdapter(action_clicks, 23);
                composerState.updateRememberedValue(delayedAction);
            }
            Action handlerFunc = (Action) delayedAction;
            composerState.end(false);
            // The modifier that gets the click adapter and flag. It is then materialised as the
            // ping box's modifier.
            Modifier sMod = androidx.compose.foundation.a.f(
                    null, themeModifier, attribute_Height,
                    handlerFunc, 6);
            MeasurePolicy gravityBox = BoxPolicies.boxMeasurePolicy(selectBoxAlign, false);
            int changed_6 = (composerState.getCompoundKeyHash());
            CompositionLocalMap measuerLocals = composerState.getCurrentCompositionLocalMap();
            Modifier sMod_2 = ModifierHelper.materialize(composerState, sMod);
            composerState.startNode();
            if (composerState.getInserting()) {
                composerState.createNode(allZeros);
            } else {
                composerState.useNode();
            }
            Updater.set(
                    gravityBox, composerState, combinator_2);
            Updater.set(
                    measuerLocals, composerState, totalV_Size);
            if (composerState.getInserting() || !Intrinsics.areEqual(
                    composerState.rememberedValue(),
                    changed_6)) {
                StringFormatter.updateHashed(
                        changed_6, composerState, changed_6, singleNum_2p);
            }
            Updater.set(
                    sMod_2, composerState, scopeFunc_3);
            // The two branches use different replaceable group keys, so switching between the
            // spinner and the icon replaces the button content instead of updating it.
            if (this.isTesting) {
                composerState.startReplaceableGroup(-246352384);
                long sizeColors = ThemeColors.accent();
                ProgressKt.CircularProgressIndicator(
                        androidx.compose.foundation.layout.c.k(companion, 18), sizeColors, 2, 0L,
                        0, composerState, 390, 24);
                composerState.end(false);
            } else {
                composerState.startReplaceableGroup(-246059465);
                ImageVector baseIcon =
                        RefreshIconHolder.cachedIcon;
                // The icon is built on first use and cached afterwards.
                if (baseIcon == null) {
                    // The icon is built with a 24 by 24 size and viewport, from one filled path
                    // whose nodes are added in the order written.
                    IconBuilder builder = new IconBuilder("Rounded.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColorBrush fill = new SolidColorBrush(Colors.black);
                    VectorPathBuilder path = new VectorPathBuilder(11);
                    path.moveTo(17.65F, 6.35F);
                    path.curveToRelative(-1.63F, -1.63F, -3.94F, -2.57F, -6.48F, -2.31F);
                    path.curveToRelative(-3.67F, 0.37F, -6.69F, 3.35F, -7.1F, 7.02F);
                    path.curveTo(3.52F, 15.91F, 7.27F, 20.0F, 12.0F, 20.0F);
                    path.curveToRelative(3.19F, 0.0F, 5.93F, -1.87F, 7.21F, -4.56F);
                    path.curveToRelative(0.32F, -0.67F, -0.16F, -1.44F, -0.9F, -1.44F);
                    path.curveToRelative(-0.37F, 0.0F, -0.72F, 0.2F, -0.88F, 0.53F);
                    path.curveToRelative(-1.13F, 2.43F, -3.84F, 3.97F, -6.8F, 3.31F);
                    path.curveToRelative(-2.22F, -0.49F, -4.01F, -2.3F, -4.48F, -4.52F);
                    path.curveTo(5.31F, 9.44F, 8.26F, 6.0F, 12.0F, 6.0F);
                    path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                    path.lineToRelative(-1.51F, 1.51F);
                    path.curveToRelative(-0.63F, 0.63F, -0.19F, 1.71F, 0.7F, 1.71F);
                    path.horizontalLineTo(19.0F);
                    path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.verticalLineTo(6.41F);
                    path.curveToRelative(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                    path.lineToRelative(-0.64F, 0.65F);
                    path.close();
                    // Adds the collected nodes as one path with a solid black brush. The final
                    // colour comes from the tint given to Icon below.
                    IconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    baseIcon = builder.build();
                    RefreshIconHolder.cachedIcon = baseIcon;
                }
                // The icon is drawn at size argument 18 with the accent tint.
                long headerColor = ThemeColors.accent();
                IconKt.Icon(baseIcon, null,
                        androidx.compose.foundation.layout.c.k(companion, 18), headerColor, composerState,
                        432, 0);
                composerState.end(false);
            }
            // Closes the ping button box.
            composerState.end(true);
            // Speed button chain: aligned center-end, sized from 36, clipped to the same circle
            // shape and background colour as the ping button.
            Modifier buttonMod = ClipKt.clip(
                    androidx.compose.foundation.layout.c.k(
                            toolbarScope.a(companion, Alignments.centerEnd), verticalPad_7),
                    summarize_2);
            Modifier statModifier = androidx.compose.foundation.a.b(
                    buttonMod, ThemeColors.buttonBackground(), bg_Shape);
            // Remembered ClickAdapter with code 24, rebuilt only when onSpeedClick changes.
            composerState.startReplaceableGroup(373174412);
            Action action_speedClicks = this.onSpeedClick;
            boolean messageArgs = composerState.changed(action_speedClicks);
            Object delayedAction_2 = composerState.rememberedValue();
            if (messageArgs || delayedAction_2 == updateTop) {
                delayedAction_2 = new ClickAdapter(action_speedClicks, 24);
                composerState.updateRememberedValue(delayedAction_2);
            }
            Action delayedRunnable =
                    (Action) delayedAction_2;
            composerState.end(false);
            // Unlike the ping button, the flag argument here is the constant false, so it does not
            // follow isTesting.
            Modifier sizeModifier_Transform = androidx.compose.foundation.a.f(
                    null, statModifier, false, delayedRunnable,
                    7);
            MeasurePolicy descAlign = BoxPolicies.boxMeasurePolicy(selectBoxAlign, false);
            int changed_7 = (composerState.getCompoundKeyHash());
            CompositionLocalMap globalLocals = composerState.getCurrentCompositionLocalMap();
            Modifier counterAnim = ModifierHelper.materialize(
                    composerState, sizeModifier_Transform);
            composerState.startNode();
            if (composerState.getInserting()) {
                composerState.createNode(allZeros);
            } else {
                composerState.useNode();
            }
            Updater.set(
                    descAlign, composerState, combinator_2);
            Updater.set(
                    globalLocals, composerState, totalV_Size);
            if (composerState.getInserting() || !Intrinsics.areEqual(
                    composerState.rememberedValue(),
                    changed_7)) {
                StringFormatter.updateHashed(
                        changed_7, composerState, changed_7, singleNum_2p);
            }
            Updater.set(
                    counterAnim, composerState, scopeFunc_3);
            ImageVector setter_2 = SheetIcons.secondaryIcon();
            long labelColor = ThemeColors.accent();
            IconKt.Icon(setter_2, null,
                    androidx.compose.foundation.layout.c.k(companion, 18), labelColor, composerState,
                    432, 0);
            // The first end closes the speed button box. The second closes the top-start box that
            // holds the title and both buttons.
            composerState.end(true);
            composerState.end(true);
            // The Boolean read from visibleState is passed with fade-in and fade-out specs and
            // HeaderLambdas.content to the animation call.
            boolean headerAnimator = (Boolean) (
                    this.visibleState).getValue();
            EnterAnimation exitAnimator =
                    AnimationSpecs.fadeIn(null, 3);
            ExitAnimation tintAnimator = AnimationSpecs.fadeOut(
                    null, 3);
            ComposableContent headerRenderer = HeaderLambdas.content;
            androidx.compose.animation.a.c(
                    headerAnimator, null, exitAnimator, tintAnimator,
                    headerRenderer, composerState, 1600518);
            // Group around the whole results section. It is closed after the sort row whether or
            // not the section is shown.
            composerState.startReplaceableGroup(1983959545);
            boolean selectedIsPing_2 = this.showResults;
            List servers_2 = this.servers;
            ResultMap items = this.sortKeys;
            String title_Desc = this.mode;
            // The section needs both showResults and a non-empty servers list. An empty list hides
            // it even when showResults is true.
            if (selectedIsPing_2 && !((Collection) servers_2).isEmpty()) {
                float verticalPad = 14;
                SpacerKt.Spacer(composerState,
                        androidx.compose.foundation.layout.c.e(companion, verticalPad));
                VerticalAlignment alignMode = Alignments.centerVertically;
                // Chooses between the progress row and the row of test buttons. Each branch has
                // its own group key.
                if (this.showProgress) {
                    composerState.startReplaceableGroup(1373252826);
                    Modifier modifierAnim_PerImage =
                            androidx.compose.foundation.layout.c.c(companion, 1.0F);
                    float modeClick = 12;
                    // The rounded shape uses radius 12. The same value is the second padding
                    // argument, and 14 is the first.
                    Shape imgShape = ShapeFactory.roundedCorners(modeClick);
                    Modifier spinModifier =
                            androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.b(
                                    ClipKt.clip(modifierAnim_PerImage, imgShape),
                                    ThemeColors.buttonBackground(), bg_Shape), verticalPad,
                                    modeClick);
                    // Row with start arrangement, centered vertically: spinner, spacer, then the
                    // status text.
                    RowLayoutPolicy arrangements =
                            RowPolicies.rowMeasurePolicy(Arrangements.start, alignMode, composerState, 54);
                    int changed_10 = (composerState.getCompoundKeyHash());
                    CompositionLocalMap recomposeCounts = composerState.getCurrentCompositionLocalMap();
                    Modifier resultBox_Modifier = ModifierHelper.materialize(
                            composerState, spinModifier);
                    composerState.startNode();
                    if (composerState.getInserting()) {
                        composerState.createNode(allZeros);
                    } else {
                        composerState.useNode();
                    }
                    Updater.set(
                            arrangements, composerState, combinator_2);
                    Updater.set(
                            recomposeCounts, composerState, totalV_Size);
                    if (composerState.getInserting() || !Intrinsics.areEqual(
                            composerState.rememberedValue(),
                            changed_10)) {
                        StringFormatter.updateHashed(
                                changed_10, composerState, changed_10, singleNum_2p);
                    }
                    Updater.set(
                            resultBox_Modifier, composerState, scopeFunc_3);
                    long signatureColors = ThemeColors.accent();
                    ProgressKt.CircularProgressIndicator(
                            androidx.compose.foundation.layout.c.k(companion, 16), signatureColors,
                            2, 0L, 0, composerState, 390, 24);
                    int priority_Tight = 8;
                    SpacerKt.Spacer(composerState,
                            androidx.compose.foundation.layout.c.n(companion, priority_Tight));
                    // The status text comes from shared ServerState, not from the fields. Any
                    // change to it recomposes this content.
                    String testerViews = (String) ServerState.statusText.getValue();
                    // A blank status is replaced by a default label chosen from isTestingState.
                    // For example, blank text with isTestingState true shows "Тест скорости…"
                    // ("Speed test…"); with false it shows "Проверяю пинг…" ("Checking ping…").
                    if (TextChecks.isBlank(testerViews)) {
                        boolean diff_Same = (Boolean) ServerState.isTestingState.getValue();
                        testerViews = diff_Same ? "Тест скорости…" : "Проверяю пинг…";
                    }
                    long filterColors = ThemeColors.accent();
                    TextStyle textStyle = ((TypographyHolder) composerState.consume(
                            compositionLocal_Sdp)).labelStyle;
                    // Status line in the accent colour, label style and label weight.
                    TextKt.Text(testerViews,
                            null, filterColors, 0L, null,
                            FontWeights.labelWeight, null, 0L,
                            null, null, 0L, 0, false,
                            0, 0, null, textStyle, composerState, 196608,
                            0, 65498);
                    // Closes the progress row node, then the progress group.
                    composerState.end(true);
                    composerState.end(false);
                } else {
                    // Test-controls branch: a row with the Ping and Speed test buttons, then an
                    // optional status line under it.
                    composerState.startReplaceableGroup(1374466104);
                    Modifier modifierWrapCode =
                            androidx.compose.foundation.layout.c.c(companion, 1.0F);
                    int interval_2m = 8;
                    // Children are spaced by 8 and aligned to the top.
                    RowLayoutPolicy copyScaleMeasure = RowPolicies.rowMeasurePolicy(
                            new SpacedBy(interval_2m), Alignments.top, composerState, 6);
                    int changed_11 = (composerState.getCompoundKeyHash());
                    CompositionLocalMap copyMeasure = composerState.getCurrentCompositionLocalMap();
                    Modifier updateTransform = ModifierHelper.materialize(
                            composerState, modifierWrapCode);
                    composerState.startNode();
                    if (composerState.getInserting()) {
                        composerState.createNode(allZeros);
                    } else {
                        composerState.useNode();
                    }
                    Updater.set(
                            copyScaleMeasure, composerState, combinator_2);
                    Updater.set(
                            copyMeasure, composerState, totalV_Size);
                    if (composerState.getInserting() || !Intrinsics.areEqual(
                            composerState.rememberedValue(),
                            changed_11)) {
                        StringFormatter.updateHashed(
                                changed_11, composerState, changed_11, singleNum_2p);
                    }
                    Updater.set(
                            updateTransform, composerState, scopeFunc_3);
                    // Each button gets its own weighted modifier from RowModifiers.weighted().
                    Modifier modifierSlate =
                            RowModifiers.weighted();
                    ImageVector holderSecurity =
                            NetworkIconHolder.cachedIcon;
                    // Same lazy caching as the refresh icon, stored in NetworkIconHolder. The icon
                    // is one path made of five closed sub-paths.
                    if (holderSecurity == null) {
                        IconBuilder builder = new IconBuilder("Rounded.NetworkCheck", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidColorBrush fill = new SolidColorBrush(Colors.black);
                        VectorPathBuilder path = new VectorPathBuilder(11);
                        path.moveTo(15.9F, 5.0F);
                        path.curveToRelative(-0.17F, 0.0F, -0.32F, 0.09F, -0.41F, 0.23F);
                        path.lineToRelative(-0.07F, 0.15F);
                        path.lineToRelative(-5.18F, 11.65F);
                        path.curveToRelative(-0.16F, 0.29F, -0.26F, 0.61F, -0.26F, 0.96F);
                        path.curveToRelative(0.0F, 1.11F, 0.9F, 2.01F, 2.01F, 2.01F);
                        path.curveToRelative(0.96F, 0.0F, 1.77F, -0.68F, 1.96F, -1.59F);
                        path.lineToRelative(0.01F, -0.03F);
                        path.lineTo(16.4F, 5.5F);
                        path.curveToRelative(0.0F, -0.28F, -0.22F, -0.5F, -0.5F, -0.5F);
                        path.close();
                        path.moveTo(2.06F, 10.06F);
                        path.curveToRelative(0.51F, 0.51F, 1.33F, 0.55F, 1.89F, 0.09F);
                        path.curveToRelative(2.76F, -2.26F, 6.24F, -3.18F, 9.58F, -2.76F);
                        path.lineToRelative(1.19F, -2.68F);
                        path.curveToRelative(-4.35F, -0.78F, -8.96F, 0.3F, -12.57F, 3.25F);
                        path.curveToRelative(-0.64F, 0.53F, -0.68F, 1.51F, -0.09F, 2.1F);
                        path.close();
                        path.moveTo(21.94F, 10.06F);
                        path.curveToRelative(0.59F, -0.59F, 0.55F, -1.57F, -0.1F, -2.1F);
                        path.curveToRelative(-1.36F, -1.11F, -2.86F, -1.95F, -4.44F, -2.53F);
                        path.lineToRelative(-0.53F, 2.82F);
                        path.curveToRelative(1.13F, 0.47F, 2.19F, 1.09F, 3.17F, 1.89F);
                        path.curveToRelative(0.58F, 0.46F, 1.39F, 0.43F, 1.9F, -0.08F);
                        path.close();
                        path.moveTo(17.91F, 14.09F);
                        path.curveToRelative(0.6F, -0.6F, 0.56F, -1.63F, -0.14F, -2.12F);
                        path.curveToRelative(-0.46F, -0.33F, -0.94F, -0.61F, -1.44F, -0.86F);
                        path.lineToRelative(-0.55F, 2.92F);
                        path.curveToRelative(0.11F, 0.07F, 0.22F, 0.14F, 0.32F, 0.22F);
                        path.curveToRelative(0.57F, 0.4F, 1.33F, 0.32F, 1.81F, -0.16F);
                        path.close();
                        path.moveTo(6.08F, 14.08F);
                        path.curveToRelative(0.5F, 0.5F, 1.27F, 0.54F, 1.85F, 0.13F);
                        path.curveToRelative(0.94F, -0.66F, 2.01F, -1.06F, 3.1F, -1.22F);
                        path.lineToRelative(1.28F, -2.88F);
                        path.curveToRelative(-2.13F, -0.06F, -4.28F, 0.54F, -6.09F, 1.84F);
                        path.curveToRelative(-0.69F, 0.51F, -0.74F, 1.53F, -0.14F, 2.13F);
                        path.close();
                        IconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        holderSecurity = NetworkIconHolder.cachedIcon = builder.build();
                    }
                    // The Ping button's adapter carries request code 0 and is rebuilt only when
                    // onPingRequest changes.
                    composerState.startReplaceableGroup(373269967);
                    ValueFunction functionDepth_4f =
                            this.onPingRequest;
                    boolean changedNested = composerState.changed(functionDepth_4f);
                    Object actionDispatch_Bubble =
                            composerState.rememberedValue();
                    if (changedNested || actionDispatch_Bubble == updateTop) {
                        actionDispatch_Bubble = new RequestAdapter(0, functionDepth_4f);
                        composerState.updateRememberedValue(actionDispatch_Bubble);
                    }
                    Action actionDispatch = (Action) actionDispatch_Bubble;
                    composerState.end(false);
                    // Ping button, labelled "Пинг", with the network-check icon.
                    SheetControls.actionButton(modifierSlate, holderSecurity, "Пинг",
                            actionDispatch, composerState, 384);
                    Modifier modifierSlateText =
                            RowModifiers.weighted();
                    ImageVector clampScale_Tab =
                            SpeedIconHolder.cachedIcon;
                    // Speed icon, cached in SpeedIconHolder. It is drawn from two separate paths,
                    // the dial and the needle, each with its own black brush.
                    if (clampScale_Tab == null) {
                        IconBuilder builder = new IconBuilder("Rounded.Speed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        long fillColor;
                        SolidColorBrush fill = new SolidColorBrush(fillColor = Colors.black);
                        VectorPathBuilder path = new VectorPathBuilder(11);
                        path.moveTo(19.46F, 10.0F);
                        path.arcToRelative(1.0F, 1.0F, -0.07F, 1.0F, false);
                        path.arcToRelative(7.55F, 7.55F, 0.52F, 1.81F, true);
                        path.arcToRelative(8.0F, 8.0F, -0.69F, 4.73F, true);
                        path.arcToRelative(1.0F, 1.0F, -0.89F, 0.53F, true);
                        path.horizontalLineTo(5.68F);
                        path.arcToRelative(1.0F, 1.0F, -0.89F, -0.54F, true);
                        // Absolute arc nodes are added directly to the builder's own node list.
                        // They therefore sit between the relative arcs in the exact order they are
                        // added.
                        ArrayList dialNodes = (ArrayList) path.nodes;
                        dialNodes.add(new PathNode.ArcTo(8.0F, 8.0F, 0.0F, false, true, 13.0F, 6.06F));
                        path.arcToRelative(7.69F, 7.69F, 2.11F, 0.56F, true);
                        path.arcToRelative(1.0F, 1.0F, 1.0F, -0.07F, false);
                        path.arcToRelative(1.0F, 1.0F, -0.17F, -1.76F, false);
                        dialNodes.add(new PathNode.ArcTo(10.0F, 10.0F, 0.0F, false, false, 3.35F, 19.0F));
                        path.arcToRelative(2.0F, 2.0F, 1.72F, 1.0F, false);
                        path.horizontalLineToRelative(13.85F);
                        path.arcToRelative(2.0F, 2.0F, 1.74F, -1.0F, false);
                        path.arcToRelative(10.0F, 10.0F, 0.55F, -8.89F, false);
                        path.arcToRelative(1.0F, 1.0F, -1.75F, -0.11F, false);
                        path.close();
                        IconBuilder.addPath(builder, dialNodes, fill);
                        // The needle is a small closed path built from PathNode objects and added
                        // as a second path after the dial.
                        SolidColorBrush needleFill = new SolidColorBrush(fillColor);
                        ArrayList needleNodes = new ArrayList<>(32);
                        needleNodes.add(new PathNode.MoveTo(10.59F, 12.59F));
                        needleNodes.add(new PathNode.RelativeArcTo(2.0F, 2.0F, 0.0F, false, false, 2.83F, 2.83F));
                        needleNodes.add(new PathNode.RelativeLineTo(5.66F, -8.49F));
                        needleNodes.add(PathNode.Close.INSTANCE);
                        IconBuilder.addPath(builder, needleNodes, needleFill);
                        clampScale_Tab = SpeedIconHolder.cachedIcon = builder.build();
                    }
                    // Second adapter over the same onPingRequest, with request code 1. It has its
                    // own group, so both adapters are remembered separately.
                    composerState.startReplaceableGroup(373273582);
                    boolean actionGroup_Delivered = composerState.changed(functionDepth_4f);
                    Object rightNonEmpty = composerState.rememberedValue();
                    if (actionGroup_Delivered || rightNonEmpty == updateTop) {
                        rightNonEmpty = new RequestAdapter(1, functionDepth_4f);
                        composerState.updateRememberedValue(rightNonEmpty);
                    }
                    Action predicate_AndThenInstance =
                            (Action) rightNonEmpty;
                    composerState.end(false);
                    // Speed test button, labelled "Тест скорости".
                    SheetControls.actionButton(modifierSlateText, clampScale_Tab,
                            "Тест скорости", predicate_AndThenInstance, composerState,
                            384);
                    // Closes the row of test buttons, before the optional status line is drawn
                    // under it.
                    composerState.end(true);
                    // The extra line appears only when the shared status starts with "Тест
                    // скорости —" ("Speed test —"). It then shows the full text in the muted
                    // colour and small label style.
                    String stat_Fit =
                            (String) ServerState.statusText.getValue();
                    if (StartsWith.startsWith(stat_Fit, "Тест скорости —", false)) {
                        int px_Count = 6;
                        SpacerKt.Spacer(composerState,
                                androidx.compose.foundation.layout.c.e(companion, px_Count));
                        String text_ = (String) ServerState.statusText.getValue();
                        long borderColor = ThemeColors.mutedText();
                        TextStyle buttonStyle = ((TypographyHolder) composerState.consume(
                                compositionLocal_Sdp)).smallLabelStyle;
                        TextKt.Text(text_, null,
                                borderColor, 0L,
                                null,
                                null, null, 0L,
                                null, null, 0L, 0, false,
                                0, 0, null, buttonStyle, composerState,
                                0, 0, 65530);
                    }
                    // Closes the test-controls group.
                    composerState.end(false);
                }

                // Runs after either branch. The sort row is shown when sortKeys or
                // ServerState.serverList is non-empty.
                if (!items.isEmpty() || !ServerState.serverList.isEmpty()) {
                    int divider = 8;
                    SpacerKt.Spacer(composerState,
                            androidx.compose.foundation.layout.c.e(companion, divider));
                    RowLayoutPolicy errorColors = RowPolicies.rowMeasurePolicy(
                            new SpacedBy(divider), alignMode, composerState, 54);
                    int changed_14 = (composerState.getCompoundKeyHash());
                    CompositionLocalMap buttonLocals = composerState.getCurrentCompositionLocalMap();
                    Modifier visual_3b = ModifierHelper.materialize(
                            composerState, companion);
                    composerState.startNode();
                    if (composerState.getInserting()) {
                        composerState.createNode(allZeros);
                    } else {
                        composerState.useNode();
                    }
                    Updater.set(
                            errorColors, composerState, combinator_2);
                    Updater.set(
                            buttonLocals, composerState, totalV_Size);
                    if (composerState.getInserting() || !Intrinsics.areEqual(
                            composerState.rememberedValue(),
                            changed_14)) {
                        StringFormatter.updateHashed(
                                changed_14, composerState, changed_14, singleNum_2p);
                    }
                    Updater.set(
                            visual_3b, composerState, scopeFunc_3);
                    // Muted label "Сортировка:" ("Sort:") in front of the chips.
                    String tooltipText = "Сортировка:";
                    long themeColors = ThemeColors.mutedText();
                    TextStyle labelStyle = ((TypographyHolder) composerState.consume(
                            compositionLocal_Sdp)).labelStyle;
                    TextKt.Text(tooltipText, null,
                            themeColors, 0L,
                            null,
                            null, null, 0L,
                            null, null, 0L, 0, false,
                            0, 0, null, labelStyle, composerState,
                            6, 0, 65530);
                    // The "По пингу" ("By ping") chip is selected only when mode equals "ping"
                    // exactly.
                    boolean isSwitched =
                            Intrinsics.areEqual(title_Desc, "ping");
                    composerState.startReplaceableGroup(373304716);
                    boolean changedModifiers = composerState.changed(title_Desc);
                    Object multiModifier = composerState.rememberedValue();
                    if (changedModifiers || multiModifier == updateTop) {
                        // ModeAdapter with code 0 captures the current mode. It is remembered and
                        // keyed on that mode.
                        multiModifier = new ModeAdapter(title_Desc, 0);
                        composerState.updateRememberedValue(multiModifier);
                    }
                    Action primaryLabel =
                            (Action) multiModifier;
                    composerState.end(false);
                    SheetControls.selectableChip("По пингу",
                            isSwitched, primaryLabel, composerState, 6);
                    composerState.startReplaceableGroup(373312101);
                    // The "По скорости" ("By speed") chip exists only when ServerState.serverList
                    // is non-empty. The group around it is opened whether or not the chip is
                    // drawn.
                    if (!ServerState.serverList.isEmpty()) {
                        boolean descText =
                                Intrinsics.areEqual(title_Desc, "speed");
                        composerState.startReplaceableGroup(373315702);
                        boolean statDesc = composerState.changed(title_Desc);
                        Object statCard = composerState.rememberedValue();
                        if (statDesc || statCard == updateTop) {
                            statCard = new ModeAdapter(title_Desc, 1);
                            composerState.updateRememberedValue(statCard);
                        }
                        Action domainSection =
                                (Action) statCard;
                        composerState.end(false);
                        SheetControls.selectableChip("По скорости",
                                descText, domainSection, composerState, 6);
                    }

                    // Closes the speed-chip group, then the sort row node.
                    composerState.end(false);
                    composerState.end(true);
                }
            }

            // Closes the results-section group opened before the showResults check.
            composerState.end(false);
            // Spacer of sheetPadding between the header and the list or the message area.
            SpacerKt.Spacer(composerState,
                    androidx.compose.foundation.layout.c.e(companion, sheetPadding));
            // With no servers, a box shows a centered-text style notice instead of the list. Its
            // modifier combines the same size arguments as the list (1.0F and 420).
            if (servers_2.isEmpty()) {
                composerState.startReplaceableGroup(1376554109);
                Modifier modifierTakeInitial =
                        androidx.compose.foundation.layout.c.c(companion, 1.0F).then(
                                androidx.compose.foundation.layout.c.e(companion, 420));
                MeasurePolicy attributesChanged_2 = BoxPolicies.boxMeasurePolicy(selectBoxAlign, false);
                int changed_16 = (composerState.getCompoundKeyHash());
                CompositionLocalMap statusMeasurePolicy = composerState.getCurrentCompositionLocalMap();
                Modifier counterAnimate = ModifierHelper.materialize(
                        composerState, modifierTakeInitial);
                composerState.startNode();
                if (composerState.getInserting()) {
                    composerState.createNode(allZeros);
                } else {
                    composerState.useNode();
                }
                Updater.set(
                        attributesChanged_2, composerState, combinator_2);
                Updater.set(
                        statusMeasurePolicy, composerState, totalV_Size);
                if (composerState.getInserting() || !Intrinsics.areEqual(
                        composerState.rememberedValue(),
                        changed_16)) {
                    StringFormatter.updateHashed(
                            changed_16, composerState, changed_16, singleNum_2p);
                }
                Updater.set(
                        counterAnimate, composerState, scopeFunc_3);
                // The notice reads "Нет связи с сервером. Проверь интернет и попробуй позже." ("No
                // connection to the server. Check your internet and try later."), in the message
                // style and muted colour.
                String dp_Corecomparison = "Нет связи с сервером.\nПроверь интернет и попробуй позже.";
                long errorEmpty = ThemeColors.mutedText();
                TextStyle randomBits = ((TypographyHolder) composerState.consume(
                        compositionLocal_Sdp)).messageStyle;
                TextKt.Text(dp_Corecomparison, null,
                        errorEmpty, 0L,
                        null,
                        null, null, 0L,
                        null, TextSuffix.get(), 0L, 0, false,
                        0, 0, null, randomBits, composerState,
                        6, 0, 65018);
                // Closes the message box node, then the empty-list group.
                composerState.end(true);
                composerState.end(false);
            } else {
                // Two nested groups: the outer covers the list branch, and the inner covers only
                // the mode-based sorting.
                composerState.startReplaceableGroup(1377140226);
                composerState.startReplaceableGroup(1984091994);
                // In "ping" mode the list is sorted by both SortAdapter selectors over sortKeys,
                // combined through AnyOfFilter. Each adapter is remembered and keyed on sortKeys.
                if (Intrinsics.areEqual(title_Desc, "ping")) {
                    Iterable topGroups = (Iterable) servers_2;
                    composerState.startReplaceableGroup(1984094940);
                    boolean infoTabs = composerState.changed(items);
                    Object notifyValueSet = composerState.rememberedValue();
                    if (infoTabs || notifyValueSet == updateTop) {
                        notifyValueSet = new SortAdapter(items, 0);
                        composerState.updateRememberedValue(notifyValueSet);
                    }
                    ValueFunction yellowI =
                            (ValueFunction) notifyValueSet;
                    composerState.end(false);
                    composerState.startReplaceableGroup(1984095974);
                    boolean transitionScale_Trigger = composerState.changed(items);
                    Object delayMs_Scale = composerState.rememberedValue();
                    if (transitionScale_Trigger || delayMs_Scale == updateTop) {
                        delayMs_Scale = new SortAdapter(items, 1);
                        composerState.updateRememberedValue(delayMs_Scale);
                    }
                    ValueFunction recomposV_Check =
                            (ValueFunction) delayMs_Scale;
                    composerState.end(false);
                    // The two selectors, code 0 then code 1, are passed to AnyOfFilter in that
                    // order. sortedWith returns a new list and leaves servers untouched.
                    ValueFunction[] inspected = {yellowI, recomposV_Check};
                    servers_2 =
                            CollectionsKt.sortedWith(topGroups, new AnyOfFilter(inspected));
                } else if (
                        Intrinsics.areEqual(title_Desc, "speed")) {
                    Iterable cached_1 = (Iterable) servers_2;
                    servers_2 = CollectionsKt.sortedWith(cached_1, new SpeedFilter(12));
                }

                // Closes the sorting group, before the list's modifier and spacing are built.
                composerState.end(false);
                Modifier buttonMod_Diff =
                        androidx.compose.foundation.layout.c.c(companion, 1.0F).then(
                                androidx.compose.foundation.layout.c.e(companion, 420));
                // Items in the list are spaced by 8.
                SpacedBy diffData =
                        new SpacedBy(8);
                composerState.startReplaceableGroup(1984112802);
                // The list is compared by instance, not by content. sortedWith returns a new list
                // on every call, so in "ping" or "speed" mode the row adapter is rebuilt on each
                // recomposition.
                boolean apply_Actual = composerState.changedInstance(servers_2);
                String actualSame = this.filterText;
                boolean checkedEditions = apply_Actual | composerState.changed(actualSame) | composerState.changed(items);
                ValueFunction eventChannel =
                        this.onItemClick;
                boolean children_Marker = checkedEditions | composerState.changed(eventChannel);
                Object attrsMarker_Info = composerState.rememberedValue();
                if (children_Marker || attrsMarker_Info == updateTop) {
                    // The adapter captures the sorted list, filterText, sortKeys and onItemClick.
                    // A change to any of them creates a new one.
                    attrsMarker_Info = new ServerRowAdapter(servers_2, actualSame, items, eventChannel, 3);
                    composerState.updateRememberedValue(attrsMarker_Info);
                }
                ValueFunction itemEvent =
                        (ValueFunction) attrsMarker_Info;
                composerState.end(false);
                // ComposeCalls.call is given LazyDslKt's "LazyColumn" name, the size modifier, the
                // 8 spacing and the row adapter as the item content.
                ComposeCalls.call(LazyDslKt.class, "LazyColumn", buttonMod_Diff, null,
                        null, false, diffData,
                        null, null,
                        false, itemEvent, composerState, 24576, 238);
                // Closes the list-branch group.
                composerState.end(false);
            }

            // Closes the outer column node opened at the start, balancing the first startNode.
            composerState.end(true);
        }

        // Returned on both the skip path and the render path.
        return Unit2.instance;
    }
}
