/*
 * Draws the body of a modal settings sheet, picking one page from the string in selectedTab. The
 * constructor captures every input once, and invoke forwards the generic call to drawContent,
 * which reads those fields on each recomposition. A null tab gives the main page: protocol chips,
 * subscription card, mobile usage, traffic card, payment row, menu rows and version row. The tabs
 * "device", "account", "docs" and "help" each fill one rounded column with setting rows, and any
 * other string leaves that column empty. Click handlers sit in composer slots and are rebuilt only
 * when the values they capture change.
 */
package app.core;

import android.content.Context;
import android.os.PowerManager;
import androidx.compose.runtime.CompositionLocalMap;

import cfd.trafanet.vpn.App;
import cfd.trafanet.vpn.data.api.UserService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds the sheet's inputs as public final fields and exposes drawing through the three-argument
 * invoke of Lambda3, so it can be handed wherever a content lambda taking a scope, a composer and
 * change flags is expected. No field is reassigned after construction; values that change while
 * the sheet is open arrive through the StateHolder fields, which are read with getValue during
 * drawing.
 */
public final class SettingsSheet implements Lambda3 {

    /**
     * Nullable source of the user's name, expiry date and active check; when it is null,
     * defaultName, defaultEnd and subscriptionStatus are used instead.
     */
    public final UserService userService;
    /**
     * Fallback name used when userService is null or returns a null or blank name; if it is itself
     * null or blank, the name line under the status is not drawn.
     */
    public final String defaultName;
    /**
     * Fallback expiry passed to DateFormats.format when userService is null or its getExpire
     * returns null.
     */
    public final String defaultEnd;
    /**
     * Consulted only when userService is null; the values "trial", "active" and "expired" get
     * their own labels, and anything else, null included, gives the grey inactive label.
     */
    public final String subscriptionStatus;
    /**
     * Raw list tested with SubscriptionChecks.hasEntries to decide whether the subscription card
     * is clickable and shows a chevron; it is also handed unchanged to the traffic card.
     */
    public final List servers;
    /**
     * Compared with each chip key to highlight the current protocol; the value "mobile" also turns
     * on the mobile usage block when a positive limit exists.
     */
    public final String selectedProtocol;
    /**
     * The mobile usage block is drawn only when this is non-null and greater than zero.
     */
    public final Long mobileLimit;
    /**
     * Null is treated as zero used when passed to the usage block.
     */
    public final Long mobileUsed;
    /**
     * Chooses whether mobileLimitAction is handed to the usage block or null is passed in its
     * place.
     */
    public final boolean hasMobileLimit;
    public final Action mobileLimitAction;
    /**
     * Passed as is, possibly null, to the traffic card together with trafficTotal.
     */
    public final Double trafficUsed;
    public final Double trafficTotal;
    /**
     * Passed to the traffic card on the main page and bound with context into the refresh row's
     * handler on the account page.
     */
    public final Action onRefresh;
    /**
     * String state that selects the page: null means the main page. It is read several times in
     * one drawContent call, and the back button and the main-page menu rows capture it in their
     * handlers.
     */
    public final StateHolder selectedTab;
    /**
     * Captured by the close button's handler; that handler is rebuilt when this instance changes.
     */
    public final Action onSubscribe;
    /**
     * Filter for the fixed list of four protocols; each key is tested with contains, so only
     * membership matters and the set's order is ignored.
     */
    public final Set enabledProtocols;
    /**
     * Bound with each chip's key into that chip's handler; the selected chip is disabled, so it is
     * reached only from the other chips.
     */
    public final ObjectFunction onProtocolChange;
    /**
     * Captured by the subscription card's handler, which exists only while servers has entries.
     */
    public final StateHolder serversState;
    public final Action onPay;
    /**
     * Nullable id: when present it yields the "ID" label on the account menu row and the invite
     * row on the account page; when null both are left out.
     */
    public final Integer userId;
    /**
     * Its value is read as a Number and its intValue is the count passed to the help menu row and
     * to the support row; a value that is not a Number would throw ClassCastException at the cast.
     */
    public final StateHolder helpTitleRes;
    /**
     * Used directly for the battery-optimization query, and captured by the refresh, copy-id,
     * battery, document and news handlers, each rebuilt when this instance changes.
     */
    public final Context context;
    public final Action onPayments;
    /**
     * Captured together with app by the auto-connect and auto-start handlers; both are compared by
     * instance, so a new controller object rebuilds those handlers.
     */
    public final VpnController vpnController;
    public final App app;
    /**
     * Boolean state whose value picks the auto-connect label "вкл" or "выкл"; the value is cast to
     * Boolean and unboxed, so it must not be null.
     */
    public final StateHolder autoConnectState;
    /**
     * Boolean state behind the auto-start label, read the same way as autoConnectState.
     */
    public final StateHolder autoStartState;
    /**
     * Extra state handed to the auto-start handler; a change in it rebuilds that handler.
     */
    public final StateHolder autoStartFlag;
    /**
     * The news row appears only when this is non-null and not blank, and the handler captures this
     * exact string.
     */
    public final String newsChannel;
    /**
     * Text shown next to the news row with " подписчиков" appended; null gives an empty label.
     */
    public final String newsSubscribers;
    public final StateHolder accountState;
    public final StateHolder promoState;
    public final StateHolder logoutState;
    /**
     * Handed only to the auto-start handler when it is built.
     */
    public final StateHolder batteryState;
    /**
     * State whose value is read as a Number and turned into the label of the server-update row by
     * BillingUiKt.formatInterval.
     */
    public final StateHolder serverUpdateInterval;
    public final StateHolder serverUpdateState;
    public final StateHolder exceptionsState;
    public final StateHolder contactState;
    public final StateHolder helpState;

    /**
     * Stores each argument in the field of the same name without any checks or copies, so nulls
     * and the caller's list and set objects are kept as given.
     */
    public SettingsSheet(UserService userService, String defaultName, String defaultEnd, String subscriptionStatus, List servers, String selectedProtocol, Long mobileLimit, Long mobileUsed, boolean hasMobileLimit, Action mobileLimitAction, Double trafficUsed, Double trafficTotal, Action onRefresh, StateHolder selectedTab, Action onSubscribe, Set enabledProtocols, ObjectFunction onProtocolChange, StateHolder serversState, Action onPay, Integer userId, StateHolder helpTitleRes, Context context, Action onPayments, VpnController vpnController, App app, StateHolder autoConnectState, StateHolder autoStartState, StateHolder autoStartFlag, String newsChannel, String newsSubscribers, StateHolder accountState, StateHolder promoState, StateHolder logoutState, StateHolder batteryState, StateHolder serverUpdateInterval, StateHolder serverUpdateState, StateHolder exceptionsState, StateHolder contactState, StateHolder helpState) {
        this.userService = userService;
        this.defaultName = defaultName;
        this.defaultEnd = defaultEnd;
        this.subscriptionStatus = subscriptionStatus;
        this.servers = servers;
        this.selectedProtocol = selectedProtocol;
        this.mobileLimit = mobileLimit;
        this.mobileUsed = mobileUsed;
        this.hasMobileLimit = hasMobileLimit;
        this.mobileLimitAction = mobileLimitAction;
        this.trafficUsed = trafficUsed;
        this.trafficTotal = trafficTotal;
        this.onRefresh = onRefresh;
        this.selectedTab = selectedTab;
        this.onSubscribe = onSubscribe;
        this.enabledProtocols = enabledProtocols;
        this.onProtocolChange = onProtocolChange;
        this.serversState = serversState;
        this.onPay = onPay;
        this.userId = userId;
        this.helpTitleRes = helpTitleRes;
        this.context = context;
        this.onPayments = onPayments;
        this.vpnController = vpnController;
        this.app = app;
        this.autoConnectState = autoConnectState;
        this.autoStartState = autoStartState;
        this.autoStartFlag = autoStartFlag;
        this.newsChannel = newsChannel;
        this.newsSubscribers = newsSubscribers;
        this.accountState = accountState;
        this.promoState = promoState;
        this.logoutState = logoutState;
        this.batteryState = batteryState;
        this.serverUpdateInterval = serverUpdateInterval;
        this.serverUpdateState = serverUpdateState;
        this.exceptionsState = exceptionsState;
        this.contactState = contactState;
        this.helpState = helpState;
    }

    /**
     * Emits the whole sheet body into $composer. First a padded column, then a header box with an
     * optional back button, the title and a close button, then the page for the current tab. Node
     * and group calls must stay balanced on every path. The outer column opened below is closed by
     * the last endNode of the else branch, and each startGroup is matched by an endGroup before
     * the code leaves its branch, so that the slot table lines up across recompositions.
     */
    public final void drawContent(ColumnContentScope $this$ModalBottomSheet, UiComposer $composer, int $changed) {
        // Skips all drawing when the change flags and the composer together report that nothing
        // needs recomposing; skipToGroupEnd then keeps the previously emitted nodes as they are.
        if (($changed & 17) == 16 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The empty modifier is the base that every child modifier below is built from.
            EmptyModifier mod = EmptyModifier.INSTANCE;
            // Starts the outer modifier by applying the insets read from the composer, so the
            // sheet content sits inside the current system insets.
            UiModifier insetPadded = InsetsModifiers.applyInsets(androidx.compose.foundation.layout.c.d(mod), InsetsModifiers.currentInsets($composer));
            // The value 20 is used both as the column's side padding and as the height of the
            // larger spacers between sections.
            float spacerHeight = 20;
            UiModifier columnMod = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.i(insetPadded, spacerHeight, 0.0F, 2),
                    0.0F, 0.0F, 0.0F, 32, 7);
            VerticalArrangement columnArrangement = Arrangements.VERTICAL_DEFAULT;
            HorizontalAlignment columnAlignment = Alignments.COLUMN_START;
            // Column layout for the outer container, using the default vertical arrangement and
            // start alignment; the same arrangement and alignment are reused by the sub-page
            // column further down.
            ColumnPolicy columnMeasurePolicy = ColumnLayouts.columnPolicy(columnArrangement, columnAlignment, $composer, 0);
            // Emits a layout node: create or reuse it, then apply measure policy, locals, key and modifier.
            int columnCompositeKey = CompositeKeys.current($composer);
            CompositionLocalMap columnLocals = $composer.currentLocals();
            UiModifier columnModifier = ModifierMaterializer.materialize($composer, columnMod);
            NodeFactory columnFactory = NodeSetters.factory();
            // The outer column opened here stays open until the final endNode of this method, and
            // every node emitted afterwards becomes its child.
            $composer.startNode();
            if ($composer.isInserting()) {
                $composer.createNode(columnFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(columnMeasurePolicy, $composer, NodeSetters.measurePolicySetter());
            NodeUpdates.set(columnLocals, $composer, NodeSetters.localsSetter());
            KeySetter setCompositeKey = NodeSetters.keySetter();
            // The composite key is written only on first insertion or when the remembered key
            // differs, which avoids a redundant node update on every recomposition.
            if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), columnCompositeKey)) {
                CompositeKeyUpdates.update(columnCompositeKey, $composer, columnCompositeKey, setCompositeKey);
            }
            NodeUpdates.set(columnModifier, $composer, NodeSetters.modifierSetter());
            StateHolder selectedTab = this.selectedTab;
            // Picks the header title from the tab string: for example "docs" gives "Документы",
            // while null or an unknown string such as "x" falls back to "Настройки".
            String tabValue = (String) selectedTab.getValue();
            String sheetTitle;
            if (tabValue != null) {
                switch (tabValue) {
                    case "device":
                        sheetTitle = "Настройки VPN";
                        break;
                    case "account":
                        sheetTitle = "Аккаунт";
                        break;
                    case "docs":
                        sheetTitle = "Документы";
                        break;
                    case "help":
                        sheetTitle = "Помощь";
                        break;
                    default:
                        sheetTitle = "Настройки";
                        break;
                }
            } else {
                sheetTitle = "Настройки";
            }
            // Box holding the header row; the back button, the title and the close button are its
            // children and are placed by their own alignment modifiers.
            UiModifier boxMod = androidx.compose.foundation.layout.c.d(mod);
            BoxAlignment boxAlignment = Alignments.BOX_DEFAULT;
            BoxPolicy boxMeasurePolicy = BoxLayouts.boxPolicy(boxAlignment, false);
            int boxCompositeKey = CompositeKeys.current($composer);
            CompositionLocalMap boxLocals = $composer.currentLocals();
            UiModifier boxModifier = ModifierMaterializer.materialize($composer, boxMod);
            NodeFactory boxFactory = NodeSetters.factory();
            $composer.startNode();
            if ($composer.isInserting()) {
                $composer.createNode(boxFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(boxMeasurePolicy, $composer, NodeSetters.measurePolicySetter());
            NodeUpdates.set(boxLocals, $composer, NodeSetters.localsSetter());
            KeySetter setCompositeKeyBox = NodeSetters.keySetter();
            if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), boxCompositeKey)) {
                CompositeKeyUpdates.update(boxCompositeKey, $composer, boxCompositeKey, setCompositeKeyBox);
            }
            NodeUpdates.set(boxModifier, $composer, NodeSetters.modifierSetter());
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // The back button is wrapped in its own group, so the slots after it stay aligned when
            // it appears or disappears as the tab changes between null and a value.
            $composer.startGroup(-853794411);
            // The back button is drawn only on a sub-page; on the main page (tab null) the group
            // stays empty.
            String backTab = (String) selectedTab.getValue();
            Object empty = Slots.EMPTY;
            if (backTab != null) {
                // Circular surface background for the back button at the start edge of the header
                // box.
                UiModifier backModifier = androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.k(boxScope.a(mod, Alignments.START_EDGE),
                        36), Shapes.circle()), ThemeColors.surface());
                $composer.startGroup(-853784209);
                // The composer returns Slots.EMPTY on the first pass. The handler is created once
                // from selectedTab and then reused from the slot, since nothing here marks it as
                // changed.
                Object backNext = $composer.rememberedValue();
                if (backNext == empty) {
                    backNext = new SheetActions(selectedTab, 14);
                    $composer.updateRememberedValue(backNext);
                }
                Action backAction = (Action) backNext;
                $composer.endGroup();
                // Makes the circular background clickable with the remembered handler; the icon
                // node is emitted inside it.
                UiModifier backClickable = androidx.compose.foundation.a.f(null, backModifier, false, backAction, 7);
                BoxPolicy backMeasurePolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                int backCompositeKey = CompositeKeys.current($composer);
                CompositionLocalMap backLocals = $composer.currentLocals();
                UiModifier backModifierMerged = ModifierMaterializer.materialize($composer, backClickable);
                NodeFactory backFactory = NodeSetters.factory();
                $composer.startNode();
                if ($composer.isInserting()) {
                    $composer.createNode(backFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(backMeasurePolicy, $composer, NodeSetters.measurePolicySetter());
                NodeUpdates.set(backLocals, $composer, NodeSetters.localsSetter());
                KeySetter setBackCompositeKey = NodeSetters.keySetter();
                if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), backCompositeKey)) {
                    CompositeKeyUpdates.update(backCompositeKey, $composer, backCompositeKey, setBackCompositeKey);
                }
                NodeUpdates.set(backModifierMerged, $composer, NodeSetters.modifierSetter());
                Icon backIcon = BackIcon.get();
                long backTint = ThemeColors.iconTint();
                FlagComposables.icon(backIcon, null, androidx.compose.foundation.layout.c.k(mod, 18), backTint, $composer, 432, 0);
                $composer.endNode();
            }
            // Closes the back-button group whether or not the button was drawn, which keeps group
            // nesting balanced on both paths.
            $composer.endGroup();
            // The title uses the title style of the TypeScale provided through the composition
            // local, in bold weight.
            TextStyleSpec textStyle = ((TypeScale) $composer.current(TypeScaleLocals.LOCAL)).title;
            TextComposables.text(sheetTitle, null, 0L, 0L, null, FontWeights.bold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 196608, 0,
                    65502);
            // Same circular background as the back button but aligned to the end edge, for the
            // close button.
            UiModifier closeModifier = androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.k(boxScope.a(mod, Alignments.END_EDGE), 36),
                    Shapes.circle()), ThemeColors.surface());
            $composer.startGroup(-853757940);
            Action onSubscribe = this.onSubscribe;
            // Unlike the back handler, this one is rebuilt when onSubscribe changes, so a new
            // callback passed to a new sheet instance takes effect.
            boolean closeInvalid = $composer.changed(onSubscribe);
            Object closeNext = $composer.rememberedValue();
            if (closeInvalid || closeNext == empty) {
                closeNext = new ForwardingAction(onSubscribe, 29);
                $composer.updateRememberedValue(closeNext);
            }
            Action closeAction = (Action) closeNext;
            $composer.endGroup();
            UiModifier closeClickable = androidx.compose.foundation.a.f(null, closeModifier, false, closeAction, 7);
            BoxPolicy closeMeasurePolicy = BoxLayouts.boxPolicy(boxAlignment, false);
            int closeCompositeKey = CompositeKeys.current($composer);
            CompositionLocalMap closeLocals = $composer.currentLocals();
            UiModifier closeModifierMerged = ModifierMaterializer.materialize($composer, closeClickable);
            NodeFactory closeFactory = NodeSetters.factory();
            $composer.startNode();
            if ($composer.isInserting()) {
                $composer.createNode(closeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(closeMeasurePolicy, $composer, NodeSetters.measurePolicySetter());
            NodeUpdates.set(closeLocals, $composer, NodeSetters.localsSetter());
            KeySetter setCloseCompositeKey = NodeSetters.keySetter();
            if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), closeCompositeKey)) {
                CompositeKeyUpdates.update(closeCompositeKey, $composer, closeCompositeKey, setCloseCompositeKey);
            }
            NodeUpdates.set(closeModifierMerged, $composer, NodeSetters.modifierSetter());
            // The close button is drawn on every page, so the header always has a way out even
            // when no back button is shown.
            Icon closeIcon = SheetHelpers.closeIcon();
            long closeTint = ThemeColors.iconTint();
            FlagComposables.icon(closeIcon, null, androidx.compose.foundation.layout.c.k(mod, 18), closeTint, $composer, 432, 0);
            // The first endNode closes the close-button box and the second closes the header box
            // opened before the title.
            $composer.endNode();
            $composer.endNode();
            // Vertical gap of spacerHeight between the header and the page content.
            Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, spacerHeight));
            String selectedTabKey = (String) selectedTab.getValue();
            Action onRefresh = this.onRefresh;
            Integer userId = this.userId;
            // Read as a ValueProvider here; its value is the badge count used by the help rows
            // further down.
            ValueProvider helpTitleRes = this.helpTitleRes;
            // Picks the page: the main page when no tab is selected, otherwise a single surface
            // column filled by the tab-specific switch below.
            if (selectedTabKey == null) {
                $composer.startGroup(203864785);
                SectionViews.header("Подписка", $composer, 6);
                float smallGap = 8;
                Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, smallGap));
                // Fixed order of key and label pairs; filtering keeps this order. For example,
                // enabledProtocols {"wg", "vless"} yields [vless/VLESS, wg/WireGuard].
                Iterable protocolList = (Iterable) ListBuilders.listOf(new ValuePair[]{SheetHelpers.pair("vless", "VLESS"), SheetHelpers.pair("mobile", "Mobile"),
                        SheetHelpers.pair("wg", "WireGuard"), SheetHelpers.pair("awg", "AmneziaWG")});
                ArrayList<ValuePair> enabledProtocolList = new ArrayList<>();
                for (Object element : protocolList) {
                    ValuePair item = (ValuePair) element;
                    // Pairs whose key is not in the set are dropped, so unknown keys in the set
                    // add nothing and a missing key hides that chip.
                    if (this.enabledProtocols.contains(item.first)) {
                        enabledProtocolList.add(item);
                    }
                }
                // Group around the optional chip row, so its presence can change without shifting
                // the slots of the card that follows.
                $composer.startGroup(1807703207);
                int protocolCount = enabledProtocolList.size();
                String selectedProtocol = this.selectedProtocol;
                Number userIdNumber;
                // The chip row appears only when at least two protocols are enabled; with zero or
                // one there is nothing to choose between, and no row or gap is emitted.
                if (protocolCount > 1) {
                    UiModifier chipRowModifier = androidx.compose.foundation.layout.a.g(androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.d(mod),
                            Shapes.rounded(14)), ThemeColors.surface()), 4);
                    RowPolicy chipRowMeasurePolicy = RowLayouts.rowPolicy(Arrangements.HORIZONTAL_DEFAULT, Alignments.ROW_DEFAULT, $composer, 0);
                    int chipRowCompositeKey = CompositeKeys.current($composer);
                    CompositionLocalMap chipRowLocals = $composer.currentLocals();
                    UiModifier chipRowModifierMerged = ModifierMaterializer.materialize($composer, chipRowModifier);
                    NodeFactory chipRowFactory = NodeSetters.factory();
                    $composer.startNode();
                    if ($composer.isInserting()) {
                        $composer.createNode(chipRowFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdates.set(chipRowMeasurePolicy, $composer, NodeSetters.measurePolicySetter());
                    NodeUpdates.set(chipRowLocals, $composer, NodeSetters.localsSetter());
                    KeySetter setChipRowCompositeKey = NodeSetters.keySetter();
                    if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), chipRowCompositeKey)) {
                        CompositeKeyUpdates.update(chipRowCompositeKey, $composer, chipRowCompositeKey, setChipRowCompositeKey);
                    }
                    NodeUpdates.set(chipRowModifierMerged, $composer, NodeSetters.modifierSetter());
                    $composer.startGroup(-853713289);
                    // Emits one chip per enabled protocol, in the fixed order; each chip gets an
                    // equal share of the row width through the fill weight.
                    for (ValuePair protoItem : enabledProtocolList) {
                        String protoValue = (String) protoItem.first;
                        String protoLabel = (String) protoItem.second;
                        // Null-safe comparison; if selectedProtocol is null or not among the
                        // enabled keys, no chip is highlighted and every chip is clickable.
                        boolean isSelected = NullChecks.equal(selectedProtocol, protoValue);
                        UiModifier chipMod = WeightModifiers.fill();
                        float chipPadding = 10;
                        UiModifier chipBaseMod = Clipping.clip(chipMod, Shapes.rounded(chipPadding));
                        long chipColor;
                        // The selected chip gets the accent color and the others are transparent,
                        // so only the selected chip shows a fill inside the rounded row.
                        if (isSelected) {
                            chipColor = ThemeColors.accent();
                        } else {
                            chipColor = ColorConstants.transparent();
                        }
                        UiModifier chipModifier = androidx.compose.foundation.a.c(chipBaseMod, chipColor);
                        // The selected chip is disabled, so tapping the current protocol never
                        // calls the change callback again.
                        boolean chipClickable = !isSelected;
                        $composer.startGroup(551610033);
                        ObjectFunction chipCallback = this.onProtocolChange;
                        // Uses a non-short-circuit | so that both changed calls always run; each
                        // call consumes a composer slot, and skipping one would misalign the slots
                        // of later chips.
                        boolean chipInvalid = $composer.changed(chipCallback) | $composer.changed(protoValue);
                        Object chipNext = $composer.rememberedValue();
                        // A chip's handler binds the callback to its own key, so each chip reports
                        // its own protocol when clicked.
                        if (chipInvalid || chipNext == empty) {
                            chipNext = new BoundAction(chipCallback, 9, protoValue);
                            $composer.updateRememberedValue(chipNext);
                        }
                        Action chipAction = (Action) chipNext;
                        $composer.endGroup();
                        UiModifier chipFullModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.f(null, chipModifier, chipClickable,
                                chipAction, 6), 0.0F, chipPadding, 1);
                        BoxPolicy chipInnerPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                        int chipInnerKey = CompositeKeys.current($composer);
                        CompositionLocalMap chipInnerLocals = $composer.currentLocals();
                        UiModifier chipInnerModifier = ModifierMaterializer.materialize($composer, chipFullModifier);
                        NodeFactory chipInnerFactory = NodeSetters.factory();
                        $composer.startNode();
                        if ($composer.isInserting()) {
                            $composer.createNode(chipInnerFactory);
                        } else {
                            $composer.useNode();
                        }
                        NodeUpdates.set(chipInnerPolicy, $composer, NodeSetters.measurePolicySetter());
                        NodeUpdates.set(chipInnerLocals, $composer, NodeSetters.localsSetter());
                        KeySetter setChipInnerKey = NodeSetters.keySetter();
                        if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), chipInnerKey)) {
                            CompositeKeyUpdates.update(chipInnerKey, $composer, chipInnerKey, setChipInnerKey);
                        }
                        NodeUpdates.set(chipInnerModifier, $composer, NodeSetters.modifierSetter());
                        // Text color follows the selection: on-accent over the accent fill and
                        // secondary text over the transparent fill.
                        long chipTextColor = isSelected ? ThemeColors.onAccent() : ThemeColors.secondaryText();
                        TextComposables.text(protoLabel, null, chipTextColor, 0L, null, FontWeights.semiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((TypeScale) $composer.current(TypeScaleLocals.LOCAL)).small(), $composer, 196608, 0, 65498);
                        $composer.endNode();
                    }
                    // userIdNumber is assigned on both branches so that the account row below can
                    // build its ID label whether or not the chip row was drawn.
                    userIdNumber = userId;
                    $composer.endGroup();
                    $composer.endNode();
                    Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, smallGap));
                } else {
                    userIdNumber = userId;
                }
                // Closes the chip-row group opened before the size check, on both paths.
                $composer.endGroup();
                UserService userService = this.userService;
                String userName;
                // Resolves the displayed name: a non-blank name from the service wins. A null
                // service, a null name or a blank name such as "  " all fall back to defaultName.
                if (userService != null) {
                    userName = userService.getName();
                    if (userName != null) {
                        if (TextChecks.isBlank(userName)) {
                            userName = null;
                        }
                        if (userName == null) {
                            userName = defaultName;
                        }
                    } else {
                        userName = defaultName;
                    }
                } else {
                    userName = defaultName;
                }
                String endDate;
                // Uses the service's expiry when both the service and its value exist; otherwise
                // defaultEnd. The result is then passed through DateFormats.format.
                if (userService == null || (endDate = userService.getExpire()) == null) {
                    endDate = defaultEnd;
                }
                String formattedEnd = DateFormats.format(endDate);
                ValuePair status;
                // With a service present, only SubscriptionChecks.isActive decides between the
                // green active label and the red expired label, and subscriptionStatus is ignored;
                // the trial label can appear only without a service.
                if (userService != null) {
                    if (SubscriptionChecks.isActive(userService)) {
                        status = SheetHelpers.pair("Подписка активна",
                                ColorValue.box(ThemeColors.positive()));
                    } else {
                        status = SheetHelpers.pair("Подписка истекла",
                                ColorValue.box(ThemeColors.negative()));
                    }
                } else {
                    // Without a service the status string is matched exactly. For example "trial"
                    // gives the green trial label, "expired" the red one, and null or "paused" the
                    // grey "Подписка не активна".
                    String subscriptionStatus = this.subscriptionStatus;
                    if (NullChecks.equal(subscriptionStatus, "trial")) {
                        status = SheetHelpers.pair("Пробный период",
                                ColorValue.box(ThemeColors.positive()));
                    } else if (NullChecks.equal(subscriptionStatus, "active")) {
                        status = SheetHelpers.pair("Подписка активна",
                                ColorValue.box(ThemeColors.positive()));
                    } else if (NullChecks.equal(subscriptionStatus, "expired")) {
                        status = SheetHelpers.pair("Подписка истекла",
                                ColorValue.box(ThemeColors.negative()));
                    } else {
                        status = SheetHelpers.pair("Подписка не активна",
                                ColorValue.box(ThemeColors.secondaryText()));
                    }
                }
                // The pair carries the label first and the boxed color second; the color is
                // unboxed for the text call.
                String statusLabel = (String) status.first;
                long statusColor = ((ColorValue) status.second).value();
                List servers = this.servers;
                // Computed once and reused both for the card's click handling and for the trailing
                // chevron, so the two always agree.
                boolean anyServers = SubscriptionChecks.hasEntries(servers);
                UiModifier serverCardBase = androidx.compose.foundation.layout.c.d(mod);
                float cardPadding = 16;
                UiModifier serverRowModifier = androidx.compose.foundation.a.c(Clipping.clip(serverCardBase, Shapes.rounded(cardPadding)), ThemeColors.surface());
                // Group around the conditional clickable, keeping the slot layout stable when the
                // server list goes from empty to non-empty.
                $composer.startGroup(1807806512);
                UiModifier serverRowClickable;
                // With servers the card opens the handler remembered from serversState; without
                // them the bare modifier is used and the card does not respond to taps.
                if (anyServers) {
                    $composer.startGroup(1807807738);
                    Object serversNext = $composer.rememberedValue();
                    if (serversNext == empty) {
                        serversNext = new SheetActions(serversState, 17);
                        $composer.updateRememberedValue(serversNext);
                    }
                    Action serversAction = (Action) serversNext;
                    $composer.endGroup();
                    serverRowClickable = androidx.compose.foundation.a.f(null, mod, false, serversAction, 7);
                } else {
                    serverRowClickable = mod;
                }
                $composer.endGroup();
                // The clickable is chained after the clipped background, so the tap area matches
                // the rounded card; padding of 16 horizontally and 14 vertically is then applied.
                UiModifier serverRowPadded = androidx.compose.foundation.layout.a.h(serverRowModifier.then(serverRowClickable), cardPadding, 14);
                VerticalAlignment rowCenter = Alignments.ROW_CENTER;
                HorizontalArrangement rowArrangement = Arrangements.HORIZONTAL_DEFAULT;
                // Row centered vertically, holding the text column and the optional chevron.
                RowPolicy serverRowMeasurePolicy = RowLayouts.rowPolicy(rowArrangement, rowCenter, $composer, 48);
                int serverRowCompositeKey = CompositeKeys.current($composer);
                CompositionLocalMap serverRowLocals = $composer.currentLocals();
                UiModifier serverRowModifierMerged = ModifierMaterializer.materialize($composer, serverRowPadded);
                NodeFactory serverRowFactory = NodeSetters.factory();
                $composer.startNode();
                if ($composer.isInserting()) {
                    $composer.createNode(serverRowFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(serverRowMeasurePolicy, $composer, NodeSetters.measurePolicySetter());
                NodeUpdates.set(serverRowLocals, $composer, NodeSetters.localsSetter());
                KeySetter setServerRowCompositeKey = NodeSetters.keySetter();
                if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), serverRowCompositeKey)) {
                    CompositeKeyUpdates.update(serverRowCompositeKey, $composer, serverRowCompositeKey, setServerRowCompositeKey);
                }
                NodeUpdates.set(serverRowModifierMerged, $composer, NodeSetters.modifierSetter());
                // The text column takes the remaining width through the fill weight, leaving room
                // at the end for the chevron.
                UiModifier serverRowWeight = WeightModifiers.fill();
                VerticalArrangement serverRowVerticalArrangement = Arrangements.VERTICAL_DEFAULT;
                ColumnPolicy serverRowContentPolicy = ColumnLayouts.columnPolicy(serverRowVerticalArrangement, columnAlignment, $composer, 0);
                int serverRowContentKey = CompositeKeys.current($composer);
                CompositionLocalMap serverRowContentLocals = $composer.currentLocals();
                UiModifier serverRowContentModifier = ModifierMaterializer.materialize($composer, serverRowWeight);
                NodeFactory serverRowContentFactory = NodeSetters.factory();
                $composer.startNode();
                if ($composer.isInserting()) {
                    $composer.createNode(serverRowContentFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(serverRowContentPolicy, $composer, NodeSetters.measurePolicySetter());
                NodeUpdates.set(serverRowContentLocals, $composer, NodeSetters.localsSetter());
                KeySetter setServerRowContentKey = NodeSetters.keySetter();
                if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), serverRowContentKey)) {
                    CompositeKeyUpdates.update(serverRowContentKey, $composer, serverRowContentKey, setServerRowContentKey);
                }
                NodeUpdates.set(serverRowContentModifier, $composer, NodeSetters.modifierSetter());
                // Status line: label and color from the pair chosen above, in the medium style and
                // semibold weight.
                FontWeightSpec statusWeight = FontWeights.semiBold();
                LocalKey typeScaleKey = TypeScaleLocals.LOCAL;
                TextComposables.text(statusLabel, null, statusColor, 0L, null, statusWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypeScale) $composer.current(typeScaleKey)).medium(),
                        $composer, 196608, 0, 65498);
                // Group around the optional name line; the name is checked again because
                // defaultName can itself be null or blank.
                $composer.startGroup(551702188);
                // The name is drawn through CountryFlags.emojiFlagsText in the small style, two
                // units below the status.
                if (userName != null && !TextChecks.isBlank(userName)) {
                    Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, 2));
                    CountryFlags.emojiFlagsText(userName, ThemeColors.iconTint(), ((TypeScale) $composer.current(typeScaleKey)).small(), 0.0F, null, $composer, 0);
                }
                $composer.endGroup();
                // Group around the optional expiry line; a blank formatted date draws nothing.
                $composer.startGroup(551715623);
                if (!TextChecks.isBlank(formattedEnd)) {
                    Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, 2));
                    TextComposables.text(formattedEnd, null, ThemeColors.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((TypeScale) $composer.current(typeScaleKey)).small(), $composer, 0, 0, 65530);
                }
                $composer.endGroup();
                $composer.endNode();
                // Chevron group: shown only when the card is clickable, which tells the user the
                // card leads somewhere.
                $composer.startGroup(-853583927);
                if (anyServers) {
                    Icon chevronIcon = ChevronIcon.get();
                    long chevronTint = ThemeColors.secondaryText();
                    FlagComposables.icon(chevronIcon, null, androidx.compose.foundation.layout.c.k(mod, 22), chevronTint, $composer, 432, 0);
                }
                $composer.endGroup();
                // Closes the subscription card row; the text column was closed just before the
                // chevron group.
                $composer.endNode();
                // Group around the optional mobile usage block, kept stable whether or not it is
                // drawn.
                $composer.startGroup(1807858773);
                // Requires both the "mobile" protocol and a positive limit. For example a limit of
                // 5000 with mobileUsed null draws the block as 0 of 5000, and the action is passed
                // only when hasMobileLimit is true.
                if (NullChecks.equal(selectedProtocol, "mobile")) {
                    Long mobileLimit = this.mobileLimit;
                    if (mobileLimit != null && mobileLimit > 0L) {
                        Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, smallGap));
                        Long mobileUsed = this.mobileUsed;
                        BillingUiKt.mobileUsage(mobileUsed != null ? mobileUsed.longValue() : 0L, mobileLimit, hasMobileLimit ? mobileLimitAction : null, $composer);
                    }
                }
                $composer.endGroup();
                // Spacer before the traffic card, which is always drawn on the main page whatever
                // the protocol.
                Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, smallGap));
                // Receives the raw server list, the used and total traffic (possibly null) and the
                // refresh callback.
                BillingUiKt.trafficCard(servers, trafficUsed, this.trafficTotal, onRefresh, $composer);
                float rowGap = 12;
                Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, rowGap));
                // Rounded surface card for the payment row, built the same way as the subscription
                // card.
                UiModifier payCardModifier = androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.d(mod), Shapes.rounded(cardPadding)),
                        ThemeColors.surface());
                ColumnPolicy payCardPolicy = ColumnLayouts.columnPolicy(serverRowVerticalArrangement, columnAlignment, $composer, 0);
                int payCardCompositeKey = CompositeKeys.current($composer);
                CompositionLocalMap payCardLocals = $composer.currentLocals();
                UiModifier payCardModifierMerged = ModifierMaterializer.materialize($composer, payCardModifier);
                NodeFactory payCardFactory = NodeSetters.factory();
                $composer.startNode();
                if ($composer.isInserting()) {
                    $composer.createNode(payCardFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(payCardPolicy, $composer, NodeSetters.measurePolicySetter());
                NodeUpdates.set(payCardLocals, $composer, NodeSetters.localsSetter());
                KeySetter setPayCardCompositeKey = NodeSetters.keySetter();
                if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), payCardCompositeKey)) {
                    CompositeKeyUpdates.update(payCardCompositeKey, $composer, payCardCompositeKey, setPayCardCompositeKey);
                }
                NodeUpdates.set(payCardModifierMerged, $composer, NodeSetters.modifierSetter());
                UiModifier payRowBase = androidx.compose.foundation.layout.c.d(mod);
                // Payment handler rebuilt when onPay changes, like the close handler.
                $composer.startGroup(-853524024);
                Action onPay = this.onPay;
                boolean payInvalid = $composer.changed(onPay);
                Object payNext = $composer.rememberedValue();
                if (payInvalid || payNext == empty) {
                    payNext = new CallbackAction(onPay, 1);
                    $composer.updateRememberedValue(payNext);
                }
                Action payAction = (Action) payNext;
                $composer.endGroup();
                // The whole row is the tap target, padded by 16 on every side.
                UiModifier payRowModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(null, payRowBase, false, payAction,
                        7), cardPadding, cardPadding);
                RowPolicy payRowPolicy = RowLayouts.rowPolicy(rowArrangement, rowCenter, $composer, 48);
                int payRowCompositeKey = CompositeKeys.current($composer);
                CompositionLocalMap payRowLocals = $composer.currentLocals();
                UiModifier payRowModifierMerged = ModifierMaterializer.materialize($composer, payRowModifier);
                NodeFactory payRowFactory = NodeSetters.factory();
                $composer.startNode();
                if ($composer.isInserting()) {
                    $composer.createNode(payRowFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(payRowPolicy, $composer, NodeSetters.measurePolicySetter());
                NodeUpdates.set(payRowLocals, $composer, NodeSetters.localsSetter());
                KeySetter setPayRowCompositeKey = NodeSetters.keySetter();
                if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), payRowCompositeKey)) {
                    CompositeKeyUpdates.update(payRowCompositeKey, $composer, payRowCompositeKey, setPayRowCompositeKey);
                }
                NodeUpdates.set(payRowModifierMerged, $composer, NodeSetters.modifierSetter());
                // The payment icon and text share the positive color, so the row reads as one
                // action.
                Icon payIcon = PaymentIcon.get();
                long payTint = ThemeColors.positive();
                FlagComposables.icon(payIcon, null, androidx.compose.foundation.layout.c.k(mod, 22), payTint, $composer, 432, 0);
                // Fixed gap between the icon and the text; the text then fills the rest of the row
                // through its weight.
                Spacers.spacer($composer, androidx.compose.foundation.layout.c.n(mod, rowGap));
                TextComposables.text("Оплатить подписку",
                        WeightModifiers.fill(), ThemeColors.positive(), 0L, null, FontWeights.semiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((TypeScale) $composer.current(typeScaleKey)).medium(), $composer, 196614, 0, 65496);
                // Closes the payment row and then the payment card column.
                $composer.endNode();
                $composer.endNode();
                // Larger gap before the card of navigation rows.
                Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, spacerHeight));
                UiModifier accountCardModifier = androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.d(mod), Shapes.rounded(cardPadding)),
                        ThemeColors.surface());
                ColumnPolicy accountCardPolicy = ColumnLayouts.columnPolicy(serverRowVerticalArrangement, columnAlignment, $composer, 0);
                int accountCardCompositeKey = CompositeKeys.current($composer);
                CompositionLocalMap accountCardLocals = $composer.currentLocals();
                UiModifier accountCardModifierMerged = ModifierMaterializer.materialize($composer, accountCardModifier);
                NodeFactory accountCardFactory = NodeSetters.factory();
                $composer.startNode();
                if ($composer.isInserting()) {
                    $composer.createNode(accountCardFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(accountCardPolicy, $composer, NodeSetters.measurePolicySetter());
                NodeUpdates.set(accountCardLocals, $composer, NodeSetters.localsSetter());
                KeySetter setAccountCardCompositeKey = NodeSetters.keySetter();
                if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), accountCardCompositeKey)) {
                    CompositeKeyUpdates.update(accountCardCompositeKey, $composer, accountCardCompositeKey, setAccountCardCompositeKey);
                }
                NodeUpdates.set(accountCardModifierMerged, $composer, NodeSetters.modifierSetter());
                // Card of three navigation rows separated by dividers; each row's handler is
                // remembered once and captures selectedTab.
                Icon accountIcon = AccountIcon.get();
                Icon trailingIcon = TrailingIcon.get();
                // With a userId such as 42 the label is built by TextJoin.prefixed from 42 and "ID
                // "; with a null id no label is passed and the row shows none.
                String idLabel = userIdNumber != null ? TextJoin.prefixed(userIdNumber.intValue(), "ID ") : null;
                $composer.startGroup(-853474732);
                Object accountNext = $composer.rememberedValue();
                if (accountNext == empty) {
                    accountNext = new SheetActions(selectedTab, 18);
                    $composer.updateRememberedValue(accountNext);
                }
                Action accountAction = (Action) accountNext;
                $composer.endGroup();
                // Account row with a trailing icon and the ID label; its click handler is the one
                // remembered just above.
                BillingUiKt.menuRow(accountIcon, "Аккаунт", 0, trailingIcon, idLabel, accountAction, $composer, 196656, 4);
                SectionViews.divider(0, $composer);
                Icon vpnSettingsIcon = VpnSettingsIcon.get();
                $composer.startGroup(-853470381);
                Object deviceNext = $composer.rememberedValue();
                if (deviceNext == empty) {
                    deviceNext = new SheetActions(selectedTab, 19);
                    $composer.updateRememberedValue(deviceNext);
                }
                Action deviceAction = (Action) deviceNext;
                $composer.endGroup();
                // VPN settings row, built without a trailing icon or label.
                BillingUiKt.menuRow(vpnSettingsIcon, "Настройки VPN", 0, null, null, deviceAction, $composer, 196656,
                        28);
                SectionViews.divider(0, $composer);
                Icon helpIcon = HelpIcon.get();
                // The help row's count comes from helpTitleRes and is read on each recomposition,
                // so the count follows that state.
                int helpBadgeCount = ((Number) helpTitleRes.getValue()).intValue();
                $composer.startGroup(-853465007);
                Object helpNext = $composer.rememberedValue();
                if (helpNext == empty) {
                    helpNext = new SheetActions(selectedTab, 20);
                    $composer.updateRememberedValue(helpNext);
                }
                Action helpAction = (Action) helpNext;
                $composer.endGroup();
                BillingUiKt.menuRow(helpIcon, "Помощь", helpBadgeCount, null, null, helpAction, $composer, 196656, 24);
                // Closes the navigation card column.
                $composer.endNode();
                Spacers.spacer($composer, androidx.compose.foundation.layout.c.e(mod, spacerHeight));
                // Rounded row showing the app version, not clickable.
                UiModifier versionModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.d(mod),
                        Shapes.rounded(cardPadding)), ThemeColors.surface()), cardPadding, cardPadding);
                RowPolicy versionMeasurePolicy = RowLayouts.rowPolicy(rowArrangement, rowCenter, $composer, 48);
                int versionCompositeKey = CompositeKeys.current($composer);
                CompositionLocalMap versionLocals = $composer.currentLocals();
                UiModifier versionModifierMerged = ModifierMaterializer.materialize($composer, versionModifier);
                NodeFactory versionFactory = NodeSetters.factory();
                $composer.startNode();
                if ($composer.isInserting()) {
                    $composer.createNode(versionFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(versionMeasurePolicy, $composer, NodeSetters.measurePolicySetter());
                NodeUpdates.set(versionLocals, $composer, NodeSetters.localsSetter());
                KeySetter setVersionCompositeKey = NodeSetters.keySetter();
                if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), versionCompositeKey)) {
                    CompositeKeyUpdates.update(versionCompositeKey, $composer, versionCompositeKey, setVersionCompositeKey);
                }
                NodeUpdates.set(versionModifierMerged, $composer, NodeSetters.modifierSetter());
                // Label takes the remaining width, so the version text is pushed to the end of the
                // row.
                TextComposables.text("Версия приложения",
                        WeightModifiers.fill(), ThemeColors.iconTint(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((TypeScale) $composer.current(typeScaleKey)).medium(), $composer, 6, 0, 65528);
                // Version text is a fixed string joined with " · DEV" at runtime.
                TextComposables.text("0.3.55".concat(" · DEV"), null, ThemeColors.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, ((TypeScale) $composer.current(typeScaleKey)).medium(), $composer, 0, 0, 65530);
                $composer.endNode();
                // Closes the main-page group opened at the start of the null-tab branch.
                $composer.endGroup();
            } else {
                // Sub-page branch: one rounded surface column whose rows depend on the tab, all
                // inside a single group.
                ValueProvider tabProvider = selectedTab;
                $composer.startGroup(213666954);
                UiModifier surfaceMod = androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.d(mod), Shapes.rounded(16)),
                        ThemeColors.surface());
                ColumnPolicy surfaceColumnMeasurePolicy = ColumnLayouts.columnPolicy(columnArrangement, columnAlignment, $composer, 0);
                int surfaceColumnCompositeKey = CompositeKeys.current($composer);
                CompositionLocalMap surfaceColumnLocals = $composer.currentLocals();
                UiModifier surfaceColumnModMerged = ModifierMaterializer.materialize($composer, surfaceMod);
                NodeFactory surfaceColumnFactory = NodeSetters.factory();
                $composer.startNode();
                if ($composer.isInserting()) {
                    $composer.createNode(surfaceColumnFactory);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(surfaceColumnMeasurePolicy, $composer, NodeSetters.measurePolicySetter());
                NodeUpdates.set(surfaceColumnLocals, $composer, NodeSetters.localsSetter());
                KeySetter setSurfaceColumnCompositeKey = NodeSetters.keySetter();
                if ($composer.isInserting() || !NullChecks.equal($composer.rememberedValue(), surfaceColumnCompositeKey)) {
                    CompositeKeyUpdates.update(surfaceColumnCompositeKey, $composer, surfaceColumnCompositeKey, setSurfaceColumnCompositeKey);
                }
                NodeUpdates.set(surfaceColumnModMerged, $composer, NodeSetters.modifierSetter());
                // The tab is read again here and matched exactly; each case opens and closes its
                // own group so that switching tabs replaces the whole row set cleanly.
                String tab = (String) tabProvider.getValue();
                if (tab != null) {
                    // context is read once and shared by the handlers of every case below.
                    Context context = this.context;
                    switch (tab) {
                        case "device": {
                            $composer.startGroup(-682765922);
                            Icon autoConnectIcon = AutoConnectIcon.get();
                            StateHolder autoConnectState = this.autoConnectState;
                            // Status label "вкл" or "выкл" from the Boolean state; a null value
                            // would fail on unboxing.
                            String status = ((Boolean) autoConnectState.getValue()).booleanValue() ? "вкл"
                                    : "выкл";
                            $composer.startGroup(-853297411);
                            VpnController vpnController = this.vpnController;
                            // changedInstance compares by identity, so a new controller or app
                            // object rebuilds the handler even if it equals the old one; the state
                            // holder is checked with changed.
                            boolean controllerChanged = $composer.changedInstance(vpnController);
                            App app = this.app;
                            boolean autoConnectInvalid = controllerChanged | $composer.changedInstance(app) | $composer.changed(autoConnectState);
                            Object autoConnectNext = $composer.rememberedValue();
                            // The auto-connect handler captures the controller, the app and the
                            // state, and is kept until one of them changes.
                            if (autoConnectInvalid || autoConnectNext == empty) {
                                autoConnectNext = new AutoConnectToggle(vpnController, app, autoConnectState, 1);
                                $composer.updateRememberedValue(autoConnectNext);
                            }
                            Action autoConnectAction = (Action) autoConnectNext;
                            $composer.endGroup();
                            // The row shows the current on/off label next to the title; the flags
                            // and the trailing 16 are passed through to settingRow as given.
                            BillingUiKt.settingRow(autoConnectIcon,
                                    "Автоподключение",
                                    status, autoConnectAction, 0, $composer, 48, 16);
                            SectionViews.divider(0, $composer);
                            Icon autoStartIcon = AutoStartIcon.get();
                            StateHolder autoStartState = this.autoStartState;
                            String autoStartStatus = ((Boolean) autoStartState.getValue()).booleanValue() ? "вкл"
                                    : "выкл";
                            $composer.startGroup(-853269273);
                            // All four change checks use |, so every one consumes its slot on
                            // every pass, keeping later slots aligned.
                            boolean autoStartInvalid = $composer.changed(autoStartState) | $composer.changedInstance(vpnController) | $composer.changedInstance(app);
                            StateHolder autoStartFlag = this.autoStartFlag;
                            boolean autoStartFlagInvalid = autoStartInvalid | $composer.changed(autoStartFlag);
                            Object autoStartNext = $composer.rememberedValue();
                            if (autoStartFlagInvalid || autoStartNext == empty) {
                                // The auto-start handler also receives batteryState, although
                                // batteryState is not part of the change check above.
                                autoStartNext = new AutoStartToggle(vpnController, autoStartState, app, autoStartFlag, batteryState);
                                $composer.updateRememberedValue(autoStartNext);
                            }
                            Action autoStartAction = (Action) autoStartNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(autoStartIcon,
                                    "Автозапуск при включении",
                                    autoStartStatus, autoStartAction, 0, $composer, 48, 16);
                            SectionViews.divider(0, $composer);
                            Icon serverUpdateIcon = ServerUpdateIcon.get();
                            // The interval's Number value is read on each recomposition and
                            // formatted by BillingUiKt.formatInterval for the row's label.
                            String intervalLabel = BillingUiKt.formatInterval(((Number) serverUpdateInterval.getValue()).intValue());
                            $composer.startGroup(-853229706);
                            Object serverUpdateNext = $composer.rememberedValue();
                            if (serverUpdateNext == empty) {
                                // Remembered once from serverUpdateState, like the other handlers
                                // with no change check.
                                serverUpdateNext = new SheetActions(serverUpdateState, 24);
                                $composer.updateRememberedValue(serverUpdateNext);
                            }
                            Action serverUpdateAction = (Action) serverUpdateNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(serverUpdateIcon,
                                    "Автообновление серверов",
                                    intervalLabel, serverUpdateAction, 0, $composer, 3120, 16);
                            SectionViews.divider(0, $composer);
                            Icon exceptionsIcon = ExceptionsIcon.get();
                            $composer.startGroup(-853218573);
                            Object exceptionsNext = $composer.rememberedValue();
                            if (exceptionsNext == empty) {
                                // Exceptions row with an empty label; its handler is remembered
                                // once from exceptionsState.
                                exceptionsNext = new SheetActions(exceptionsState, 25);
                                $composer.updateRememberedValue(exceptionsNext);
                            }
                            Action exceptionsAction = (Action) exceptionsNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(exceptionsIcon,
                                    "Исключения для VPN",
                                    "", exceptionsAction, 0, $composer, 3504, 16);
                            SectionViews.divider(0, $composer);
                            Icon contactIcon = TvLinkIcon.get();
                            $composer.startGroup(-853207790);
                            Object contactNext = $composer.rememberedValue();
                            if (contactNext == empty) {
                                // TV link row, remembered once from contactState.
                                contactNext = new SheetActions(contactState, 15);
                                $composer.updateRememberedValue(contactNext);
                            }
                            Action contactAction = (Action) contactNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(contactIcon, "Связать с ТВ", "", contactAction, 0,
                                    $composer, 3504, 16);
                            $composer.endGroup();
                            break;
                        }
                        case "account": {
                            // Account page: switch account, refresh, payments, promo code,
                            // optional invite id, background work and logout, separated by
                            // dividers.
                            $composer.startGroup(-686093648);
                            Icon switchAccountIcon = SwitchAccountIcon.get();
                            $composer.startGroup(-853411150);
                            Object otherAccountNext = $composer.rememberedValue();
                            if (otherAccountNext == empty) {
                                // Handler remembered once from accountState for the switch-account
                                // row.
                                otherAccountNext = new SheetActions(accountState, 21);
                                $composer.updateRememberedValue(otherAccountNext);
                            }
                            Action otherAccountAction = (Action) otherAccountNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(switchAccountIcon,
                                    "Войти в другой аккаунт",
                                    "", otherAccountAction, 0, $composer, 3504, 16);
                            SectionViews.divider(0, $composer);
                            Icon refreshIcon = RefreshIcon.get();
                            $composer.startGroup(-853399695);
                            // The refresh handler binds onRefresh to the context and is rebuilt
                            // when either changes.
                            boolean refreshInvalid = $composer.changed(onRefresh) | $composer.changedInstance(context);
                            Object refreshNext = $composer.rememberedValue();
                            if (refreshInvalid || refreshNext == empty) {
                                refreshNext = new BoundAction(onRefresh, 10, context);
                                $composer.updateRememberedValue(refreshNext);
                            }
                            Action refreshAction = (Action) refreshNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(refreshIcon,
                                    "Обновить данные подписки",
                                    "", refreshAction, 0, $composer, 432, 16);
                            SectionViews.divider(0, $composer);
                            Icon paymentsIcon = PaymentIcon.get();
                            $composer.startGroup(-853383923);
                            Action onPayments = this.onPayments;
                            boolean onPaymentsInvalid = $composer.changed(onPayments);
                            Object onPaymentsNext = $composer.rememberedValue();
                            if (onPaymentsInvalid || onPaymentsNext == empty) {
                                // Payments handler rebuilt when onPayments changes.
                                onPaymentsNext = new CallbackAction(onPayments, 2);
                                $composer.updateRememberedValue(onPaymentsNext);
                            }
                            Action onPaymentsAction = (Action) onPaymentsNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(paymentsIcon, "Платежи", "", onPaymentsAction, 0, $composer, 432, 16);
                            SectionViews.divider(0, $composer);
                            Icon promoIcon = PromoIcon.get();
                            $composer.startGroup(-853373327);
                            Object promoNext = $composer.rememberedValue();
                            if (promoNext == empty) {
                                // Promo handler remembered once from promoState.
                                promoNext = new SheetActions(promoState, 22);
                                $composer.updateRememberedValue(promoNext);
                            }
                            Action promoAction = (Action) promoNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(promoIcon, "Промокод", "", promoAction, 0, $composer, 3504, 16);
                            // Group around the invite row, so its presence can follow userId
                            // without shifting the slots of the rows after it.
                            $composer.startGroup(-853366597);
                            // The clipboard local and the divider are read only when an id exists;
                            // with a null id this group emits nothing.
                            if (userId != null) {
                                ClipboardAccess clipboard = (ClipboardAccess) $composer.current(UiLocals.CLIPBOARD);
                                SectionViews.divider(0, $composer);
                                Icon inviteIcon = InviteIcon.get();
                                String idText = userId.toString();
                                $composer.startGroup(-853352991);
                                // The copy handler captures the clipboard, the id and the context,
                                // and is rebuilt when any of them changes.
                                boolean idInvalid = $composer.changedInstance(clipboard) | $composer.changed(userId) | $composer.changedInstance(context);
                                Object idNext = $composer.rememberedValue();
                                if (idInvalid || idNext == empty) {
                                    idNext = new CopyIdAction(clipboard, userId, context, 0);
                                    $composer.updateRememberedValue(idNext);
                                }
                                Action idAction = (Action) idNext;
                                $composer.endGroup();
                                // The id is shown as its plain decimal text as the row's label.
                                BillingUiKt.settingRow(inviteIcon,
                                        "Ваш ID для приглашений",
                                        idText, idAction, 0, $composer, 48, 16);
                            }
                            $composer.endGroup();
                            SectionViews.divider(0, $composer);
                            Icon batteryIcon = BatteryIcon.get();
                            // Checked on each recomposition of this page, so the label follows
                            // changes made in system settings once the sheet recomposes.
                            boolean ignoringBatteryOptimizations;
                            try {
                                // A missing PowerManager or any Throwable from the query counts as
                                // already unrestricted, so the row then shows "вкл" and not the
                                // "настроить" prompt.
                                PowerManager powerManager = context.getSystemService(PowerManager.class);
                                if (powerManager != null) {
                                    ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                                } else {
                                    ignoringBatteryOptimizations = true;
                                }
                            } catch (Throwable th) {
                                ignoringBatteryOptimizations = true;
                            }
                            // Label: for example isIgnoringBatteryOptimizations returning false
                            // gives "настроить".
                            String batteryStatus = ignoringBatteryOptimizations ? "вкл"
                                    : "настроить";
                            $composer.startGroup(-853327208);
                            // The battery handler captures only the context and is rebuilt when
                            // that instance changes.
                            boolean batteryInvalid = $composer.changedInstance(context);
                            Object batteryNext = $composer.rememberedValue();
                            if (batteryInvalid || batteryNext == empty) {
                                batteryNext = new ContextAction(context, 2);
                                $composer.updateRememberedValue(batteryNext);
                            }
                            Action batteryAction = (Action) batteryNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(batteryIcon,
                                    "Работать в фоне без ограничений",
                                    batteryStatus, batteryAction, 0, $composer, 48, 16);
                            SectionViews.divider(0, $composer);
                            Icon logoutIcon = LogoutIcon.get();
                            $composer.startGroup(-853315942);
                            Object logoutNext = $composer.rememberedValue();
                            if (logoutNext == empty) {
                                // Logout handler remembered once from logoutState.
                                logoutNext = new SheetActions(logoutState, 23);
                                $composer.updateRememberedValue(logoutNext);
                            }
                            Action logoutAction = (Action) logoutNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(logoutIcon, "Выход", "", logoutAction, 0, $composer, 3504, 16);
                            $composer.endGroup();
                            break;
                        }
                        case "docs": {
                            // Documents page: two rows whose handlers are built from the context
                            // with different integer arguments.
                            $composer.startGroup(-677303133);
                            Icon privacyIcon = PrivacyIcon.get();
                            $composer.startGroup(-853125065);
                            boolean privacyInvalid = $composer.changedInstance(context);
                            Object privacyNext = $composer.rememberedValue();
                            if (privacyInvalid || privacyNext == empty) {
                                // Privacy row handler, rebuilt when the context instance changes.
                                privacyNext = new ContextAction(context, 0);
                                $composer.updateRememberedValue(privacyNext);
                            }
                            Action privacyAction = (Action) privacyNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(privacyIcon,
                                    "Политика конфиденциальности",
                                    "", privacyAction, 0, $composer, 432, 16);
                            SectionViews.divider(0, $composer);
                            Icon termsIcon = TermsIcon.get();
                            $composer.startGroup(-853100267);
                            boolean termsInvalid = $composer.changedInstance(context);
                            Object termsNext = $composer.rememberedValue();
                            if (termsInvalid || termsNext == empty) {
                                // Terms row handler, built the same way as the privacy one.
                                termsNext = new ContextAction(context, 1);
                                $composer.updateRememberedValue(termsNext);
                            }
                            Action termsAction = (Action) termsNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(termsIcon,
                                    "Условия использования",
                                    "", termsAction, 0, $composer, 432, 16);
                            $composer.endGroup();
                            break;
                        }
                        case "help": {
                            // Help page: report, support chat and an optional news row.
                            $composer.startGroup(-679459369);
                            Icon reportIcon = ReportIcon.get();
                            $composer.startGroup(-853195948);
                            Object reportNext = $composer.rememberedValue();
                            if (reportNext == empty) {
                                // Report handler remembered once from helpState.
                                reportNext = new SheetActions(helpState, 16);
                                $composer.updateRememberedValue(reportNext);
                            }
                            Action reportAction = (Action) reportNext;
                            $composer.endGroup();
                            BillingUiKt.settingRow(reportIcon,
                                    "Сообщить о проблеме",
                                    "", reportAction, 0, $composer, 3504, 16);
                            SectionViews.divider(0, $composer);
                            // The support callback comes from a composition local, so whatever the
                            // surrounding tree provides opens the chat; its handler is rebuilt
                            // when that callback changes.
                            Action openSupportChat = (Action) $composer.current(SupportLocals.openChat());
                            Icon supportIcon = SupportIcon.get();
                            $composer.startGroup(-853174354);
                            boolean supportInvalid = $composer.changed(openSupportChat);
                            Object supportNext = $composer.rememberedValue();
                            if (supportInvalid || supportNext == empty) {
                                supportNext = new CallbackAction(openSupportChat, 0);
                                $composer.updateRememberedValue(supportNext);
                            }
                            Action supportAction = (Action) supportNext;
                            $composer.endGroup();
                            // The support row carries the same count from helpTitleRes as the help
                            // row on the main page.
                            BillingUiKt.settingRow(supportIcon, "Поддержка", "", supportAction,
                                    ((Number) helpTitleRes.getValue()).intValue(), $composer, 432, 0);
                            String newsChannel = this.newsChannel;
                            // The news row and its divider are drawn only for a non-blank channel.
                            if (newsChannel != null && !TextChecks.isBlank(newsChannel)) {
                                SectionViews.divider(0, $composer);
                                Icon newsIcon = NewsIcon.get();
                                String newsSubscribers = this.newsSubscribers;
                                // For example "1200" becomes "1200 подписчиков"; a null count
                                // gives an empty label.
                                String subscribers = newsSubscribers != null ? newsSubscribers.concat(" подписчиков") : "";
                                $composer.startGroup(-853153458);
                                // The news handler binds the context to the channel string and is
                                // rebuilt when either changes.
                                boolean newsInvalid = $composer.changedInstance(context) | $composer.changed(newsChannel);
                                Object newsNext = $composer.rememberedValue();
                                if (newsInvalid || newsNext == empty) {
                                    newsNext = new BoundAction(context, 8, newsChannel);
                                    $composer.updateRememberedValue(newsNext);
                                }
                                Action newsAction = (Action) newsNext;
                                $composer.endGroup();
                                BillingUiKt.settingRow(newsIcon, "Новости в Telegram", subscribers, newsAction, 0,
                                        $composer, 48, 16);
                            }
                            $composer.endGroup();
                            break;
                        }
                        default:
                            // An unknown tab still opens and closes a group with a fixed key, so
                            // the column stays empty but the slot structure stays balanced.
                            $composer.startGroup(-675803291);
                            $composer.endGroup();
                            break;
                    }
                } else {
                    // A null tab here uses the same empty group as the default case.
                    $composer.startGroup(-675803291);
                    $composer.endGroup();
                }
                // Closes the sub-page surface column, then the group opened for the sub-page
                // branch.
                $composer.endNode();
                $composer.endGroup();
            }
            // Closes the outer column opened at the top of drawContent, which ends the sheet body
            // on both the main-page and sub-page paths.
            $composer.endNode();
        }
    }

    /**
     * Adapts the generic Lambda3 call. The three arguments are cast to the sheet scope, the
     * composer and a Number whose intValue becomes the change flags, so arguments of any other
     * type throw ClassCastException. The method returns NoResult.INSTANCE because drawing produces
     * no value.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        drawContent((ColumnContentScope) scope, (UiComposer) composer, ((Number) changed).intValue());
        return NoResult.INSTANCE;
    }
}
