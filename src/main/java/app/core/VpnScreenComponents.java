/*
 * Builds the payment and tariff screen widgets through a Compose-style composer, plus small
 * geometry and text helpers. Each composable opens a restart group, folds per-parameter change
 * flags into a bitmask, and skips its body when every input is unchanged and the composer allows
 * skipping. Otherwise it emits nodes, closes its groups and attaches a restart block holding its
 * arguments. Every start call must stay paired with its end call, nested replace groups and nodes
 * included. paymentSheet is the only function tied to a view model, which it resolves from the
 * current ViewModelStoreOwner.
 */
package app.core;

import android.content.Context;

import cfd.trafanet.vpn.data.api.Tariff;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public abstract class VpnScreenComponents {
    public static ScreenState lastState;

    /**
     * Takes no inputs besides changed. A zero flag on a skipping composer is enough to reuse the
     * previous output; otherwise it emits one box clipped to CornerShapes.FULL and tinted with
     * textSecondary at 40% alpha.
     */
    public static final void sheetHandle(int changed, Composer composer) {
        composer.startRestartGroup(-1280905459);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BoxLayout.box(androidx.compose.foundation.a.b(ClipHelper.clip(androidx.compose.foundation.layout.c.l(androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 0.0F, 10, 0.0F, 14, 5), 36, 4), CornerShapes.FULL), ColorOps.withAlpha(Palette.textSecondary(), 0.4F), BasicShapes.RECTANGLE), composer, 0);
        }
        // endRestartGroup may return null, so the restart block is attached only when a scope
        // exists. The block is built from the caller's original changed value, not from computed
        // bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new IndexedRestart(changed, 3);
        }
    }

    /**
     * Flag slots in changed are assigned in the order label, selected, onClick, modifier, which
     * differs from the Java argument order. Each 3-bit mask below belongs to one of those
     * parameters.
     */
    public static final void optionChip(int changed, String label, Composer composer, Action onClick, Modifier modifier, boolean selected) {
        composer.startRestartGroup(-1515984950);
        int bits;
        // A slot the caller left at zero is filled by asking the composer: label gets 4 for
        // changed or 2 for same, selected 32/16, onClick 256/128, modifier 2048/1024. A non-zero
        // slot is kept as the caller gave it.
        if ((changed & 6) == 0) {
            bits = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((changed & 0x30) == 0) {
            bits |= composer.changedBoolean(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            bits |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            bits |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the "same" bit of every slot, so the result is 1170 only when all
        // four inputs are unchanged: 2 + 16 + 128 + 1024 = 1170.
        if ((bits & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The value 12 serves both as the chip's corner radius and as both arguments of the
            // outer modifier call built below.
            float padding = 12;
            Modifier backgroundModifier = androidx.compose.foundation.a.b(ClipHelper.clip(modifier, CornerShapes.rounded(padding)), selected ? Palette.accent() : Palette.surface(), BasicShapes.RECTANGLE);
            composer.startReplaceGroup(822611862);
            // (bits & 0x380) == 256 means the onClick slot reported a change, so the remembered
            // ActionAdapter is rebuilt around the new callback. Otherwise the cached adapter is
            // reused unless the slot was never written (EMPTY).
            int changedOnClick = (bits & 0x380) == 256 ? 1 : 0;
            Object cached = composer.rememberedValue();
            if (changedOnClick != 0 || cached == ComposerSentinels.EMPTY) {
                cached = new ActionAdapter(onClick, 18);
                composer.updateRememberedValue(cached);
            }
            Action onClickAction = (Action) cached;
            // end(false) closes the replace group opened for the remembered adapter; end(true)
            // near the bottom pairs with startReusableNode.
            composer.end(false);
            Modifier clickableModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(null, backgroundModifier, false, onClickAction, 7), padding, padding);
            BoxPolicy measurePolicy = BoxLayout.boxPolicy(Alignments.boxCenter, false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.currentCompositionLocalMap();
            Modifier materialized = Materializer.materialize(composer, clickableModifier);
            UiNodeCompanion.INSTANCE.getClass();
            EmptyState node = UiNodeSetters.nodeFactory;
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and its properties are updated in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, composer, UiNodeSetters.policySetter);
            NodeUpdater.set(compositionLocals, composer, UiNodeSetters.localsSetter);
            NodeSetter setCompositeKeyHash = UiNodeSetters.keyHashSetter;
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash is not rewritten on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Helpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(materialized, composer, UiNodeSetters.modifierSetter);
            // The label colour follows the chip state: onAccent on the accent fill when selected,
            // textPrimary on the surface fill otherwise.
            long textColor = selected ? Palette.onAccent() : Palette.textPrimary();
            TextStyleSpec style = ((TypeScale) composer.consume(TypeScaleLocal.KEY)).titleStyle;
            FontWeights weight = FontWeights.medium;
            // bits & 0xe passes the label's own slot through, so the text call learns whether the
            // label string changed without comparing it again.
            TextComposable.text(label, null, textColor, TextUnits.sp(14), null, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, bits & 0xe | 0x30c00, 3072, 57298);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new ChipRestart(label, selected, onClick, modifier, changed);
        }
    }

    /**
     * Parameterless like sheetHandle: it skips on a zero flag with a skipping composer, otherwise
     * it emits one box coloured by Palette.divider(). Its restart block is an IndexedRestart built
     * with 4 instead of 3.
     */
    public static final void divider(int changed, Composer composer) {
        composer.startRestartGroup(-367659741);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0F), 1), Palette.divider(), BasicShapes.RECTANGLE), composer, 0);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new IndexedRestart(changed, 4);
        }
    }

    /**
     * value owns bits 1-3 of changed and onValueChange owns bits 4-6. The body is skipped only
     * when both report same and bit 0 is clear: 2 | 16 = 18.
     */
    public static final void inputField(String value, ObjectFunction onValueChange, Composer composer, int changed) {
        composer.startRestartGroup(1416741741);
        int bits;
        if ((changed & 6) == 0) {
            bits = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((changed & 0x30) == 0) {
            bits |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((bits & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillModifier = androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0F);
            CornerShape shape = CornerShapes.rounded(16);
            KeyboardConfig textSizes = new KeyboardConfig(0, 6, 0, 123);
            FieldDefaults textFieldDefaults = FieldDefaults.INSTANCE;
            long colorA = Palette.surface();
            long colorB = Palette.surface();
            long unselectedColor;
            // selectedColor and unselectedColor receive the same ColorOps.fieldBorder value, and
            // colorA and colorB both come from Palette.surface(). The field's colours therefore
            // use one border colour and one fill colour.
            long selectedColor = unselectedColor = ColorOps.fieldBorder;
            FieldColors colors = FieldDefaults.colors(0L, 0L, colorA, colorB, unselectedColor, selectedColor, composer, 2147477455);
            // The value and onValueChange slots (bits & 0xe and bits & 0x70) are forwarded
            // unchanged, so the text field reuses this function's change detection.
            TextFieldComposable.textField(value, onValueChange, fillModifier, false, false, null, null, ComposableSlots.fieldSlot, null, null, null, null, null, false, null, textSizes, null, true, 0, 0, null, shape, colors, composer, bits & 0xe | 0xc00180 | bits & 0x70, 12779520, 0, 1933176);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the caller's changed flag together with value and
            // onValueChange, so a restart repeats the same call.
            scope.restartBlock = new FieldRestart(changed, 4, value, onValueChange);
        }
    }

    /**
     * Shows a tariff's name and formatted cost on an accent-coloured card with 18-unit rounded
     * corners. A savings badge appears under the price only when discount is above zero.
     */
    public static final void tariffCard(Tariff tariff, int discount, Composer composer, int changed) {
        composer.startRestartGroup(-1973374728);
        int bits;
        if ((changed & 6) == 0) {
            bits = (composer.changed(tariff) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        // The discount slot is merged into a temporary inside the condition and never stored in
        // bits. The skip test still needs tariff same (2) and discount same (16), 18 in total.
        if ((((changed & 0x30) == 0 ? bits | (composer.changedInt(discount) ? 32 : 16) : bits) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier paddedModifier = ClipHelper.clip(androidx.compose.foundation.layout.c.c(base, 1.0F), CornerShapes.rounded(18));
            long backgroundColor = Palette.accent();
            OutlineShape shape = BasicShapes.RECTANGLE;
            Modifier cardModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.b(paddedModifier, backgroundColor, shape), 20, 22);
            HorizontalAlignment alignment = Alignments.columnCenter;
            // The column stacks its children from the top and centres them horizontally; 48 is a
            // flag argument for the column call.
            ColumnPolicy measurePolicy = ColumnPolicies.column(Arrangements.top, alignment, composer, 48);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.currentCompositionLocalMap();
            Modifier contentModifier = Materializer.materialize(composer, cardModifier);
            UiNodeCompanion.INSTANCE.getClass();
            EmptyState node = UiNodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            // The node setters are kept in locals because the discount badge below emits a second
            // node with the same setters.
            NodeSetter setModifier = UiNodeSetters.policySetter;
            NodeUpdater.set(measurePolicy, composer, setModifier);
            NodeSetter setCompositionLocals = UiNodeSetters.localsSetter;
            NodeUpdater.set(compositionLocals, composer, setCompositionLocals);
            NodeSetter setCompositeKeyHash = UiNodeSetters.keyHashSetter;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Helpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            NodeSetter setRoot = UiNodeSetters.modifierSetter;
            NodeUpdater.set(contentModifier, composer, setRoot);
            String name = tariff.getName();
            // The name is drawn in onAccent at 65% alpha, 13 sp, with the caption style, so it
            // reads softer than the price.
            long nameColor = ColorOps.withAlpha(Palette.onAccent(), 0.65F);
            TextStyleSpec nameStyle = ((TypeScale) composer.consume(TypeScaleLocal.KEY)).captionStyle;
            TextComposable.text(name, null, nameColor, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, nameStyle, composer, 3072, 3072, 57330);
            float spacing = 8;
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, spacing));
            // The cost goes through PriceFormat.format and is shown at 36 sp bold in full
            // onAccent.
            String price = PriceFormat.format(tariff.getCost());
            long priceColor = Palette.onAccent();
            long priceSize = TextUnits.sp(36);
            FontWeights priceWeight = FontWeights.bold;
            TextComposable.text(price, null, priceColor, priceSize, null, priceWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
            // This replace group is opened and closed whether or not the badge appears, so the
            // conditional content always sits inside one group and the group structure stays
            // aligned across recompositions.
            composer.startReplaceGroup(-433604080);
            // Zero or negative discounts show no badge; discount 15 renders the text "Экономия
            // −15%" on a highlight-coloured chip.
            if (discount > 0) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, spacing));
                Modifier discountModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.b(ClipHelper.clip(base, CornerShapes.rounded(spacing)), Palette.highlight(), shape), 10, 4);
                BoxPolicy discountMeasure = BoxLayout.boxPolicy(Alignments.boxStart, false);
                int discountHash = composer.getCompoundKeyHash();
                CompositionLocalMap discountCompositionLocals = composer.currentCompositionLocalMap();
                Modifier discountContent = Materializer.materialize(composer, discountModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    // The badge node reuses the card's node factory and setters captured above.
                    composer.createNode(node);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(discountMeasure, composer, setModifier);
                NodeUpdater.set(discountCompositionLocals, composer, setCompositionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), discountHash)) {
                    Helpers.updateKeyHash(discountHash, composer, discountHash, setCompositeKeyHash);
                }
                NodeUpdater.set(discountContent, composer, setRoot);
                TextComposable.text("Экономия −" + discount + "%", null, ColorOps.badgeText, TextUnits.sp(11), null, priceWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                // The badge node closes first, then the replace group with end(false), then the
                // card's column node with end(true); this order mirrors the starts.
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new TariffRestart(tariff, discount, changed);
        }
    }

    /**
     * Shows the payment bottom sheet with content bound to a PaymentViewModel. The sheet's dismiss
     * callback is remembered and rebuilt only when the view model or onDismiss changes.
     */
    public static final void paymentSheet(SheetState sheetState, Action onDismiss, PaymentViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sheetState, "sheetState");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(1473793532);
        int bits;
        if ((changed & 6) == 0) {
            bits = (composer.changed(sheetState) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((changed & 0x30) == 0) {
            bits |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        // The viewModel slot is never compared. A zero slot is simply marked 0x80 (same), so only
        // sheetState and onDismiss can block skipping: 2 + 16 + 128 = 146.
        if ((changed & 0x180) == 0) {
            bits |= 0x80;
        }
        PaymentViewModel resolvedViewModel;
        if ((bits & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
        } else {
            composer.startDefaults();
            int maskedBits;
            // The viewModel argument is kept only when bit 0 of changed is set and the defaults
            // are still valid. Otherwise a PaymentViewModel is obtained through the current
            // ViewModelStoreOwner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                maskedBits = bits & ~0x380;
                resolvedViewModel = viewModel;
            } else {
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner owner = OwnerLocal.current(composer);
                // Composing this sheet outside any ViewModelStoreOwner fails immediately with
                // IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Creation extras come from the owner's default factory when it offers one,
                // otherwise from CreationExtras.Empty.
                CreationExtras lifecycle = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel bundle = ViewModels.create(ClassRefs.of(PaymentViewModel.class), owner, lifecycle, composer);
                composer.end(false);
                resolvedViewModel = (PaymentViewModel) bundle;
                // Once the view model is resolved, its slot (0x380) is cleared from the flags
                // passed further down.
                maskedBits = bits & ~0x380;
            }
            composer.endDefaults();
            // The view model's UI state is collected into a MutableState so the sheet content
            // recomposes when the state emits.
            MutableState collected = States.collect(resolvedViewModel.getUiState(), composer);
            Context context = (Context) composer.consume(AndroidLocals.context);
            composer.startReplaceGroup(732822647);
            Object cached = composer.rememberedValue();
            Object noValue = ComposerSentinels.EMPTY;
            // The dismissed flag is created once, starting at false, and then kept across
            // recompositions by remember.
            if (cached == noValue) {
                cached = States.mutable(Boolean.FALSE, CoreHelper.KIND_EIGHT);
                composer.updateRememberedValue(cached);
            }
            MutableState dismissed = (MutableState) cached;
            composer.end(false);
            composer.startReplaceGroup(732825619);
            // (maskedBits & 0x70) == 32 means onDismiss changed. Either that or a new view model
            // instance rebuilds the DismissAction.
            boolean viewModelChanged = composer.changedInstance(resolvedViewModel) | (maskedBits & 0x70) == 32;
            Object dismissAction = composer.rememberedValue();
            if (viewModelChanged || dismissAction == noValue) {
                dismissAction = new DismissAction(resolvedViewModel, onDismiss, 0);
                composer.updateRememberedValue(dismissAction);
            }
            Action dismissCallback = (Action) dismissAction;
            composer.end(false);
            // maskedBits << 6 & 0x380 moves sheetState's slot from bits 1-3 into the third slot,
            // matching its position in the sheet call: changed sheetState 4 << 6 = 256.
            ModalSheet.sheet(dismissCallback, null, sheetState, 0.0F, null, Palette.sheetBackground(), 0L, 0.0F, 0L, ComposableSlots.sheetSlot, null, null, LambdaFactory.composableLambda(1585775257, new app.core.BillingSheet(resolvedViewModel, context, new EK(collected), onDismiss::invoke, new EK(dismissed)), composer), composer, maskedBits << 6 & 0x380 | 0x30000000, 384, 3546);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The resolved view model, not the raw argument, goes into the restart block, so a
            // restart keeps using the same instance.
            scope.restartBlock = new SheetRestart(sheetState, onDismiss, resolvedViewModel, changed, 1);
        }
    }

    /**
     * Shows a title and description card for a connection type. Only "vless", "wg" and "mobile"
     * have their own texts; any other value falls back to a generic subscription text.
     */
    public static final void protocolInfo(String type, Composer composer, int changed) {
        composer.startRestartGroup(-260733948);
        if ((((changed & 6) == 0 ? (composer.changed(type) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // type must be non-null because hashCode is called on it. Each hash match is confirmed
            // with equals, so a string that only shares a hash falls through to the default pair.
            int hashCode = type.hashCode();
            TextPair pair;
            l1: {
                if (hashCode != -1068855134) {
                    if (hashCode != 3792) {
                        if (hashCode == 112293647 && type.equals("vless")) {
                            pair = new TextPair("Универсальный для всего", "Маскируется под HTTPS — открывает заблокированные сайты, держит высокую скорость.");
                            break l1;
                        }
                    } else if (type.equals("wg")) {
                        pair = new TextPair("Максимальная скорость", "Минимальный пинг для игр, экономит батарею, моментальное переподключение.");
                        break l1;
                    }
                } else if (type.equals("mobile")) {
                    pair = new TextPair("Работает когда всё остальное молчит", "Проходит даже когда мобильный интернет глушат и оставляют только белый список. Лимит трафика — 35 ГБ в месяц.");
                    break l1;
                }
                // Reached both for unknown types and for hash matches that fail equals.
                pair = new TextPair("Подписка", "Подключение к VPN.");
            }
            String title = (String) pair.first;
            String description = (String) pair.second;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier fillModifier = androidx.compose.foundation.layout.c.c(base, 1.0F);
            float verticalPadding = 14;
            // 14 serves both as the card's corner radius and as the second argument of the outer
            // modifier call, with 16 as the first.
            Modifier containerModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.b(ClipHelper.clip(fillModifier, CornerShapes.rounded(verticalPadding)), Palette.surface(), BasicShapes.RECTANGLE), 16, verticalPadding);
            ColumnPolicy measurePolicy = ColumnPolicies.column(Arrangements.top, Alignments.columnStart, composer, 0);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.currentCompositionLocalMap();
            Modifier contentModifier = Materializer.materialize(composer, containerModifier);
            UiNodeCompanion.INSTANCE.getClass();
            EmptyState node = UiNodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(node);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, composer, UiNodeSetters.policySetter);
            NodeUpdater.set(compositionLocals, composer, UiNodeSetters.localsSetter);
            NodeSetter setCompositeKeyHash = UiNodeSetters.keyHashSetter;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Helpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(contentModifier, composer, UiNodeSetters.modifierSetter);
            long titleColor = Palette.textPrimary();
            LocalKey typographyKey = TypeScaleLocal.KEY;
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
            FontWeights titleWeight = FontWeights.semiBold;
            // The title uses semiBold at 14 sp on the title style; the 6-unit spacer that follows
            // separates it from the description.
            TextComposable.text(title, null, titleColor, TextUnits.sp(14), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 199680, 0, 65490);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 6));
            long descriptionColor = Palette.textSecondary();
            TextStyleSpec descriptionStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
            // The description is drawn at 13 sp in textSecondary with the body style, and the call
            // also passes an 18 sp value.
            TextComposable.text(description, null, descriptionColor, TextUnits.sp(13), null, null, null, 0L, null, null, TextUnits.sp(18), 0, false, 0, 0, null, descriptionStyle, composer, 3072, 6, 64498);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new TextRestart(type, changed, 2);
        }
    }

    /**
     * Draws one line of text in textSecondary with medium weight and the title style, with a
     * restart block built as TextRestart(text, changed, 1).
     */
    public static final void sectionTitle(String text, Composer composer, int changed) {
        composer.startRestartGroup(-867231765);
        int changedBits;
        if ((changed & 6) == 0) {
            changedBits = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            changedBits = changed;
        }
        if ((changedBits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyleSpec style = ((TypeScale) composer.consume(TypeScaleLocal.KEY)).titleStyle;
            // changedBits & 0xe forwards the text slot. 0L is passed where the other text calls
            // give a TextUnits.sp size.
            TextComposable.text(text, null, Palette.textSecondary(), 0L, null, FontWeights.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, changedBits & 0xe | 0x30000, 0, 65498);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new TextRestart(text, changed, 1);
        }
    }

    /**
     * Passes the caller's changed flag through unchanged, so the caller's slot decisions still
     * apply.
     */
    public static final void optionChipEntry(int changed, String label, Composer composer, Action onClick, Modifier modifier, boolean selected) {
        optionChip(changed, label, composer, onClick, modifier, selected);
    }

    /**
     * Passes 0, leaving every slot for the composer to evaluate.
     */
    public static final void inputFieldEntry(String value, ObjectFunction onValueChange, Composer composer) {
        inputField(value, onValueChange, composer, 0);
    }

    public static final void tariffCardEntry(Tariff tariff, int discount, Composer composer) {
        tariffCard(tariff, discount, composer, 0);
    }

    /**
     * Unchecked cast: a provider whose value is not a PaymentState throws ClassCastException here.
     */
    public static final PaymentState paymentState(ValueProvider provider) {
        return (PaymentState) provider.getValue();
    }

    // Inclusive bounds check of a point against the rectangle.
    public static final boolean contains(Rect rect, float x, float y) {
        float minX = rect.left;
        // Edges count as inside: with left 0, right 10, top 0, bottom 5, the point (10, 5) returns
        // true. A rectangle with left > right or top > bottom contains no point.
        return x <= rect.right && minX <= x && y <= rect.bottom && rect.top <= y;
    }

    // Reads the number of months from text such as "3 месяца"; null when absent.
    public static final Integer parseMonths(String text) {
        // The pattern takes the first run of digits followed by optional whitespace and "месяц",
        // so "12 месяцев" and "3месяца" both match. Group 1 holds only the digits.
        LockHolder match = RegexMatcher.find(new RegexMatcher("(\\d+)\\s*месяц", 0), text);
        if (match == null) {
            return null;
        }
        return Parsing.toIntOrNull((String) ((GroupList) match.groups()).get(1));
    }

    /**
     * Copies the four edges one by one; IntBounds takes them as left, top, right, bottom, which
     * differs from the order the locals are read.
     */
    public static final IntBounds toIntBounds(SourceBounds source) {
        int left = source.left;
        int bottom = source.bottom;
        int top = source.top;
        int right = source.right;
        return new IntBounds(left, top, right, bottom);
    }
}
