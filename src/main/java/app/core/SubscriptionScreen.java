/*
 * Holds thirty shared instances, each carrying an index from 0 to 29, whose two-argument invoke
 * renders one small piece of subscription and account UI through the Composer it is given. Most
 * indices emit one line of Russian text through TextRenderer.render, four draw
 * VpnScreenComponents.sheetHandle, one draws a shimmer placeholder and one builds a column of
 * several lines. Every branch first checks the change mask in the second argument together with
 * the composer's skipping flag and skips the whole group when it may. The instances keep no state
 * besides index, so one object can be reused wherever its content is needed.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

/**
 * The invoke override takes the composer as its first argument and an integer change mask as its
 * second.
 */
public final class SubscriptionScreen implements SuspendFunction2 {
    /**
     * Each constant's constructor argument is the case in invoke that it selects; the values run 0
     * to 29 in declaration order, so changing a number changes what that constant renders.
     */
    public static final SubscriptionScreen EmptyContent = new SubscriptionScreen(0);
    public static final SubscriptionScreen SearchPrompt = new SubscriptionScreen(1);
    public static final SubscriptionScreen ConnectionError = new SubscriptionScreen(2);
    public static final SubscriptionScreen ContinueRenewal = new SubscriptionScreen(3);
    public static final SubscriptionScreen ClearStub = new SubscriptionScreen(4);
    public static final SubscriptionScreen NotificationsToggle = new SubscriptionScreen(5);
    public static final SubscriptionScreen SubscriptionTerms = new SubscriptionScreen(6);
    public static final SubscriptionScreen EmailPrompt = new SubscriptionScreen(7);
    public static final SubscriptionScreen PlaceholderCode = new SubscriptionScreen(8);
    public static final SubscriptionScreen NewPasswordPrompt = new SubscriptionScreen(9);
    public static final SubscriptionScreen SumPrompt = new SubscriptionScreen(10);
    public static final SubscriptionScreen SumLimitHint = new SubscriptionScreen(11);
    public static final SubscriptionScreen EmailEntry = new SubscriptionScreen(12);
    public static final SubscriptionScreen UnlinkCardConfirm = new SubscriptionScreen(13);
    public static final SubscriptionScreen LinkedCardNotice = new SubscriptionScreen(14);
    public static final SubscriptionScreen PromoCodePrompt = new SubscriptionScreen(15);
    public static final SubscriptionScreen PromoCodeTitle = new SubscriptionScreen(16);
    public static final SubscriptionScreen RemoveStub = new SubscriptionScreen(17);
    public static final SubscriptionScreen DeleteSubscriptionConfirm = new SubscriptionScreen(18);
    public static final SubscriptionScreen ChooseSubscription = new SubscriptionScreen(19);
    public static final SubscriptionScreen ReportProblem = new SubscriptionScreen(20);
    public static final SubscriptionScreen VpnDelayHint = new SubscriptionScreen(21);
    public static final SubscriptionScreen NoteStub = new SubscriptionScreen(22);
    public static final SubscriptionScreen NoteHint = new SubscriptionScreen(23);
    public static final SubscriptionScreen RouterHint = new SubscriptionScreen(24);
    public static final SubscriptionScreen ExitAccountConfirm = new SubscriptionScreen(25);
    public static final SubscriptionScreen SubscriptionRemainsNotice = new SubscriptionScreen(26);
    public static final SubscriptionScreen AllowAutostart = new SubscriptionScreen(27);
    public static final SubscriptionScreen ServerUpdates = new SubscriptionScreen(28);
    /**
     * Index 29 has no numbered case and is served by the default branch of invoke.
     */
    public static final SubscriptionScreen LoginAccount = new SubscriptionScreen(29);
    /**
     * Only state an instance has; invoke reads it once to choose a branch.
     */
    public final int index;

    /**
     * Accepts any int without a range check; any value other than 0 to 28 ends up in the default
     * branch and renders the log-in label.
     */
    public SubscriptionScreen(int i) {
        this.index = i;
    }

    /**
     * Casts obj to Composer and obj2 to Number inside the chosen branch, so an argument of the
     * wrong type throws ClassCastException and a null obj2 throws NullPointerException at
     * intValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch the low two bits of the mask decide skipping: only when they equal 2 and
        // composer.getSkipping() is true does the branch call skipToGroupEnd instead of emitting.
        // For example, a mask of 6 gives 6 & 3 = 2 and skips if the composer allows it, a mask of
        // 7 gives 3 and always renders, and a mask of 2 with getSkipping false also renders.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Draws the sheet handle with 0 as its first argument; cases 10, 17 and 22
                    // make the identical call.
                    VpnScreenComponents.sheetHandle(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Plain Search label: only the text, the composer and the three trailing ints
                    // are supplied, all other arguments are left null or 0.
                    TextRenderer.render("Поиск", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Prompt asking what happened, with a sample complaint about not connecting to
                    // Poland; it fills the third argument from ThemeColors.getErrorValue() where
                    // most text cases pass 0, and its last int differs from theirs too.
                    TextRenderer.render("Что случилось? Например: «не подключается к Польше»", null, ThemeColors.getErrorValue(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Label about continuing the conversation, using the same getErrorValue
                    // argument and trailing ints as case 2.
                    TextRenderer.render("Продолжить переписку…", null, ThemeColors.getErrorValue(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Draws VpnScreensKt.drawShimmerPlaceholder with 0 as its first argument; no
                    // other case calls it.
                    VpnScreensKt.drawShimmerPlaceholder(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Question asking whether to enable notifications; the only case passing
                    // TextWeights.TITLE, in the sixth slot, and it also passes 196614 rather than
                    // 6 as the first trailing int.
                    TextRenderer.render("Включить уведомления?", null, 0, 0, null, TextWeights.TITLE, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only case that builds its own layout node: a column holding four text lines,
                    // two spacers and a closing line.
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // Column measure policy from top arrangement and start alignment, computed
                    // before the node is opened so it can be written into the node below.
                    LayoutPolicy policy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    // Key hash and local map are read before startReusableNode, so they describe
                    // this call site and the composition locals in effect here.
                    int i = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.currentLocalMap();
                    // Resolves the plain modifier against the composer before it is attached to
                    // the node.
                    Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    UiNodes.COMPANION.getClass();
                    NodeFactory factory = NodeOps.CONSTRUCTOR;
                    // Opens the node that the texts and spacers below become children of; it must
                    // be paired with composer.end(true), or the group structure stays unbalanced
                    // for whatever the composer emits next.
                    composer.startReusableNode();
                    // On first composition a new node is created from the factory; on later passes
                    // the node already in place is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals and modifier are each handed to
                    // DeviceUtils.updateIfChanged with their NodeOps setter, after the node is in
                    // place and before any child is emitted.
                    DeviceUtils.updateIfChanged(policy, composer, NodeOps.SET_MEASURE_POLICY);
                    DeviceUtils.updateIfChanged(locals, composer, NodeOps.SET_LOCALS);
                    NodeUpdate keyHashSetter = NodeOps.SET_KEY_HASH;
                    // The key hash is written only while inserting or when the remembered value
                    // differs from i; for example a remembered 42 against a current hash of 42
                    // skips the write.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), i)) {
                        StringFormatter.setKeyHash(i, composer, i, keyHashSetter);
                    }
                    DeviceUtils.updateIfChanged(materialized, composer, NodeOps.SET_MODIFIER);
                    // The typography local is consumed again for each text line; bodyMedium styles
                    // the heading, bodySmall the three bullets and the closing line.
                    CompositionKey typographyKey = TypographyLocals.CURRENT;
                    // Heading saying that without notifications the user will miss the items
                    // listed below.
                    TextRenderer.render("Без уведомлений ты пропустишь:", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, ((TypeScale) composer.consume(typographyKey)).bodyMedium, composer, 6, 0, 65534);
                    // Gap built from the base modifier with the value 8 between the heading and
                    // the bullets; the later gap uses 12 before the closing line.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8));
                    // Three bullets: the subscription is about to expire, a payment succeeded,
                    // important service updates.
                    TextRenderer.render("• предупреждение что подписка скоро истечёт", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, ((TypeScale) composer.consume(typographyKey)).bodySmall, composer, 6, 0, 65534);
                    TextRenderer.render("• подтверждение успешной оплаты", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, ((TypeScale) composer.consume(typographyKey)).bodySmall, composer, 6, 0, 65534);
                    TextRenderer.render("• важные обновления сервиса", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, ((TypeScale) composer.consume(typographyKey)).bodySmall, composer, 6, 0, 65534);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 12));
                    TextAppearance smallBody = ((TypeScale) composer.consume(typographyKey)).bodySmall;
                    // Closing no-spam line, the only text in this column that also passes
                    // getErrorValue, and with a last int of 65530 instead of 65534.
                    TextRenderer.render("Никакого спама. Только важное.", null, ThemeColors.getErrorValue(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, smallBody, composer, 6, 0, 65530);
                    // Closes the node opened by startReusableNode once all of its children have
                    // been emitted.
                    composer.end(true);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Sample e-mail address shown as text.
                    TextRenderer.render("you@example.com", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Six zeros shown as sample text.
                    TextRenderer.render("000000", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // New-password label stating a minimum of 6.
                    TextRenderer.render("Новый пароль (мин. 6)", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same sheet-handle call as case 0.
                    VpnScreenComponents.sheetHandle(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Amount label with the range 1 to 5000 roubles, using the getErrorValue
                    // argument.
                    TextRenderer.render("Сумма (1–5000 ₽)", null, ThemeColors.getErrorValue(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Label asking to enter an e-mail, using the getErrorValue argument.
                    TextRenderer.render("Введите e-mail", null, ThemeColors.getErrorValue(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Question asking whether to unlink the card.
                    TextRenderer.render("Отвязать карту?", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Explains that the linked card will no longer be used for automatic charges
                    // and can be attached again at the next payment.
                    TextRenderer.render("Привязанная карта больше не будет использоваться для автоматических списаний. При следующей оплате её можно подключить заново.", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Promo code label in normal case; case 16 renders the same word in capitals.
                    TextRenderer.render("Промокод", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Capitalised promo code label with the default arguments.
                    TextRenderer.render("ПРОМОКОД", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 17: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same sheet-handle call as case 0.
                    VpnScreenComponents.sheetHandle(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 18: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Question asking whether to delete the subscription.
                    TextRenderer.render("Удалить подписку?", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 19: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Label for choosing a subscription.
                    TextRenderer.render("Выбрать подписку", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 20: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Label for reporting a problem.
                    TextRenderer.render("Сообщить о проблеме", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 21: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Sample problem text about the VPN dropping after a minute.
                    TextRenderer.render("Например: VPN отваливается через минуту…", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 22: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same sheet-handle call as case 0.
                    VpnScreenComponents.sheetHandle(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 23: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Label for a note attached to a subscription.
                    TextRenderer.render("Заметка к подписке", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 24: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Sample note values: router, for mom, laptop.
                    TextRenderer.render("Например: роутер, для мамы, ноутбук", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 25: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Question asking whether to log out of the account.
                    TextRenderer.render("Выйти из аккаунта?", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 26: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // States that the subscription stays in the system and that one can sign in
                    // again with email and password or register a new account; outside the column
                    // case, the only branch that passes a typography style, here bodyMedium,
                    // together with getErrorValue.
                    TextRenderer.render("Подписка останется в системе — после выхода можно войти снова через email и пароль или зарегистрировать новый аккаунт.", null, ThemeColors.getErrorValue(), 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, ((TypeScale) composer.consume(TypographyLocals.CURRENT)).bodyMedium, composer, 6, 0, 65530);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 27: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Label asking to allow autostart.
                    TextRenderer.render("Разрешите автозапуск", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 28: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Label for automatic server updates.
                    TextRenderer.render("Автообновление серверов", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Reached for index 29 and for any index no numbered case matches; renders the log-in
            // label.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextRenderer.render("Войти в аккаунт", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        // Every branch, whether it rendered or skipped, returns the same Unit2.INSTANCE, so
        // callers cannot tell from the result what happened.
        return Unit2.INSTANCE;
    }
}
