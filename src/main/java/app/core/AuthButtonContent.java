/*
 * Supplies the content for several small Compose UI slots from one Function3. The variant given to
 * the constructor picks which slot is drawn, and the shared MutableState decides what that slot
 * shows. Compose calls invoke with the receiver scope, the Composer and an int of change flags.
 * Each branch checks that the receiver is non-null, may skip itself, and then emits a label, a
 * progress indicator, an info card, a caption or a whole card row. Most branches read the state as
 * a Boolean busy flag and swap an idle label for a busy one ending in an ellipsis. Variants 1 and
 * 5 read it as a nullable String, and variant 6 only hands it to a remembered click action.
 */
package app.core;

import java.util.ArrayList;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one slot: variants 0 to 9 each have their own branch, and every other value,
 * including negatives, falls through to the default branch.
 */
public final class AuthButtonContent implements Function3 {
    public final int variant;
    /**
     * The same MutableState may be shared with other code that writes it. Its value type must
     * match the variant: Boolean for the label branches (0, 2–4, 7–9 and default) and a nullable
     * String for 1 and 5. Any other type makes the cast in invoke throw a ClassCastException.
     */
    public final MutableState state;

    /**
     * The constructor takes the state first and the variant second, which is the opposite of the
     * field order. Callers must pass them in that order.
     */
    public AuthButtonContent(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // obj3 carries the Compose change flags as an Integer. The branches only test bits 0 and 4
        // of it, using mask 17.
        int changed = ((Number) obj3).intValue();
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                RowScope $receiver = (RowScope) obj;
                Composer $composer = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver, "$this$Button");
                // Under mask 17, the value 16 means bit 0 (force) is clear and bit 4 is set. Only
                // then, and only while the composer reports skipping, is the body skipped and the
                // earlier output kept. For example, changed = 17 has the force bit set, so the
                // body runs even if the composer could skip.
                if ((changed & 17) == 16 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    break;
                } else if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    // Each of the two paths opens its own replace group with a distinct key and
                    // closes it with end(false). Switching between label and spinner therefore
                    // replaces the slot content rather than reusing the other path's slots.
                    $composer.startReplaceGroup(144574474);
                    Texts.text("Отправить", null, 0L, 0L, null, FontWeights.buttonLabel, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131038);
                    $composer.end(false);
                    break;
                } else {
                    $composer.startReplaceGroup(144284593);
                    ProgressIndicators.circular(androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 20), ThemeColors.getSecondaryValue(), 2, 0L, 0, $composer, 390, 24);
                    $composer.end(false);
                    break;
                }
            case 1:
                AnimatedVisibilityScope $receiver2 = (AnimatedVisibilityScope) obj;
                Composer $composer2 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver2, "$this$AnimatedVisibility");
                // This branch has no skip check, so the state is read again on every call. A null
                // message draws nothing, which leaves the animated area empty.
                String error = (String) mutableState.getValue();
                if (error != null) {
                    VpnScreensKt.drawInfoCard(error, $composer2, 0);
                    break;
                }
                break;
            case 2:
                RowScope $receiver3 = (RowScope) obj;
                Composer $composer3 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver3, "$this$TextButton");
                if ((changed & 17) == 16 && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                    break;
                } else {
                    // BillingUiKt.readBoolean turns the state into the busy flag. When it is true,
                    // the ellipsis label replaces the idle one.
                    Texts.text(BillingUiKt.readBoolean(mutableState) ? "Отправляем…" : "Отправить код", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 0, 0, 131070);
                    break;
                }
            case 3:
                RowScope $receiver4 = (RowScope) obj;
                Composer $composer4 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver4, "$this$TextButton");
                if ((changed & 17) == 16 && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    break;
                } else {
                    Texts.text(BillingUiKt.readBoolean(mutableState) ? "Сохраняем…" : "Сменить пароль", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer4, 0, 0, 131070);
                    break;
                }
            case 4:
                RowScope $receiver5 = (RowScope) obj;
                Composer $composer5 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver5, "$this$TextButton");
                if ((changed & 17) == 16 && $composer5.getSkipping()) {
                    $composer5.skipToGroupEnd();
                    break;
                } else {
                    // This branch reads the value directly as a Boolean, so a null state makes
                    // booleanValue() throw instead of showing either label. The same holds for
                    // variant 9 and the default branch.
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "Отвязываем…" : "Отвязать", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer5, 0, 0, 131070);
                    break;
                }
            case 5:
                LazyItemScope $receiver6 = (LazyItemScope) obj;
                Composer $composer6 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver6, "$this$item");
                if ((changed & 17) == 16 && $composer6.getSkipping()) {
                    $composer6.skipToGroupEnd();
                    break;
                } else {
                    // Here the state is read as a String. Null falls back to the fixed
                    // empty-history caption, while any non-null String, even an empty one, is
                    // shown as it is.
                    String text = (String) mutableState.getValue();
                    PaymentComponents.Caption(text == null ? "Платежей пока нет" : text, $composer6, 0);
                    break;
                }
            case 6:
                LazyItemScope $receiver7 = (LazyItemScope) obj;
                Composer $composer7 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver7, "$this$item");
                if ((changed & 17) == 16 && $composer7.getSkipping()) {
                    $composer7.skipToGroupEnd();
                    break;
                } else {
                    // A 20-unit spacer above and a 24-unit spacer below frame the card row inside
                    // the lazy list item.
                    Spacers.spacer($composer7, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 20));
                    Modifier fullWidth = androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f);
                    float radius = 16;
                    // The row is clipped to 16-radius rounded corners before the background is
                    // drawn, so the colour fills only the rounded shape. The same radius value is
                    // passed again to the layout helper on the clickable modifier.
                    Modifier background = androidx.compose.foundation.a.b(ClipHelper.clip(fullWidth, CornerShapes.rounded(radius)), ThemeColors.getOnSecondaryValue(), BasicShapes.RECTANGLE);
                    $composer7.startReplaceGroup(-990108856);
                    // This is a remember with no keys. The StateAction is created on the first
                    // composition and returned unchanged afterwards, so the click handler keeps
                    // the state object it captured at that first composition.
                    Object remembered = $composer7.rememberedValue();
                    if (remembered == ComposerCompanion.EMPTY) {
                        remembered = new StateAction(mutableState, 27);
                        $composer7.updateRememberedValue(remembered);
                    }
                    $composer7.end(false);
                    Modifier clickableRow = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.f(null, background, false, (Action) remembered, 7), radius, 14);
                    VerticalAlignment alignment = Alignments.rowVertical;
                    RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.forRow, alignment, $composer7, 48);
                    // These lines expand a Row layout by hand. The key hash, the composition
                    // locals and the materialized modifier are read before startReusableNode. The
                    // node is then created on first insertion or reused on recomposition, and in
                    // both cases its policy, locals and modifier are set again.
                    int keyHash = $composer7.getCompoundKeyHash();
                    CompositionLocalMap locals = $composer7.currentCompositionLocalMap();
                    Modifier materialized = Materializer.materialize($composer7, clickableRow);
                    UiNodes.COMPANION.getClass();
                    EmptyState nodeFactory = UiNodeCompanion.nodeFactory;
                    $composer7.startReusableNode();
                    if ($composer7.getInserting()) {
                        $composer7.createNode(nodeFactory);
                    } else {
                        $composer7.useNode();
                    }
                    Updater.set(rowPolicy, $composer7, UiNodeCompanion.setMeasurePolicy);
                    Updater.set(locals, $composer7, UiNodeCompanion.setCompositionLocalMap);
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from it. This avoids a redundant node update on ordinary
                    // recompositions.
                    if ($composer7.getInserting() || !Intrinsics.areEqual($composer7.rememberedValue(), keyHash)) {
                        StringFormatter.setKeyHash(keyHash, $composer7, keyHash, UiNodeCompanion.setCompositeKeyHash);
                    }
                    Updater.set(materialized, $composer7, UiNodeCompanion.setModifier);
                    // The icon is built once and cached.
                    VectorIcon creditCardOff = CreditCardOffIcon.cached;
                    // The cache is a static field, so the path is built only while it is still
                    // null, and the result is shared by every instance and every composition. The
                    // path uses a 24 by 24 viewport and adds four closed subpaths with a solid
                    // black fill.
                    if (creditCardOff == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.CreditCardOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidBrush fill = new SolidBrush(ColorValues.black);
                        CompatHelper path = new CompatHelper(11);
                        path.moveTo(6.83f, 4.0f);
                        path.horizontalLineTo(20.0f);
                        path.curveToRelative(1.11f, 0.0f, 2.0f, 0.89f, 2.0f, 2.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 0.34f, -0.08f, 0.66f, -0.23f, 0.94f);
                        path.lineTo(20.0f, 17.17f);
                        path.verticalLineTo(12.0f);
                        path.horizontalLineToRelative(-5.17f);
                        path.lineToRelative(-4.0f, -4.0f);
                        path.horizontalLineTo(20.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineTo(8.83f);
                        path.lineTo(6.83f, 4.0f);
                        path.close();
                        path.moveTo(20.49f, 23.31f);
                        path.lineTo(17.17f, 20.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, -0.89f, -2.0f, -2.0f);
                        path.lineTo(2.01f, 6.0f);
                        path.curveToRelative(0.0f, -0.34f, 0.08f, -0.66f, 0.23f, -0.93f);
                        path.lineTo(0.69f, 3.51f);
                        path.lineTo(2.1f, 2.1f);
                        path.lineToRelative(19.8f, 19.8f);
                        path.lineTo(20.49f, 23.31f);
                        path.close();
                        path.moveTo(4.0f, 6.83f);
                        path.verticalLineTo(8.0f);
                        path.horizontalLineToRelative(1.17f);
                        path.lineTo(4.0f, 6.83f);
                        path.close();
                        path.moveTo(15.17f, 18.0f);
                        path.lineToRelative(-6.0f, -6.0f);
                        path.horizontalLineTo(4.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineTo(15.17f);
                        path.close();
                        // All commands collected in path.nodes are added as one path with the
                        // black fill. The icon call below then passes the error theme colour.
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        creditCardOff = builder.build();
                        CreditCardOffIcon.cached = creditCardOff;
                    }
                    // The icon is 22 units in size with a null content description, followed by a
                    // 12-unit spacer before the text column.
                    FlagComposables.icon(creditCardOff, null, androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 22), ThemeColors.getErrorValue(), $composer7, 432, 0);
                    Spacers.spacer($composer7, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 12));
                    // The nested Column repeats the row's node steps: read the key hash and
                    // locals, materialize the modifier, then create or reuse the node. The
                    // nodeFactory obtained for the row is reused here.
                    LayoutPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.forColumn, Alignments.columnHorizontal, $composer7, 0);
                    int columnKeyHash = $composer7.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = $composer7.currentCompositionLocalMap();
                    Modifier columnModifier = Materializer.materialize($composer7, RowModifiers.weighted());
                    $composer7.startReusableNode();
                    if ($composer7.getInserting()) {
                        $composer7.createNode(nodeFactory);
                    } else {
                        $composer7.useNode();
                    }
                    Updater.set(columnPolicy, $composer7, UiNodeCompanion.setMeasurePolicy);
                    Updater.set(columnLocals, $composer7, UiNodeCompanion.setCompositionLocalMap);
                    if ($composer7.getInserting() || !Intrinsics.areEqual($composer7.rememberedValue(), columnKeyHash)) {
                        StringFormatter.setKeyHash(columnKeyHash, $composer7, columnKeyHash, UiNodeCompanion.setCompositeKeyHash);
                    }
                    Updater.set(columnModifier, $composer7, UiNodeCompanion.setModifier);
                    // The title and subtitle take their text styles from the TypeScale read from
                    // the composition local at this point, so they follow whatever theme provides
                    // TypeScaleLocal.
                    Texts.text("Отвязать карту", null, ThemeColors.getBackgroundValue(), 0L, null, FontWeights.cardTitle, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypeScale) $composer7.consume(TypeScaleLocal.KEY)).bodyStyle, $composer7, 196614, 0, 65498);
                    Texts.text("Отключить автосписания", null, ThemeColors.getErrorValue(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypeScale) $composer7.consume(TypeScaleLocal.KEY)).bodySmall, $composer7, 6, 0, 65530);
                    // The first end(true) closes the column node and the second closes the row
                    // node. They pair with the two startReusableNode calls in reverse order, so
                    // the two pairs must stay in step.
                    $composer7.end(true);
                    $composer7.end(true);
                    Spacers.spacer($composer7, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 24));
                    break;
                }
            case 7:
                RowScope $receiver8 = (RowScope) obj;
                Composer $composer8 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver8, "$this$TextButton");
                if ((changed & 17) == 16 && $composer8.getSkipping()) {
                    $composer8.skipToGroupEnd();
                    break;
                } else {
                    Texts.text(BillingUiKt.readBoolean(mutableState) ? "Проверяем..." : "Активировать", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer8, 0, 0, 131070);
                    break;
                }
            case 8:
                RowScope $receiver9 = (RowScope) obj;
                Composer $composer9 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver9, "$this$TextButton");
                if ((changed & 17) == 16 && $composer9.getSkipping()) {
                    $composer9.skipToGroupEnd();
                    break;
                } else {
                    // Unlike the other TextButton labels, this one passes an explicit colour, the
                    // tertiary theme colour.
                    Texts.text(BillingUiKt.readBoolean(mutableState) ? "Удаляем…" : "Удалить", null, ThemeColors.getTertiaryValue(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer9, 0, 0, 131066);
                    break;
                }
            case 9:
                RowScope $receiver10 = (RowScope) obj;
                Composer $composer10 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver10, "$this$TextButton");
                if ((changed & 17) == 16 && $composer10.getSkipping()) {
                    $composer10.skipToGroupEnd();
                    break;
                } else {
                    // The test is inverted compared with the other labels but gives the same
                    // mapping: false shows the send label and true shows the busy label.
                    Texts.text(!((Boolean) mutableState.getValue()).booleanValue() ? "Отправить" : "Отправляем…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer10, 0, 0, 131070);
                    break;
                }
            // This branch catches every variant not listed above, negatives included, and shows
            // the sign-in label pair.
            default:
                RowScope $receiver11 = (RowScope) obj;
                Composer $composer11 = (Composer) obj2;
                Intrinsics.checkNotNullParameter($receiver11, "$this$TextButton");
                if ((changed & 17) == 16 && $composer11.getSkipping()) {
                    $composer11.skipToGroupEnd();
                    break;
                } else {
                    Texts.text(((Boolean) mutableState.getValue()).booleanValue() ? "Входим…" : "Войти", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer11, 0, 0, 131070);
                    break;
                }
        }
        // Every branch breaks to this point, so invoke always returns Unit and never a value drawn
        // from the state.
        return unit;
    }
}
