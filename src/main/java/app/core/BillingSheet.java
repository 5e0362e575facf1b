/*
 * Lays out one of two sheet bodies through the Compose composer, chosen by the variant that each
 * constructor fixes and that g switches on. Each pass first checks the changed flags and may skip
 * all output; otherwise it opens nested layout nodes in a fixed order and closes each one
 * explicitly, so every open must keep its matching close. Click and input handlers are kept across
 * passes through the composer's remembered slots and rebuilt only when the values they capture
 * change. All text, chips and enabled flags are derived again on each pass from the state holders
 * and the view model passed in, and no result is kept in this object.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalMap;

import cfd.trafanet.vpn.App;
import cfd.trafanet.vpn.data.api.FeedbackReply;
import cfd.trafanet.vpn.data.api.FeedbackThreadItem;
import cfd.trafanet.vpn.data.api.Tariff;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Content of two modal bottom sheets: variant 0 shows the developer replies to feedback
 * together with a message input, variant 1 shows the payment sheet (top-up or tariff purchase).
 */
public final class BillingSheet implements Mv {
    /**
     * Set only by the constructors, 0 or 1. g sends 0 to the feedback layout and every other value
     * to the payment layout, so the meaning of the generic fields below depends on it.
     */
    public final int variant;
    /**
     * Variant 0 reads a List of FeedbackThreadItem from it. Variant 1 passes it to
     * VpnScreenComponents.paymentState on every read, so values shown in one pass come from
     * repeated reads, not from one copy.
     */
    public final EK state;
    /**
     * Holds an lk in variant 0 and an android Context in variant 1, and each branch casts it back
     * to its own type.
     */
    public final Object context;
    /**
     * An App in variant 0, passed into the send handler. An Hv in variant 1, where the close
     * handler wraps it.
     */
    public final Object onAction;
    /**
     * A String holder for the reply text in variant 0. A Boolean holder that switches custom
     * top-up amount entry on and off in variant 1.
     */
    public final EK inputState;
    /**
     * A Boolean holder for the sending flag in variant 0, and a PaymentViewModel in variant 1. The
     * variant-0 code casts it back to EK before reading it.
     */
    public final Object model;

    /**
     * Builds the variant-0 instance. The parameter named onAction is an App and ends up as the
     * first key of the send handler, not as a callback that is invoked here.
     */
    public BillingSheet(EK state, lk context, App onAction, EK inputState, EK model) {
        this.variant = 0;
        this.state = state;
        this.context = context;
        this.onAction = onAction;
        this.inputState = inputState;
        this.model = model;
    }

    /**
     * Builds the variant-1 instance. The argument order differs from the other constructor, so
     * callers must pass the model first and the close callback fourth.
     */
    public BillingSheet(PaymentViewModel model, Context context, EK state, Hv onAction, EK inputState) {
        this.variant = 1;
        this.model = model;
        this.context = context;
        this.state = state;
        this.onAction = onAction;
        this.inputState = inputState;
    }

    /**
     * Emits the feedback sheet: an outer column holding a header row, a bounded list of message
     * bubbles and an input row with a send box. It returns sb0.a whether it draws or skips.
     */
    private final Object invokeOriginal(Object scope, Object composerArg, Object changedArg) {
        Di composer = (Di) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // Skips only when bit 0 of changedFlags is clear and bit 4 is set, e.g. 16 or 48, and
        // composer.B() also returns true. A value such as 17 always redraws.
        if ((changedFlags & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            // The outer column starts from zJ.a at full width (1.0F), adds 18 of horizontal
            // padding and the o3(3, 6) value, then the 12 held in gap as bottom padding.
            zJ modifierBase = zJ.a;
            CJ paddedWidth = cu0.a(androidx.compose.foundation.layout.a.i(
                    androidx.compose.foundation.layout.c.c(modifierBase, 1.0F), 18, 0.0F, 2), new o3(3, 6));
            float gap = 12;
            CJ columnModifier = androidx.compose.foundation.layout.a.k(paddedWidth, 0.0F, 0.0F, 0.0F, gap, 7);
            Fx0 verticalTop = N8.c;
            tb startAlignment = Sf.y;
            // A top-arranged, start-aligned column. Its hash, locals and materialized modifier are
            // taken before composer.Y() so they can be written into the node that follows.
            Jg columnPolicy = Hg.a(verticalTop, startAlignment, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.m();
            CJ columnMaterialized = cu0.d(composer, columnModifier);
            Pi nodeFactory = si.b;
            // Every node in this method follows the same order: open, then either
            // composer.l(nodeFactory) or composer.h0() depending on getInserting(), then set
            // policy, locals, hash and modifier. Reordering these calls breaks the pairing with
            // the closing composer.p(true).
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            P2 setMeasurePolicy = si.e;
            gu0.c(columnPolicy, composer, setMeasurePolicy);
            P2 setLocals = si.d;
            gu0.c(columnLocals, composer, setLocals);
            P2 setHash = si.f;
            // The hash is written only on insertion or when the value read back with composer.K()
            // differs from columnHash, so an unchanged node skips that write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), columnHash)) {
                P5.q(columnHash, composer, columnHash, setHash);
            }
            P2 setModifier = si.c;
            gu0.c(columnMaterialized, composer, setModifier);
            ub centerVertically = Sf.w;
            // The header row centers its children vertically. It is closed by the composer.p(true)
            // right after the title, before the spacer that follows.
            xW headerPolicy = wW.a(N8.a, centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.m();
            CJ headerMaterialized = cu0.d(composer, modifierBase);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(headerPolicy, composer, setMeasurePolicy);
            gu0.c(headerLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), headerHash)) {
                P5.q(headerHash, composer, headerHash, setHash);
            }
            gu0.c(headerMaterialized, composer, setModifier);
            Rz headerIcon = Ks0.a();
            long headerTint = ThemeColors.getBackgroundValue();
            // The header icon is drawn at size 24 in the background colour, followed by a 10-wide
            // spacer before the title.
            Ez.a(headerIcon, null, androidx.compose.foundation.layout.c.k(modifierBase, 24), headerTint, composer, 432, 0);
            Kr0.b(composer, androidx.compose.foundation.layout.c.n(modifierBase, 10));
            T80 titleStyle = ((Ia0) composer.k(Ja0.a)).h;
            nv titleWeight = nv.f;
            // The title uses weight nv.f over style h from the typography local Ja0.a, in the same
            // background colour as the icon.
            z80.b("Ответ разработчика",
                    null, ThemeColors.getBackgroundValue(), 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 196614, 0, 65498);
            composer.p(true);
            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, gap));
            // The replies column gets its own modifier from c.g(modifierBase, 0.0F, 380, 1)
            // combined through Jo0.e with Jo0.d(composer). Bubbles inside it are spaced by the 8
            // in itemSpacing.
            CJ repliesModifier = Jo0.e(androidx.compose.foundation.layout.c.g(modifierBase, 0.0F, 380, 1), Jo0.d(composer));
            float itemSpacing = 8;
            Jg repliesPolicy = Hg.a(new L8(itemSpacing), startAlignment, composer, 6);
            int repliesHash = composer.getCompoundKeyHash();
            CompositionLocalMap repliesLocals = composer.m();
            CJ repliesMaterialized = cu0.d(composer, repliesModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(repliesPolicy, composer, setMeasurePolicy);
            gu0.c(repliesLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), repliesHash)) {
                P5.q(repliesHash, composer, repliesHash, setHash);
            }
            gu0.c(repliesMaterialized, composer, setModifier);
            // The loop is wrapped in its own group key so the number of bubbles can change from
            // pass to pass. The matching composer.p(false) follows the loop.
            composer.U(-2104833999);
            A30 feedbackState = this.state;
            // Each thread item draws the user's message with true as the second argument, then the
            // developer side with false. An item therefore yields one bubble plus either its
            // replies, its answer or nothing.
            for (FeedbackThreadItem item : (List<FeedbackThreadItem>) feedbackState.getValue()) {
                FeedbackMessages.messageBubble(item.getMessage(), true, composer, 48);
                // A non-empty replies list wins, and the answer field is not consulted. Each
                // branch has its own group key (-99056445 and -98942675) and closes it before
                // moving to the next item.
                if (!((Collection) item.getReplies()).isEmpty()) {
                    composer.U(-99056445);
                    for (FeedbackReply reply : (List<FeedbackReply>) item.getReplies()) {
                        FeedbackMessages.messageBubble(reply.getMessage(), false, composer, 48);
                    }
                    composer.p(false);
                    continue;
                }
                // Used only when replies is empty. A null answer draws nothing, so such an item
                // shows only the user's bubble.
                composer.U(-98942675);
                String answer = item.getAnswer();
                if (answer != null) {
                    FeedbackMessages.messageBubble(answer, false, composer, 48);
                }
                composer.p(false);
            }
            composer.p(false);
            composer.U(-2104819403);
            // The hint shows only when the thread list is empty. An empty list also emits no
            // bubbles, so the replies column then holds just this text.
            if (((List) feedbackState.getValue()).isEmpty()) {
                T80 hintStyle = ((Ia0) composer.k(Ja0.a)).k;
                long hintColor = ThemeColors.getErrorValue();
                z80.b("Здесь появятся ответы разработчика на ваши сообщения.",
                        null, hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer,
                        6, 0, 65530);
            }
            composer.p(false);
            composer.p(true);
            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, gap));
            // The input row aligns its children with Sf.x_3, so the 52-size send box and the text
            // field share that alignment when the field grows.
            ub bottomAlignment = Sf.x_3;
            xW inputRowPolicy = wW.a(N8.a, bottomAlignment, composer, 48);
            int inputRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap inputRowLocals = composer.m();
            CJ inputRowMaterialized = cu0.d(composer, modifierBase);
            Pi rowNodeFactory = si.b;
            composer.Y();
            if (composer.getInserting()) {
                composer.l(rowNodeFactory);
            } else {
                composer.h0();
            }
            P2 rowSetMeasurePolicy = si.e;
            gu0.c(inputRowPolicy, composer, rowSetMeasurePolicy);
            P2 rowSetLocals = si.d;
            gu0.c(inputRowLocals, composer, rowSetLocals);
            P2 rowSetHash = si.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), inputRowHash)) {
                P5.q(inputRowHash, composer, inputRowHash, rowSetHash);
            }
            P2 rowSetModifier = si.c;
            gu0.c(inputRowMaterialized, composer, rowSetModifier);
            EK inputState = this.inputState;
            // The field shows the current holder value. Edits reach the holder only through the
            // remembered onInputChange.
            String value = (String) inputState.getValue();
            composer.U(-2104805344);
            // The handler c8(inputState, 4) is remembered with no keys. It is built once, when
            // composer.K() returns the sentinel wi.a, and reused on every later pass.
            Object rememberedInput = composer.K();
            Object empty = wi.a;
            if (rememberedInput == empty) {
                rememberedInput = new c8(inputState, 4);
                composer.e0(rememberedInput);
            }
            Jv onInputChange = (Jv) rememberedInput;
            composer.p(false);
            CJ inputModifier = yW.a();
            Gh inputKeyboard = Oh.a;
            float cornerRadius = 14;
            qW inputShape = rW.a(cornerRadius);
            gO fieldDefaults = gO.a_2;
            long focusedBorder = ThemeColors.getOnSecondaryValue();
            long unfocusedBorder = ThemeColors.getOnSecondaryValue();
            long transparent = qg.f;
            // An outlined-style field with corner radius 14, keyboard options Oh.a,
            // background-coloured text colours, on-secondary borders for both focus states and
            // qg.f for both container colours.
            oO.a(value, onInputChange, inputModifier, false, false, null, null, inputKeyboard, null, null, null, null, null,
                    false, null, null, null, false, 0, 0, null, inputShape,
                    gO.d(ThemeColors.getBackgroundValue(), ThemeColors.getBackgroundValue(), focusedBorder, unfocusedBorder,
                            transparent, transparent, composer, 2147477452), composer, 12582960, 0, 0, 2097016);
            Kr0.b(composer, androidx.compose.foundation.layout.c.n(modifierBase, itemSpacing));
            // The send button is highlighted and enabled only for at least two non-blank characters
            CJ sendBackground = androidx.compose.foundation.a.b(
                    Kt0.a(androidx.compose.foundation.layout.c.k(modifierBase, 52), rW.a(cornerRadius)),
                    StringsKt.trim((String) inputState.getValue()).toString().length() >= 2
                            ? ThemeColors.getOnPrimaryValue() : ThemeColors.getOnSecondaryValue(), DU.a);
            // In this variant the model field is the sending flag. It disables the send box and
            // swaps the icon for the indicator while it is true.
            EK sendingState = (EK) this.model;
            // Example: "hi" gives canSend true when not sending; " a " trims to "a" of length 1
            // and gives false; "hello" while sending is true also gives false.
            boolean canSend = !(Boolean) sendingState.getValue()
                    && StringsKt.trim((String) inputState.getValue()).toString().length() >= 2;
            composer.U(-2104768459);
            lk scopeValue = (lk) this.context;
            // The send handler is rebuilt when the lk scope or the App instance changes, or on the
            // first pass. It captures sendingState and inputState as well.
            boolean scopeChanged = composer.h(scopeValue);
            App app = (App) this.onAction;
            boolean sendChanged = scopeChanged | composer.h(app);
            Object rememberedSend = composer.K();
            if (sendChanged || rememberedSend == empty) {
                rememberedSend = new Is(scopeValue, sendingState, app, inputState, 0);
                composer.e0(rememberedSend);
            }
            Hv onSendClick = (Hv) rememberedSend;
            composer.p(false);
            // canSend is passed as the enabled argument of the clickable send box, so a short
            // input or an ongoing send blocks the click while the box is still drawn.
            CJ sendModifier = androidx.compose.foundation.a.f(null, sendBackground, canSend, onSendClick, 6);
            qI sendBoxPolicy = mc.e(Sf.f, false);
            int sendBoxHash = composer.getCompoundKeyHash();
            CompositionLocalMap sendBoxLocals = composer.m();
            CJ sendBoxMaterialized = cu0.d(composer, sendModifier);
            composer.Y();
            if (composer.getInserting()) {
                composer.l(rowNodeFactory);
            } else {
                composer.h0();
            }
            gu0.c(sendBoxPolicy, composer, rowSetMeasurePolicy);
            gu0.c(sendBoxLocals, composer, rowSetLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.K(), sendBoxHash)) {
                P5.q(sendBoxHash, composer, sendBoxHash, rowSetHash);
            }
            gu0.c(sendBoxMaterialized, composer, rowSetModifier);
            // Each branch opens its own group key and closes it, so switching between the sending
            // indicator and the send icon keeps the composer's slots aligned.
            if ((Boolean) sendingState.getValue()) {
                composer.U(-96280178);
                hT.a(androidx.compose.foundation.layout.c.k(modifierBase, 20), ThemeColors.getPrimaryValue(), 2, 0L, 0,
                        composer, 390, 24);
                composer.p(false);
            } else {
                composer.U(-96153450);
                // The send vector is built on first use and stored in the static Oq0.a. Later
                // passes and other instances reuse it and skip the path building below.
                Rz sendIcon = Oq0.a;
                if (sendIcon == null) {
                    // A 24 by 24 vector named "AutoMirrored.Rounded.Send", filled with qg.b. Its
                    // path commands are added in order and closed with path.t() before the path
                    // list is attached.
                    Qz iconBuilder = new Qz("AutoMirrored.Rounded.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int defaultFillType = rc0.a;
                    Y20 fill = new Y20(qg.b);
                    Wr path = new Wr(11);
                    path.I(3.4F, 20.4F);
                    path.H(17.45F, -7.48F);
                    path.x(0.81F, -0.35F, 0.81F, -1.49F, 0.0F, -1.84F);
                    path.G(3.4F, 3.6F);
                    path.x(-0.66F, -0.29F, -1.39F, 0.2F, -1.39F, 0.91F);
                    path.G(2.0F, 9.12F);
                    path.x(0.0F, 0.5F, 0.37F, 0.93F, 0.87F, 0.99F);
                    path.G(17.0F, 12.0F);
                    path.G(2.87F, 13.88F);
                    path.x(-0.5F, 0.07F, -0.87F, 0.5F, -0.87F, 1.0F);
                    path.H(0.01F, 4.61F);
                    path.x(0.0F, 0.71F, 0.73F, 1.2F, 1.39F, 0.91F);
                    path.t();
                    Qz.a(iconBuilder, (ArrayList) path.a, fill);
                    sendIcon = iconBuilder.b();
                    Oq0.a = sendIcon;
                }
                // The icon is tinted with the primary colour at two or more trimmed characters,
                // otherwise with the error colour. It follows the same threshold as the box
                // background but ignores the sending flag.
                long sendTint = StringsKt.trim((String) inputState.getValue()).toString().length() >= 2
                        ? ThemeColors.getPrimaryValue() : ThemeColors.getErrorValue();
                Ez.a(sendIcon, "Отправить",
                        androidx.compose.foundation.layout.c.k(modifierBase, 20), sendTint, composer, 432, 0);
                composer.p(false);
            }
            // These three closes match the nodes still open: the send box, the input row and the
            // outer column. The header and replies nodes were already closed earlier.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        return sb0.a;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return invokeOriginal(scope, composerArg, changedArg);
            default:
                {
                    Di composer = (Di) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    // The same skip rule as in variant 0: bit 0 clear, bit 4 set, and composer.B()
                    // true.
                    if ((changedFlags & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        zJ modifierBase = zJ.a;
                        // The payment column fills the width, is wrapped by Jo0.e with
                        // Jo0.d(composer) and fv0.d, gets 20 horizontal padding (sectionGap) and
                        // 24 bottom padding (bottomGap).
                        CJ scrollModifier = fv0.d(Jo0.e(androidx.compose.foundation.layout.c.d(modifierBase), Jo0.d(composer)));
                        float sectionGap = 20;
                        CJ horizontalPadding = androidx.compose.foundation.layout.a.i(scrollModifier, sectionGap, 0.0F, 2);
                        float bottomGap = 24;
                        CJ columnModifier = androidx.compose.foundation.layout.a.k(horizontalPadding, 0.0F, 0.0F, 0.0F,
                                bottomGap, 7);
                        Fx0 verticalTop = N8.c;
                        Jg columnPolicy = Hg.a(verticalTop, Sf.y, composer, 0);
                        int columnHash = Zt0.b(composer);
                        CompositionLocalMap columnLocals = composer.x();
                        CJ columnMaterialized = cu0.d(composer, columnModifier);
                        Pi columnFactory = si.a();
                        composer.Y();
                        if (composer.A()) {
                            composer.l(columnFactory);
                        } else {
                            composer.h0();
                        }
                        gu0.c(columnPolicy, composer, si.c());
                        gu0.c(columnLocals, composer, si.e());
                        P2 columnSetHash = si.b();
                        if (composer.A() || !Intrinsics.areEqual(composer.K(), columnHash)) {
                            P5.q(columnHash, composer, columnHash, columnSetHash);
                        }
                        gu0.c(columnMaterialized, composer, si.d());
                        // A 12-high spacer sits above the header box, which holds the title and a
                        // close button placed with Sf.r.
                        float smallGap = 12;
                        Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, smallGap));
                        CJ headerModifier = androidx.compose.foundation.layout.c.d(modifierBase);
                        vb topStart = Sf.f;
                        qI headerPolicy = mc.e(topStart, false);
                        int headerHash = Zt0.b(composer);
                        CompositionLocalMap headerLocals = composer.x();
                        CJ headerMaterialized = cu0.d(composer, headerModifier);
                        Pi headerFactory = si.a();
                        composer.Y();
                        if (composer.A()) {
                            composer.l(headerFactory);
                        } else {
                            composer.h0();
                        }
                        gu0.c(headerPolicy, composer, si.c());
                        gu0.c(headerLocals, composer, si.e());
                        P2 headerSetHash = si.b();
                        if (composer.A() || !Intrinsics.areEqual(composer.K(), headerHash)) {
                            P5.q(headerHash, composer, headerHash, headerSetHash);
                        }
                        gu0.c(headerMaterialized, composer, si.d());
                        androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                        T30 typographyLocal = Ja0.a;
                        T80 titleStyle = ((Ia0) composer.k(typographyLocal)).g;
                        nv headerWeight = nv.b;
                        // The title uses weight Dk0.b() and style g. headerWeight is read but not
                        // passed here.
                        z80.b("Оплата", null, 0L, 0L, null, Dk0.b(), null, 0L, null, null,
                                0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502);
                        // The close button is 36 in size, clipped to rW.b() and filled with the
                        // on-secondary colour before the click handler is added.
                        CJ closeBackground = androidx.compose.foundation.a.c(Kt0.a(androidx.compose.foundation.layout.c.k(
                                boxScope.a(modifierBase, Sf.r), 36), rW.b()), ThemeColors.getOnSecondaryValue());
                        composer.U(-90812255);
                        // The close handler wraps the Hv from onAction in T7(onClose, 19). It is
                        // rebuilt when composer.f reports the callback changed.
                        Hv onClose = (Hv) this.onAction;
                        boolean closeChanged = composer.f(onClose);
                        Object rememberedClose = composer.K();
                        Object empty = wi.a;
                        if (closeChanged || rememberedClose == empty) {
                            rememberedClose = new T7(onClose, 19);
                            composer.e0(rememberedClose);
                        }
                        Hv onCloseClick = (Hv) rememberedClose;
                        composer.s();
                        CJ closeModifier = androidx.compose.foundation.a.f(null, closeBackground, false, onCloseClick, 7);
                        qI closePolicy = mc.e(topStart, false);
                        int closeHash = Zt0.b(composer);
                        CompositionLocalMap closeLocals = composer.x();
                        CJ closeMaterialized = cu0.d(composer, closeModifier);
                        Pi closeFactory = si.a();
                        composer.Y();
                        if (composer.A()) {
                            composer.l(closeFactory);
                        } else {
                            composer.h0();
                        }
                        gu0.c(closePolicy, composer, si.c());
                        gu0.c(closeLocals, composer, si.e());
                        P2 closeSetHash = si.b();
                        if (composer.A() || !Intrinsics.areEqual(composer.K(), closeHash)) {
                            P5.q(closeHash, composer, closeHash, closeSetHash);
                        }
                        gu0.c(closeMaterialized, composer, si.d());
                        Rz closeIcon = Lt0.b();
                        long closeTint = ThemeColors.getBackgroundValue();
                        float iconSize = 18;
                        Ez.a(closeIcon, null, androidx.compose.foundation.layout.c.k(modifierBase, iconSize), closeTint,
                                composer, 432, 0);
                        // Closes the close-button box and then the header box, in that order.
                        composer.r();
                        composer.r();
                        float mediumGap = 16;
                        Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, mediumGap));
                        float chipSpacing = 8;
                        // The mode row spaces its two chips by 8. Each chip is marked from the
                        // current mode, so exactly one is highlighted when mode is TOPUP or
                        // TARIFF.
                        L8 modeArrangement = N8.g(chipSpacing);
                        CJ modeRowModifier = androidx.compose.foundation.layout.c.d(modifierBase);
                        ub rowAlignment = Sf.v;
                        xW modeRowPolicy = wW.a(modeArrangement, rowAlignment, composer, 6);
                        int modeRowHash = Zt0.b(composer);
                        CompositionLocalMap modeRowLocals = composer.x();
                        CJ modeRowMaterialized = cu0.d(composer, modeRowModifier);
                        Pi modeRowFactory = si.a();
                        composer.Y();
                        if (composer.A()) {
                            composer.l(modeRowFactory);
                        } else {
                            composer.h0();
                        }
                        gu0.c(modeRowPolicy, composer, si.c());
                        gu0.c(modeRowLocals, composer, si.e());
                        P2 modeRowSetHash = si.b();
                        if (composer.A() || !Intrinsics.areEqual(composer.K(), modeRowHash)) {
                            P5.q(modeRowHash, composer, modeRowHash, modeRowSetHash);
                        }
                        gu0.c(modeRowMaterialized, composer, si.d());
                        EK state = this.state;
                        // paymentState is called again for every field used below instead of once.
                        // Each value shown therefore comes from its own read of state.
                        PaymentMode mode = VpnScreenComponents.paymentState(state).mode;
                        PaymentMode topUpMode = PaymentMode.TOPUP;
                        boolean isTopUp = mode == topUpMode;
                        composer.U(-90791139);
                        PaymentViewModel model = (PaymentViewModel) this.model;
                        boolean topUpModeChanged = composer.h(model);
                        Object rememberedTopUpMode = composer.K();
                        if (topUpModeChanged || rememberedTopUpMode == empty) {
                            rememberedTopUpMode = new OP(model, 1);
                            composer.e0(rememberedTopUpMode);
                        }
                        Hv onTopUpModeClick = (Hv) rememberedTopUpMode;
                        composer.s();
                        // The top-up and tariff chips use OP with second arguments 1 and 2, each
                        // remembered and keyed on the model instance.
                        VpnScreenComponents.optionChip(6, "Пополнить баланс",
                                composer, onTopUpModeClick, yW.a(), isTopUp);
                        PaymentMode currentMode = VpnScreenComponents.paymentState(state).mode;
                        PaymentMode tariffMode = PaymentMode.TARIFF;
                        boolean isTariff = currentMode == tariffMode;
                        composer.U(-90781794);
                        boolean tariffModeChanged = composer.h(model);
                        Object rememberedTariffMode = composer.K();
                        if (tariffModeChanged || rememberedTariffMode == empty) {
                            rememberedTariffMode = new OP(model, 2);
                            composer.e0(rememberedTariffMode);
                        }
                        Hv onTariffModeClick = (Hv) rememberedTariffMode;
                        composer.s();
                        VpnScreenComponents.optionChip(6, "Купить тариф", composer, onTariffModeClick, yW.a(),
                                isTariff);
                        composer.r();
                        Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, mediumGap));
                        // The balance card fills the width, is clipped with corner radius 16
                        // (mediumGap), uses the on-secondary background and has 18 of vertical
                        // padding (iconSize).
                        CJ balanceCardModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.c(Kt0.a(
                                androidx.compose.foundation.layout.c.d(modifierBase), rW.a(mediumGap)),
                                ThemeColors.getOnSecondaryValue()), 0.0F, iconSize, 1);
                        qI balanceCardPolicy = mc.e(topStart, false);
                        int balanceCardHash = Zt0.b(composer);
                        CompositionLocalMap balanceCardLocals = composer.x();
                        CJ balanceCardMaterialized = cu0.d(composer, balanceCardModifier);
                        Pi balanceCardFactory = si.a();
                        composer.Y();
                        if (composer.A()) {
                            composer.l(balanceCardFactory);
                        } else {
                            composer.h0();
                        }
                        gu0.c(balanceCardPolicy, composer, si.c());
                        gu0.c(balanceCardLocals, composer, si.e());
                        P2 balanceCardSetHash = si.b();
                        if (composer.A() || !Intrinsics.areEqual(composer.K(), balanceCardHash)) {
                            P5.q(balanceCardHash, composer, balanceCardHash, balanceCardSetHash);
                        }
                        gu0.c(balanceCardMaterialized, composer, si.d());
                        // An inner column aligned with Sf.z holds three texts: the label, the
                        // formatted balance and the bonus line.
                        Jg balanceColumnPolicy = Hg.a(verticalTop, Sf.z, composer, 48);
                        int balanceColumnHash = Zt0.b(composer);
                        CompositionLocalMap balanceColumnLocals = composer.x();
                        CJ balanceColumnMaterialized = cu0.d(composer, modifierBase);
                        Pi balanceColumnFactory = si.a();
                        composer.Y();
                        if (composer.A()) {
                            composer.l(balanceColumnFactory);
                        } else {
                            composer.h0();
                        }
                        gu0.c(balanceColumnPolicy, composer, si.c());
                        gu0.c(balanceColumnLocals, composer, si.e());
                        P2 balanceColumnSetHash = si.b();
                        if (composer.A() || !Intrinsics.areEqual(composer.K(), balanceColumnHash)) {
                            P5.q(balanceColumnHash, composer, balanceColumnHash, balanceColumnSetHash);
                        }
                        gu0.c(balanceColumnMaterialized, composer, si.d());
                        T80 labelStyle = ((Ia0) composer.k(typographyLocal)).d();
                        z80.b("Баланс", null, ThemeColors.getErrorValue(), 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
                        String balanceText = FormatUtils.formatBalance(VpnScreenComponents.paymentState(state).balance);
                        T80 balanceStyle = ((Ia0) composer.k(typographyLocal)).f;
                        nv balanceWeight = Dk0.b();
                        z80.b(balanceText, null, ThemeColors.getBackgroundValue(), 0L, null, balanceWeight, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, balanceStyle, composer, 196608, 0, 65498);
                        // A positive bonus shows its formatted value followed by the rate text.
                        // Zero or a negative bonus shows the fixed zero text instead.
                        String bonusText = VpnScreenComponents.paymentState(state).bonus > 0.0
                                ? P5.v("Бонусы: ",
                                FormatUtils.formatBalance(VpnScreenComponents.paymentState(state).bonus),
                                " · 1 бонус = 1 ₽")
                                : "Бонусы: 0 ₽";
                        T80 bonusStyle = ((Ia0) composer.k(typographyLocal)).d();
                        z80.b(bonusText, null, ThemeColors.getErrorValue(), 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, bonusStyle, composer, 0, 0, 65530);
                        // Closes the inner balance column and then the card box, followed by a 20
                        // spacer.
                        composer.r();
                        composer.r();
                        Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, sectionGap));
                        composer.U(1547868854);
                        // The two mode sections are separate ifs, not if/else. Only the branch
                        // whose mode matches draws, and neither draws for any other mode value.
                        PaymentMode shownMode = VpnScreenComponents.paymentState(state).mode;
                        Context context = (Context) this.context;
                        if (shownMode == topUpMode) {
                            VpnScreenComponents.sectionTitle("Сумма пополнения", composer, 6);
                            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, chipSpacing));
                            L8 amountArrangement = N8.g(chipSpacing);
                            CJ amountRowModifier = androidx.compose.foundation.layout.c.d(modifierBase);
                            xW amountRowPolicy = wW.a(amountArrangement, rowAlignment, composer, 6);
                            int amountRowHash = Zt0.b(composer);
                            CompositionLocalMap amountRowLocals = composer.x();
                            CJ amountRowMaterialized = cu0.d(composer, amountRowModifier);
                            Pi amountRowFactory = si.a();
                            composer.Y();
                            if (composer.A()) {
                                composer.l(amountRowFactory);
                            } else {
                                composer.h0();
                            }
                            gu0.c(amountRowPolicy, composer, si.c());
                            gu0.c(amountRowLocals, composer, si.e());
                            P2 amountRowSetHash = si.b();
                            if (composer.A() || !Intrinsics.areEqual(composer.K(), amountRowHash)) {
                                P5.q(amountRowHash, composer, amountRowHash, amountRowSetHash);
                            }
                            gu0.c(amountRowMaterialized, composer, si.d());
                            composer.U(-90725730);
                            // One chip per entry of model.topUpAmounts, in list order, each
                            // labelled with the amount followed by the currency sign.
                            Iterator amounts = ((Iterable) model.topUpAmounts).iterator();
                            EK customAmountState;
                            // inputState is assigned to customAmountState before the exit test, so
                            // it is set even when topUpAmounts is empty and can be read after the
                            // loop.
                            while (true) {
                                boolean hasNext = amounts.hasNext();
                                customAmountState = this.inputState;
                                if (!hasNext) {
                                    break;
                                }
                                int amount = ((Number) amounts.next()).intValue();
                                String amountLabel = amount + " ₽";
                                Integer selectedAmount;
                                boolean amountSelected;
                                // Example: custom off and topUpAmount 500 marks only the 500 chip.
                                // Custom on, or a null topUpAmount, marks no fixed chip.
                                if (!(Boolean) customAmountState.getValue()
                                        && (selectedAmount = VpnScreenComponents.paymentState(state).topUpAmount) != null
                                        && selectedAmount.intValue() == amount) {
                                    amountSelected = true;
                                } else {
                                    amountSelected = false;
                                }
                                composer.U(1525769544);
                                // The handler PP(model, amount, customAmountState) is keyed on
                                // both the model and the amount, so each chip keeps a handler for
                                // its own amount.
                                boolean amountChanged = composer.h(model) | composer.d(amount);
                                Object rememberedAmount = composer.K();
                                if (amountChanged || rememberedAmount == empty) {
                                    rememberedAmount = new PP(model, amount, customAmountState);
                                    composer.e0(rememberedAmount);
                                }
                                Hv onAmountClick = (Hv) rememberedAmount;
                                composer.s();
                                VpnScreenComponents.optionChip(0, amountLabel, composer, onAmountClick, yW.a(), amountSelected);
                            }
                            composer.s();
                            // The custom chip is selected exactly when the custom flag is true.
                            // Its handler cd(customAmountState, 25) is remembered once with no
                            // keys.
                            boolean customSelected = (Boolean) customAmountState.getValue();
                            composer.U(-90705619);
                            Object rememberedCustom = composer.K();
                            if (rememberedCustom == empty) {
                                rememberedCustom = new cd(customAmountState, 25);
                                composer.e0(rememberedCustom);
                            }
                            Hv onCustomClick = (Hv) rememberedCustom;
                            composer.s();
                            VpnScreenComponents.optionChip(390, "Своя", composer, onCustomClick, yW.a(),
                                    customSelected);
                            composer.r();
                            composer.U(1547901335);
                            // The free amount field appears only while the custom flag is on. It
                            // starts empty when topUpAmount is null, otherwise it shows the number
                            // as text.
                            if ((Boolean) customAmountState.getValue()) {
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, 10));
                                Integer currentAmount = VpnScreenComponents.paymentState(state).topUpAmount;
                                String amountString;
                                if (currentAmount != null) {
                                    amountString = currentAmount.toString();
                                } else {
                                    amountString = null;
                                }
                                String amountText = amountString == null ? "" : amountString;
                                CJ amountFieldModifier = androidx.compose.foundation.layout.c.d(modifierBase);
                                qW amountFieldShape = rW.a(mediumGap);
                                // Keyboard options CD(0, 3, 0, 123) are passed to the field
                                // together with true in the single-line position and shape radius
                                // 16.
                                CD numberKeyboard = new CD(0, 3, 0, 123);
                                gO fieldDefaults = gO.a_2;
                                long focusedBorder = ThemeColors.getOnSecondaryValue();
                                long unfocusedBorder = ThemeColors.getOnSecondaryValue();
                                int colorSlot = qg.h;
                                B70 amountFieldColors = gO.d(0L, 0L, focusedBorder, unfocusedBorder, St0.j(), St0.j(),
                                        composer, 2147477455);
                                composer.U(1547907550);
                                // Typed text goes to QP(model, 0), rebuilt when the model changes.
                                // The field only displays topUpAmount and does not parse the text
                                // itself.
                                boolean amountInputChanged = composer.h(model);
                                Object rememberedAmountInput = composer.K();
                                if (amountInputChanged || rememberedAmountInput == empty) {
                                    rememberedAmountInput = new QP(model, 0);
                                    composer.e0(rememberedAmountInput);
                                }
                                Jv onAmountInput = (Jv) rememberedAmountInput;
                                composer.s();
                                oO.a(amountText, onAmountInput, amountFieldModifier, false, false, null, null, Vh.b, null,
                                        null, null, null, null, false, null, numberKeyboard, null, true, 0, 0, null,
                                        amountFieldShape, amountFieldColors, composer, 12583296, 12779520, 0, 1933176);
                            }
                            composer.s();
                            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, bottomGap));
                            // With a null amount, or when pD.n returns null, the button falls back
                            // to the fixed top-up label.
                            Number pendingAmount = VpnScreenComponents.paymentState(state).topUpAmount;
                            String topUpLabel;
                            if (pendingAmount == null || (topUpLabel = pD.n(pendingAmount.intValue(),
                                    "Пополнить на ", " ₽")) == null) {
                                topUpLabel = "Пополнить баланс";
                            }
                            Rz topUpIcon = fv0.c();
                            Integer amountValue = VpnScreenComponents.paymentState(state).topUpAmount;
                            // A null amount counts as 0 and fails the range. Example: 5000 passes,
                            // 0 and 5001 fail.
                            int amountOrZero;
                            if (amountValue != null) {
                                amountOrZero = amountValue;
                            } else {
                                amountOrZero = 0;
                            }
                            // A top-up is allowed for 1..5000
                            boolean amountValid = 1 <= amountOrZero && amountOrZero < 5001;
                            composer.U(1547946761);
                            // NP(model, context, 1) is rebuilt when either the model or the
                            // Context changes. It is the button's click handler and is not called
                            // here.
                            boolean topUpChanged = composer.h(model) | composer.h(context);
                            Object rememberedTopUp = composer.K();
                            if (topUpChanged || rememberedTopUp == empty) {
                                rememberedTopUp = new NP(model, context, 1);
                                composer.e0(rememberedTopUp);
                            }
                            Hv onTopUpClick = (Hv) rememberedTopUp;
                            composer.s();
                            Buttons.primaryButton(topUpLabel, topUpIcon, amountValid, null, onTopUpClick, composer, 0, 8);
                            // The message appears under the button only when topUpMessage is
                            // non-null. The second read is null-guarded again and falls back to an
                            // empty string.
                            if (VpnScreenComponents.paymentState(state).topUpMessage != null) {
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, 10));
                                String topUpMessage = VpnScreenComponents.paymentState(state).topUpMessage;
                                String topUpMessageText = topUpMessage == null ? "" : topUpMessage;
                                T80 topUpMessageStyle = ((Ia0) composer.k(Ja0.a)).d();
                                long topUpMessageColor = ThemeColors.getErrorValue();
                                z80.b(topUpMessageText, androidx.compose.foundation.layout.c.d(modifierBase),
                                        topUpMessageColor, 0L, null, null, null, 0L, null, p70.a(), 0L, 0, false, 0, 0,
                                        null, topUpMessageStyle, composer, 48, 0, 65016);
                            }
                        }
                        composer.s();
                        composer.U(1547966673);
                        if (VpnScreenComponents.paymentState(state).mode == tariffMode) {
                            // Hidden tariffs are dropped first. Grouping, type selection and
                            // lookup of the selected tariff all work on visibleTariffs only.
                            Iterable allTariffs = (Iterable) VpnScreenComponents.paymentState(state).tariffs;
                            ArrayList visibleTariffs = new ArrayList<>();
                            for (Object tariffObject : allTariffs) {
                                if (!((Tariff) tariffObject).isHidden()) {
                                    visibleTariffs.add(tariffObject);
                                }
                            }
                            composer.U(1547969133);
                            // The group list is remembered and rebuilt only when composer.f
                            // reports that visibleTariffs changed, or on the first pass.
                            boolean tariffsChanged = composer.f(visibleTariffs);
                            Object rememberedGroups = composer.K();
                            if (tariffsChanged || rememberedGroups == empty) {
                                // The groups are built in the fixed order vless, mobile, wg, then
                                // other. That order drives the chip order and the first-group
                                // fallback.
                                ArrayList vlessTariffs = new ArrayList<>();
                                for (Object tariffObject : visibleTariffs) {
                                    if (Intrinsics.areEqual(((Tariff) tariffObject).getType(), "vless")) {
                                        vlessTariffs.add(tariffObject);
                                    }
                                }
                                IO vlessGroup = Lt0.c("vless", vlessTariffs);
                                ArrayList mobileTariffs = new ArrayList<>();
                                for (Object tariffObject : visibleTariffs) {
                                    if (Intrinsics.areEqual(((Tariff) tariffObject).getType(), "mobile")) {
                                        mobileTariffs.add(tariffObject);
                                    }
                                }
                                IO mobileGroup = Lt0.c("mobile", mobileTariffs);
                                ArrayList wgTariffs = new ArrayList<>();
                                for (Object tariffObject : visibleTariffs) {
                                    if (Intrinsics.areEqual(((Tariff) tariffObject).getType(), "wg")) {
                                        wgTariffs.add(tariffObject);
                                    }
                                }
                                IO wgGroup = Lt0.c("wg", wgTariffs);
                                ArrayList otherTariffs = new ArrayList<>();
                                for (Object tariffObject : visibleTariffs) {
                                    Tariff tariff = (Tariff) tariffObject;
                                    // Other holds every tariff whose type is none of the three
                                    // known types, null included, so each visible tariff ends up
                                    // in exactly one group.
                                    if (!CollectionsKt.contains((Iterable) CollectionsKt.listOf(new String[]{"vless", "mobile", "wg"}), tariff.getType())) {
                                        otherTariffs.add(tariffObject);
                                    }
                                }
                                Iterable allGroups = (Iterable) CollectionsKt.listOf(new IO[]{vlessGroup, mobileGroup, wgGroup,
                                        Lt0.c("other", otherTariffs)});
                                // Empty groups are dropped. Example: only "wg" and one unknown
                                // type give two groups, wg and other, and so show the type row.
                                ArrayList nonEmptyGroups = new ArrayList<>();
                                rememberedGroups = nonEmptyGroups;
                                for (Object group : allGroups) {
                                    if (!((Collection) ((IO) group).b).isEmpty()) {
                                        nonEmptyGroups.add(group);
                                    }
                                }
                                composer.e0(rememberedGroups);
                            }
                            List groups = (List) rememberedGroups;
                            composer.s();
                            Integer selectedId = VpnScreenComponents.paymentState(state).selectedTariffId;
                            composer.U(1547983048);
                            // The chosen type is remembered against selectedTariffId and the group
                            // list and worked out again when either changes.
                            boolean selectionChanged = composer.f(selectedId) | composer.f(groups);
                            Object rememberedType = composer.K();
                            if (selectionChanged || rememberedType == empty) {
                                Iterator tariffIterator = visibleTariffs.iterator();
                                Object foundTariff;
                                int tariffId;
                                Integer currentId;
                                // Linear search of visibleTariffs for the tariff whose id equals
                                // selectedTariffId. A null id matches nothing and leaves
                                // foundTariff null.
                                do {
                                    if (!tariffIterator.hasNext()) {
                                        foundTariff = null;
                                        break;
                                    }
                                    foundTariff = tariffIterator.next();
                                    tariffId = ((Tariff) foundTariff).getId();
                                    currentId = VpnScreenComponents.paymentState(state).selectedTariffId;
                                } while (currentId == null || tariffId != currentId.intValue());
                                Tariff selectedForType = (Tariff) foundTariff;
                                String type;
                                // Without a matching tariff, or when its type is null, the type of
                                // the first group is used. With no groups at all the type is null,
                                // and the type, protocol and period sections stay empty.
                                if (selectedForType == null || (type = selectedForType.getType()) == null) {
                                    IO firstGroup = (IO) CollectionsKt.firstOrNull(groups);
                                    if (firstGroup != null) {
                                        type = (String) firstGroup.a;
                                    } else {
                                        type = null;
                                    }
                                }
                                composer.e0(type);
                                rememberedType = type;
                            }
                            String selectedType = (String) rememberedType;
                            composer.s();
                            // Picks the group whose key equals selectedType, or null if none does.
                            // Its tariffs are then sorted with the K2(11) comparator.
                            Iterator groupIterator = ((Iterable) groups).iterator();
                            Object matchedGroup;
                            do {
                                if (!groupIterator.hasNext()) {
                                    matchedGroup = null;
                                    break;
                                }
                                matchedGroup = groupIterator.next();
                            } while (!Intrinsics.areEqual(((IO) matchedGroup).a, selectedType));
                            IO selectedGroup = (IO) matchedGroup;
                            List groupTariffs;
                            if (selectedGroup != null) {
                                groupTariffs = (List) selectedGroup.b;
                            } else {
                                groupTariffs = null;
                            }
                            // With no matching group the empty list Yq.a is sorted instead, so
                            // sortedTariffs is never null.
                            List sortedTariffs = CollectionsKt.sortedWith((Iterable) (groupTariffs == null ? Yq.a : groupTariffs), new K2(11));
                            Iterable periodTariffs = (Iterable) sortedTariffs;
                            Iterator periodIterator = periodTariffs.iterator();
                            Object matchedTariff;
                            int periodTariffId;
                            Integer currentTariffId;
                            do {
                                if (!periodIterator.hasNext()) {
                                    matchedTariff = null;
                                    break;
                                }
                                matchedTariff = periodIterator.next();
                                periodTariffId = ((Tariff) matchedTariff).getId();
                                currentTariffId = VpnScreenComponents.paymentState(state).selectedTariffId;
                            } while (currentTariffId == null || periodTariffId != currentTariffId.intValue());
                            Tariff matched = (Tariff) matchedTariff;
                            // The selection is matched by selectedTariffId only inside the shown
                            // group. If there is no match, CollectionsKt.firstOrNull(sortedTariffs) is used. The pay
                            // label and the summary use this local choice. canPay and the period
                            // chip highlight read selectedTariffId from state, so with a null or
                            // foreign id the label can show a price while the button is off and no
                            // period chip is marked.
                            Tariff selectedTariff = matched == null ? (Tariff) CollectionsKt.firstOrNull(sortedTariffs) : matched;
                            composer.U(1548003078);
                            // RP captures the locally chosen tariff, the model and the state. It
                            // is rebuilt when any of them changes and is passed to ai0.c keyed by
                            // selectedType and sortedTariffs.
                            boolean effectChanged = composer.f(selectedTariff) | composer.f(state) | composer.h(model);
                            Object rememberedEffect = composer.K();
                            if (effectChanged || rememberedEffect == empty) {
                                rememberedEffect = new RP(selectedTariff, model, state, null);
                                composer.e0(rememberedEffect);
                            }
                            Lv selectEffect = (Lv) rememberedEffect;
                            composer.s();
                            ai0.c(selectedType, sortedTariffs, selectEffect, composer);
                            composer.U(1548011754);
                            // The type row appears only with two or more groups. A single group
                            // still gets the protocol info below.
                            if (groups.size() > 1) {
                                VpnScreenComponents.sectionTitle("Тип подписки", composer, 6);
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, chipSpacing));
                                xW typeRowPolicy = wW.a(N8.g(chipSpacing), rowAlignment, composer, 6);
                                int typeRowHash = Zt0.b(composer);
                                CompositionLocalMap typeRowLocals = composer.x();
                                CJ typeRowMaterialized = cu0.d(composer, modifierBase);
                                Pi typeRowFactory = si.a();
                                composer.Y();
                                if (composer.A()) {
                                    composer.l(typeRowFactory);
                                } else {
                                    composer.h0();
                                }
                                gu0.c(typeRowPolicy, composer, si.c());
                                gu0.c(typeRowLocals, composer, si.e());
                                P2 typeRowSetHash = si.b();
                                if (composer.A() || !Intrinsics.areEqual(composer.K(), typeRowHash)) {
                                    P5.q(typeRowHash, composer, typeRowHash, typeRowSetHash);
                                }
                                gu0.c(typeRowMaterialized, composer, si.d());
                                composer.U(-90583005);
                                // Known types get fixed labels and any other key, including
                                // "other", gets the generic label. Every key set above is a
                                // non-null literal, so the string switch does not meet a null.
                                for (IO group : (List<IO>) groups) {
                                    String groupType = (String) group.a;
                                    List groupList = (List) group.b;
                                    String groupLabel;
                                    switch (groupType) {
                                        case "vless":
                                            groupLabel = "VLESS";
                                            break;
                                        case "wg":
                                            groupLabel = "WireGuard";
                                            break;
                                        case "mobile":
                                            groupLabel = "Mobile";
                                            break;
                                        default:
                                            groupLabel = "Прочие";
                                            break;
                                    }
                                    boolean groupSelected = Intrinsics.areEqual(groupType, selectedType);
                                    composer.U(1525911711);
                                    // Each type chip builds bd(model, 5, groupList), keyed on the
                                    // model and that group's own tariff list.
                                    boolean groupChanged = composer.h(model) | composer.h(groupList);
                                    Object rememberedGroup = composer.K();
                                    if (groupChanged || rememberedGroup == empty) {
                                        rememberedGroup = new bd(model, 5, groupList);
                                        composer.e0(rememberedGroup);
                                    }
                                    Hv onGroupClick = (Hv) rememberedGroup;
                                    composer.s();
                                    VpnScreenComponents.optionChip(0, groupLabel, composer, onGroupClick, yW.a(), groupSelected);
                                }
                                composer.s();
                                composer.r();
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, sectionGap));
                            }
                            composer.s();
                            composer.U(1548035281);
                            // Protocol info is shown for any non-null selectedType, between a
                            // zero-height spacer and a 20 spacer.
                            if (selectedType != null) {
                                groups.size();
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, 0));
                                VpnScreenComponents.protocolInfo(selectedType, composer, 0);
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, sectionGap));
                            }
                            composer.s();
                            composer.U(1548045684);
                            // The period section, with chips, tariff card and spacing, is drawn
                            // only when the chosen group has at least one tariff.
                            if (!((Collection) sortedTariffs).isEmpty()) {
                                VpnScreenComponents.sectionTitle("Период", composer, 6);
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, chipSpacing));
                                L8 periodArrangement = N8.g(chipSpacing);
                                CJ periodRowModifier = androidx.compose.foundation.layout.c.d(modifierBase);
                                xW periodRowPolicy = wW.a(periodArrangement, rowAlignment, composer, 6);
                                int periodRowHash = Zt0.b(composer);
                                CompositionLocalMap periodRowLocals = composer.x();
                                CJ periodRowMaterialized = cu0.d(composer, periodRowModifier);
                                Pi periodRowFactory = si.a();
                                composer.Y();
                                if (composer.A()) {
                                    composer.l(periodRowFactory);
                                } else {
                                    composer.h0();
                                }
                                gu0.c(periodRowPolicy, composer, si.c());
                                gu0.c(periodRowLocals, composer, si.e());
                                P2 periodRowSetHash = si.b();
                                if (composer.A() || !Intrinsics.areEqual(composer.K(), periodRowHash)) {
                                    P5.q(periodRowHash, composer, periodRowHash, periodRowSetHash);
                                }
                                gu0.c(periodRowMaterialized, composer, si.d());
                                composer.U(-90548107);
                                for (Tariff tariff : (Iterable<Tariff>) periodTariffs) {
                                    // Example: "3 месяца" becomes "3 мес" and "12 месяцев" becomes
                                    // "12 мес". A title with no match keeps the StringsKt.trim(title) text
                                    // as it is.
                                    String periodLabel = StringsKt.trim(tariff.getTitle()).toString();
                                    // "N месяц(а|ев)" is shortened to "N мес"
                                    Cf0 monthsMatch = xA.a(new xA("(\\d+)\\s*месяц(?:а|ев)?",
                                            0), periodLabel);
                                    if (monthsMatch != null) {
                                        periodLabel = P5.f((String) ((jI) monthsMatch.n()).get(1), " мес");
                                    }
                                    int periodId = tariff.getId();
                                    Integer currentSelection = VpnScreenComponents.paymentState(state).selectedTariffId;
                                    // The highlight follows selectedTariffId from state, not the
                                    // fallback tariff chosen above.
                                    boolean periodSelected = currentSelection != null && periodId == currentSelection.intValue();
                                    composer.U(1525946826);
                                    // bd(model, 6, tariff) is keyed on the model and on the tariff
                                    // via composer.f, one handler per period chip.
                                    boolean periodChanged = composer.h(model) | composer.f(tariff);
                                    Object rememberedPeriod = composer.K();
                                    if (periodChanged || rememberedPeriod == empty) {
                                        rememberedPeriod = new bd(model, 6, tariff);
                                        composer.e0(rememberedPeriod);
                                    }
                                    Hv onPeriodClick = (Hv) rememberedPeriod;
                                    composer.s();
                                    VpnScreenComponents.optionChip(0, periodLabel, composer, onPeriodClick, yW.a(), periodSelected);
                                }
                                composer.s();
                                composer.r();
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, mediumGap));
                                composer.U(1548068842);
                                if (selectedTariff != null) {
                                    Iterator priceIterator = periodTariffs.iterator();
                                    // The isEmpty guard around this section ensures at least one
                                    // tariff, so this throw is not reached here.
                                    if (!priceIterator.hasNext()) {
                                        throw new NoSuchElementException();
                                    }
                                    // Linear minimum by price. The strict > comparison keeps the
                                    // earliest tariff in sorted order when prices tie.
                                    Object cheapest = priceIterator.next();
                                    if (priceIterator.hasNext()) {
                                        double lowestPrice = ((Tariff) cheapest).getPrice();
                                        do {
                                            Object candidate = priceIterator.next();
                                            double candidatePrice = ((Tariff) candidate).getPrice();
                                            if (Double.compare(lowestPrice, candidatePrice) > 0) {
                                                cheapest = candidate;
                                                lowestPrice = candidatePrice;
                                            }
                                        } while (priceIterator.hasNext());
                                    }
                                    Tariff baseTariff = (Tariff) cheapest;
                                    // Saving per month compared with the cheapest tariff of the group
                                    int discountPercent;
                                    // The percentage is computed only when the selected tariff
                                    // differs from the cheapest one and both titles yield a
                                    // non-zero month count. Every other case gives 0.
                                    if (baseTariff.getId() != selectedTariff.getId()) {
                                        Integer baseMonths = VpnScreenComponents.parseMonths(baseTariff.getTitle());
                                        if (baseMonths != null) {
                                            int baseMonthCount = baseMonths;
                                            Integer selectedMonths = VpnScreenComponents.parseMonths(selectedTariff.getTitle());
                                            if (selectedMonths != null) {
                                                int selectedMonthCount = selectedMonths;
                                                if (baseMonthCount != 0 && selectedMonthCount != 0) {
                                                    double basePerMonth = baseTariff.getPrice() / baseMonthCount;
                                                    double selectedPerMonth = selectedTariff.getPrice() / selectedMonthCount;
                                                    // Example: base 300 for 1 month and selected 750 for
                                                    // 3 months give 300 and 250 per month, so (300 -
                                                    // 250) / 300 * 100 = 16.67, truncated to 16. A
                                                    // dearer monthly rate gives a negative value, which
                                                    // is clamped to 0.
                                                    if (basePerMonth <= 0.0 || (discountPercent =
                                                            (int) ((basePerMonth - selectedPerMonth) / basePerMonth * 100)) <= 0) {
                                                        discountPercent = 0;
                                                    }
                                                } else {
                                                    discountPercent = 0;
                                                }
                                            } else {
                                                discountPercent = 0;
                                            }
                                        } else {
                                            discountPercent = 0;
                                        }
                                    } else {
                                        discountPercent = 0;
                                    }
                                    // The card shows the locally chosen tariff, which may be the
                                    // first-in-group fallback, with the computed discount.
                                    VpnScreenComponents.tariffCardEntry(selectedTariff, discountPercent, composer);
                                }
                                composer.s();
                                Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, bottomGap));
                            }
                            composer.s();
                            // The e-mail section follows with 24 above it, whether or not the
                            // period section was drawn.
                            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, bottomGap));
                            VpnScreenComponents.sectionTitle("E-mail", composer, 6);
                            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, chipSpacing));
                            String email = VpnScreenComponents.paymentState(state).email;
                            composer.U(1548101727);
                            boolean emailChanged = composer.h(model);
                            Object rememberedEmail = composer.K();
                            if (emailChanged || rememberedEmail == empty) {
                                // The r2 handler is kept as a ZC and cast to Jv when passed to the
                                // input field. It is rebuilt only when the model changes.
                                rememberedEmail = new r2(model);
                                composer.e0(rememberedEmail);
                            }
                            ZC onEmailChange = (ZC) rememberedEmail;
                            composer.s();
                            VpnScreenComponents.inputFieldEntry(email, (Jv) onEmailChange, composer);
                            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, 28));
                            String payLabel;
                            // With no tariff chosen locally the label falls back to the bare pay
                            // text, otherwise it appends the formatted price of that tariff.
                            if (selectedTariff == null || (payLabel = P5.u("Оплатить ",
                                    FormatUtils.formatPrice(selectedTariff.getPrice()))) == null) {
                                payLabel = "Оплатить";
                            }
                            Rz payIcon = fv0.c();
                            // Paying needs a selectedTariffId in state and an e-mail for which
                            // StringsKt.contains(email, "@", false) holds. The locally chosen fallback tariff alone
                            // does not enable the button.
                            boolean canPay = VpnScreenComponents.paymentState(state).selectedTariffId != null
                                    && StringsKt.contains(VpnScreenComponents.paymentState(state).email, "@", false);
                            composer.U(1548121675);
                            boolean payChanged = composer.h(model) | composer.h(context);
                            Object rememberedPay = composer.K();
                            if (payChanged || rememberedPay == empty) {
                                // NP with second argument 0 serves the pay button, while the
                                // top-up button uses 1. Both are keyed on the model and Context.
                                rememberedPay = new NP(model, context, 0);
                                composer.e0(rememberedPay);
                            }
                            Hv onPayClick = (Hv) rememberedPay;
                            composer.s();
                            Buttons.primaryButton(payLabel, payIcon, canPay, null, onPayClick, composer, 0, 8);
                        }
                        composer.s();
                        composer.U(1548125222);
                        // Sits outside both mode branches, so a non-null errorMessage shows under
                        // whichever section is drawn, 12 below it.
                        if (VpnScreenComponents.paymentState(state).errorMessage != null) {
                            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, smallGap));
                            String errorMessage = VpnScreenComponents.paymentState(state).errorMessage;
                            String errorText = errorMessage == null ? "" : errorMessage;
                            // The error text takes colour field w from the xg.a local rather than
                            // from ThemeColors, and is laid out full width.
                            long errorColor = ((wg) composer.k(xg.a)).w;
                            T80 errorStyle = ((Ia0) composer.k(Ja0.a)).d();
                            z80.b(errorText, androidx.compose.foundation.layout.c.d(modifierBase), errorColor, 0L, null, null,
                                    null, 0L, null, p70.a(), 0L, 0, false, 0, 0, null, errorStyle, composer, 48, 0, 65016);
                        }
                        composer.s();
                        composer.U(1548141565);
                        // While isAwaitingPayment() holds, a clickable text wired to OP(model, 0)
                        // appears, with 6 of vertical padding inside the click area.
                        if (VpnScreenComponents.paymentState(state).isAwaitingPayment()) {
                            Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, 10));
                            long checkColor = ThemeColors.getBackgroundValue();
                            T80 checkStyle = ((Ia0) composer.k(Ja0.a)).d();
                            CJ checkModifier = androidx.compose.foundation.layout.c.d(modifierBase);
                            composer.U(1548154564);
                            boolean checkChanged = composer.h(model);
                            Object rememberedCheck = composer.K();
                            if (checkChanged || rememberedCheck == empty) {
                                rememberedCheck = new OP(model, 0);
                                composer.e0(rememberedCheck);
                            }
                            Hv onCheckClick = (Hv) rememberedCheck;
                            composer.s();
                            z80.b("Я оплатил — проверить",
                                    androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.f(null, checkModifier,
                                    false, onCheckClick, 7), 0.0F, 6, 1), checkColor, 0L, null, null, null, 0L, null,
                                    p70.a(), 0L, 0, false, 0, 0, null, checkStyle, composer, 6, 0, 65016);
                        }
                        composer.s();
                        Kr0.b(composer, androidx.compose.foundation.layout.c.e(modifierBase, mediumGap));
                        T80 consentStyle = ((Ia0) composer.k(Ja0.a)).d();
                        long consentColor = ThemeColors.getErrorValue();
                        // The consent text overrides the style with size pt0.e(12) and line height
                        // pt0.e(16), in the error colour.
                        long consentFontSize = pt0.e(12);
                        long consentLineHeight = pt0.e(16);
                        z80.b("Нажимая «Оплатить», вы даёте согласие на обработку персональных данных и подтверждаете ознакомление с публичной офертой. В будущем возможна автоматическая оплата подписки (рекуррентные платежи) — её можно будет отключить в настройках.",
                                null, consentColor, consentFontSize, null, null, null, 0L, null, p70.a(), consentLineHeight,
                                0, false, 0, 0, null, consentStyle, composer, 3078, 6, 63986);
                        // Closes the outer payment column, the only node still open after the
                        // header, mode row and card were closed above.
                        composer.r();
                    }
                    return sb0.a;
                }
        }
    }
}
