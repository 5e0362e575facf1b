/*
 * Builds a sign-up screen as Compose-style composable functions that drive a composer directly:
 * open groups and nodes, set node properties, remember values, close everything in reverse order.
 * authContent keeps all screen state in remembered holders: email, password, agreement flags,
 * loading flag, error text, stage ("form" or "code"), confirmation code, an extra number field and
 * a resend counter. It shows either the account form or the code-entry view depending on the
 * stage. Callbacks built once and remembered (SendAction, SubmitAction, ResendCode, ChangeEmail
 * and others) capture those holders and change them, and each change recomposes the screen.
 * agreementCheckbox, hostDialog and footerLayout are reusable pieces. Every composable checks
 * per-parameter change bits first and skips its body when nothing changed.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.compose.runtime.CompositionLocalMap;

import java.util.ArrayList;
import java.util.UUID;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members: composables, small unboxing getters for the state holders, and a
 * helper that opens a URL.
 */
public abstract class AuthScreenKt {

    // Checkbox row whose label ends with a clickable, underlined link
    public static final void agreementCheckbox(boolean checked, ValueCallback onChecked, String label, Callback onTap, UiComposer $composer, int $changed) {
        // Opens a restartable group that is closed by endRestartGroup at the end of the method.
        // Each open and close must pair exactly, or later groups in the composition go out of
        // step.
        $composer.startRestartGroup(-734684085);
        int $dirty;
        // Each parameter owns a three-bit slot in $changed, starting at bit 1. The checkbox state
        // uses 0x6, onChecked 0x30, the prefix 0x180, the label 0xc00 and onTap 0x6000. When the
        // caller left a slot at zero, the composer is asked and the slot is set to 4<<k if the
        // value changed or 2<<k if it did not.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedBoolean(checked) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onChecked) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // The fixed prefix text also takes a slot (0x180), so the dirty mask has the same
            // layout as the five-slot skip check below.
            $dirty |= $composer.changed("\u042f \u043f\u0440\u0438\u043d\u0438\u043c\u0430\u044e") ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(label) ? 2048 : 1024;
        }
        int $dirty2 = ($changed & 0x6000) == 0 ? $dirty | ($composer.changedInstance(onTap) ? 16384 : 8192) : $dirty;
        // 0x2493 tests bit 0 and the low "unchanged" bit of all five slots. 9362 (0x2492) means
        // every slot reports unchanged and bit 0 is clear. Only then, and only if the composer is
        // skipping, is the body left out and the previous output kept.
        if (($dirty2 & 0x2493) == 9362 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Builds the label as styled text: the plain prefix, then the label wrapped in an
            // underlined, medium-weight span.
            AnnotatedTextBuilder textBuilder = new AnnotatedTextBuilder();
            StringBuilder text = textBuilder.text;
            text.append("\u042f \u043f\u0440\u0438\u043d\u0438\u043c\u0430\u044e ");
            long linkColor = ThemeColors.textPrimary();
            TextDecorations underline = TextDecorations.UNDERLINE;
            FontWeights linkWeight = FontWeights.MEDIUM;
            // Sets only the text colour, font weight and underline. The trailing 61434 marks which
            // of the other constructor arguments take their defaults.
            TextSpanStyle linkStyle = new TextSpanStyle(linkColor, 0L, linkWeight, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61434);
            // The span starts at the current text length, just after the prefix and its space. Its
            // end is filled in after the label is appended.
            StyleRange linkRange = new StyleRange(linkStyle, text.length(), 0, 12);
            ArrayList styleStack = textBuilder.styleStack;
            // The range is pushed onto the open-style stack and also recorded as a span. Popping
            // it later closes this same object, so the recorded span gets its end.
            styleStack.add(linkRange);
            textBuilder.spanStyles.add(linkRange);
            styleStack.size();
            StringBuilder withLabel = text.append(label);
            // The stack holds the range pushed just above, so a range is there to pop. The popped
            // range's end becomes the full text length, which makes the underline cover exactly
            // the label. For a prefix of length p plus one space and a label of length n, the span
            // is [p+1, p+1+n).
            if (styleStack.isEmpty()) {
                throw new IllegalStateException("Nothing to pop.");
            }
            ((StyleRange) styleStack.remove(styleStack.size() - 1)).end = withLabel.length();
            AnnotatedText annotatedText = textBuilder.toAnnotatedText();
            VerticalAlignment rowAlignment = Alignments.TOP;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The row aligns children to the top, so the checkbox lines up with the first line of
            // a label that may wrap.
            RowPolicy rowPolicy = RowMeasure.rowPolicy(Arrangements.START, rowAlignment, $composer, 48);
            int rowHash = $composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = $composer.localMapSnapshot();
            UiModifier rowModifier = ModifierMaterializer.materialize($composer, modifier);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
            // A reusable node is created on first insertion. On later recompositions the existing
            // node is reused and only its properties are updated. The matching end(true) calls
            // come at the end of this branch.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
            NodeUpdates.set(rowPolicy, $composer, setMeasurePolicy);
            NodeSetter setLocals = UiNodeCompanion.SET_LOCALS;
            NodeUpdates.set(rowLocals, $composer, setLocals);
            NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
            // The compound key hash is written only on insertion or when it differs from the
            // remembered one, so an unchanged node is not touched.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rowHash)) {
                ComposerHelpers.updateKeyHash(rowHash, $composer, rowHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
            NodeUpdates.set(rowModifier, $composer, setModifier);
            long accentValue = ThemeColors.accent();
            long mutedValue = ThemeColors.textSecondary();
            long markValue = ColorValues.WHITE;
            long disabledValue = ColorValues.GRAY;
            // Reads the palette-based default colours from the composition local. These are used
            // for any colour below that is left unset.
            CheckColors defaults = CheckColorsFactory.fromPalette((Palette) $composer.consume(LocalPalette.KEY));
            long clearValue = ColorValues.TRANSPARENT;
            // A colour equal to 16L counts as unset and falls back to the matching palette
            // default. Otherwise the theme or constant colour wins. The same rule is applied to
            // every field of the CheckColors built below.
            long checkedMark = markValue != 16L ? markValue : defaults.checkedMark;
            long uncheckedMark = clearValue != 16L ? clearValue : defaults.uncheckedMark;
            long checkedBox;
            if (accentValue != 16L) {
                checkedBox = accentValue;
            } else {
                checkedBox = defaults.checkedBox;
            }
            long uncheckedBox = clearValue != 16L ? clearValue : defaults.uncheckedBox;
            long disabledCheckedBox;
            if (disabledValue != 16L) {
                disabledCheckedBox = disabledValue;
            } else {
                disabledCheckedBox = defaults.disabledCheckedBox;
            }
            long disabledUncheckedBox = clearValue != 16L ? clearValue : defaults.disabledUncheckedBox;
            long disabledIndeterminateBox = disabledValue != 16L ? disabledValue : defaults.disabledIndeterminateBox;
            long checkedBorder = accentValue != 16L ? accentValue : defaults.checkedBorder;
            long uncheckedBorder = mutedValue != 16L ? mutedValue : defaults.uncheckedBorder;
            long disabledBorder = disabledValue != 16L ? disabledValue : defaults.disabledBorder;
            long disabledUncheckedBorder = disabledValue != 16L ? disabledValue : defaults.disabledUncheckedBorder;
            long disabledIndeterminateBorder = disabledValue != 16L ? disabledValue : defaults.disabledIndeterminateBorder;
            // Passes on only the checked and onChecked slots (0x7e) as that call's change bits. 44
            // marks its other optional arguments as defaulted.
            CheckBox.render(checked, onChecked, null, false, new CheckColors(checkedMark, uncheckedMark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder), null, $composer, $dirty2 & 0x7e, 44);
            Spacers.space($composer, androidx.compose.foundation.layout.c.n(modifier, 4));
            UiModifier labelPadding = androidx.compose.foundation.layout.a.k(modifier, 0.0F, 14, 0.0F, 0.0F, 13);
            ColumnPolicy columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, Alignments.START, $composer, 0);
            int columnHash = $composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = $composer.localMapSnapshot();
            UiModifier columnModifier = ModifierMaterializer.materialize($composer, labelPadding);
            // Opens a column node for the label inside the row, reusing the constructor and
            // setters taken for the row.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(columnPolicy, $composer, setMeasurePolicy);
            NodeUpdates.set(columnLocals, $composer, setLocals);
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), columnHash)) {
                ComposerHelpers.updateKeyHash(columnHash, $composer, columnHash, setKeyHash);
            }
            NodeUpdates.set(columnModifier, $composer, setModifier);
            // The label text style comes from the type scale provided to the composition.
            TypeStyle labelStyle = ((TypeScale) $composer.consume(TypeScaleLocal.LOCAL)).labelStyle;
            long labelColor = ThemeColors.textPrimary();
            $composer.startReplaceGroup(-540122296);
            // The slot bits equal 16384 only when onTap was reported changed. In that case the
            // click wrapper is rebuilt around the new callback; otherwise the remembered one is
            // reused.
            int onTapChanged = ($dirty2 & 0xe000) == 16384 ? 1 : 0;
            Object clickValue = $composer.rememberedValue();
            if (onTapChanged != 0 || clickValue == ComposerMarkers.EMPTY) {
                // ClickLambda wraps onTap. The surrounding replace group keeps this remembered
                // slot at a stable position in the slot table.
                clickValue = new ClickLambda(onTap, 3);
                $composer.updateRememberedValue(clickValue);
            }
            Callback click = (Callback) clickValue;
            $composer.end(false);
            TextViews.annotatedText(annotatedText, androidx.compose.foundation.a.f(null, modifier, false, click, 7), labelColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, labelStyle, $composer, 0, 0);
            // Closes the label column node, then the row node, in the reverse order they were
            // opened.
            $composer.end(true);
            $composer.end(true);
        }
        // A non-null restart scope means this group can be recomposed on its own. The updater
        // captures the original arguments and $changed so the call can be repeated with the same
        // inputs.
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updater = new AgreementUpdater(checked, onChecked, label, onTap, $changed);
        }
    }

    public static final void hostDialog(Callback onDismiss, HostState state, ContentLambda content, UiComposer $composer, int $changed) {
        // Restartable group for a dialog whose content is composed in a separate composition
        // attached to this one.
        $composer.startRestartGroup(-2032877254);
        int $dirty;
        if (($changed & 6) == 0) {
            // Three slots: onDismiss (0x6), state (0x30) and content (0x180). The skip check
            // against 0x93/146 requires all three to be unchanged.
            $dirty = ($composer.changedInstance(onDismiss) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(state) ? 32 : 16;
        }
        int $dirty2 = ($changed & 0x180) == 0 ? $dirty | ($composer.changedInstance(content) ? 256 : 128) : $dirty;
        if (($dirty2 & 0x93) == 146 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The host view, density and layout direction come from composition locals. The first
            // two decide whether the dialog is rebuilt; direction is only pushed into the existing
            // dialog.
            View view = (View) $composer.consume(AndroidLocals.VIEW);
            DensityInfo density = (DensityInfo) $composer.consume(UiLocals.DENSITY);
            LayoutDir direction = (LayoutDir) $composer.consume(UiLocals.LAYOUT_DIRECTION);
            // Captures the parent composition context so the dialog's own composition inherits
            // locals and recomposes in step with this one.
            ParentContext parentContext = CompositionHelpers.rememberParentContext($composer);
            // Holds the latest content lambda, so a rebuilt dialog and an existing one both render
            // the current content without being recreated when only content changes.
            StateHolder currentContent = StateUtils.rememberUpdated(content, $composer);
            // Creates a random UUID once, through the supplier, and keeps it across saved-state
            // restoration. Each dialog instance made here gets the same identifier for the life of
            // this call site.
            UUID id = (UUID) SaveableHelpers.rememberSaveable(new Object[0], null, Suppliers.NEW_UUID, $composer, 3072, 6);
            // Uses a non-short-circuit OR so both changed() calls always run. Each one advances
            // the composer's slot position, so neither may be skipped.
            boolean windowChanged = $composer.changed(view) | $composer.changed(density);
            Object dialogValue = $composer.rememberedValue();
            Object empty = ComposerMarkers.EMPTY;
            // A new dialog is built on first composition or when the view or density changes.
            // Changes to onDismiss, state or direction reach the existing dialog through the side
            // effect further down.
            if (windowChanged || dialogValue == empty) {
                HostDialog newDialog = new HostDialog(onDismiss, state, view, direction, density, id);
                dialogValue = newDialog;
                // The content holder is wrapped in a composable lambda, stored in the layout's
                // content state and composed at once. setParentCompositionContext must come before
                // createComposition so the new composition is parented correctly.
                DialogContent dialogContent = new DialogContent(currentContent, 1);
                ContentLambda wrappedContent = new ContentLambda(488261145, dialogContent, true);
                DialogLayout dialogLayout = newDialog.layout;
                dialogLayout.setParentCompositionContext(parentContext);
                dialogLayout.contentState.setValue(wrappedContent);
                dialogLayout.hasContent = true;
                dialogLayout.createComposition();
                $composer.updateRememberedValue(dialogValue);
            }
            HostDialog dialog = (HostDialog) dialogValue;
            boolean dialogChanged = $composer.changedInstance(dialog);
            Object disposeValue = $composer.rememberedValue();
            // Rebuilds the disposal callback whenever the dialog instance changes. The disposable
            // effect keyed on the dialog then runs the old callback before registering the new
            // one.
            if (dialogChanged || disposeValue == empty) {
                disposeValue = new DialogDispose(dialog, 0);
                $composer.updateRememberedValue(disposeValue);
            }
            Effects.disposableEffect(dialog, (ValueCallback) disposeValue, $composer);
            // The update callback is rebuilt when the dialog instance, onDismiss ((bits & 0xe) ==
            // 4), state ((bits & 0x70) == 32) or direction changed. The side effect then runs it
            // after each successful composition.
            boolean updateChanged = $composer.changedInstance(dialog) | ($dirty2 & 0xe) == 4 | ($dirty2 & 0x70) == 32 | $composer.changed(direction);
            Object updateValue = $composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new DialogUpdate(dialog, onDismiss, state, direction, 0);
                $composer.updateRememberedValue(updateValue);
            }
            Effects.sideEffect((Callback) updateValue, $composer);
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // Same restart pattern as agreementCheckbox, storing this call's arguments for a later
            // standalone recomposition.
            restartScope.updater = new HostDialogUpdater(onDismiss, state, content, $changed, 0);
        }
    }

    // Sign-up screen: "form" stage collects the account data, "code" stage confirms the e-mail
    public static final void authContent(Callback onBack, Callback onDone, boolean cooldown, UiComposer $composer, int $changed) {
        // Rejects a null onBack or onDone at once, before any composer group is opened.
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        $composer.startRestartGroup(-1648785010);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(onBack) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onDone) ? 32 : 16;
        }
        // Slots: onBack 0x6, onDone 0x30 and cooldown 0x180. onDoneBits and the 0x380 test below
        // reuse these dirty bits to decide when captured callbacks must be rebuilt.
        int $dirty2 = ($changed & 0x180) == 0 ? $dirty | ($composer.changedBoolean(cooldown) ? 256 : 128) : $dirty;
        if (($dirty2 & 0x93) == 146 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Context context = (Context) $composer.consume(AndroidLocals.CONTEXT);
            Object scopeValue = $composer.rememberedValue();
            Object empty = ComposerMarkers.EMPTY;
            // Takes the task scope from the remembered slot, or builds a holder from the effect
            // context when the slot is empty. Async actions below launch into this scope.
            TaskScope scope = ((ScopeHolder) (scopeValue == empty ? ScopeUtils.scopeHolder(Effects.scopeContext($composer), $composer) : scopeValue)).scope;
            LifecycleRef lifecycleOwner = (LifecycleRef) $composer.consume(UiLocals.lifecycleOwner());
            SavedStateRef savedStateOwner = (SavedStateRef) $composer.consume(UiLocals.SAVED_STATE_OWNER);
            // Everything from here to endReplaceGroup creates the screen's state holders once.
            // Each holder lives in its own keyed group, so the slots keep their positions across
            // recompositions.
            $composer.startReplaceGroup(-1575026655);
            Object emailValue = $composer.rememberedValue();
            if (emailValue == empty) {
                // The email starts empty. The same holder instance is captured by several
                // callbacks below, so it must never be replaced with a new holder.
                emailValue = StateUtils.create("");
                $composer.updateRememberedValue(emailValue);
            }
            StateHolder email = (StateHolder) emailValue;
            Object passwordValue = ComposerHelpers.startGroupRemembered(-1575024991, $composer);
            if (passwordValue == empty) {
                passwordValue = StateUtils.create("");
                $composer.updateRememberedValue(passwordValue);
            }
            StateHolder password = (StateHolder) passwordValue;
            Object passwordVisibleValue = ComposerHelpers.startGroupRemembered(-1575023100, $composer);
            if (passwordVisibleValue == empty) {
                passwordVisibleValue = StateUtils.create(Boolean.FALSE);
                $composer.updateRememberedValue(passwordVisibleValue);
            }
            StateHolder passwordVisible = (StateHolder) passwordVisibleValue;
            Object policyValue = ComposerHelpers.startGroupRemembered(-1575021148, $composer);
            if (policyValue == empty) {
                policyValue = StateUtils.create(Boolean.FALSE);
                $composer.updateRememberedValue(policyValue);
            }
            StateHolder policyAccepted = (StateHolder) policyValue;
            Object termsValue = ComposerHelpers.startGroupRemembered(-1575019228, $composer);
            if (termsValue == empty) {
                termsValue = StateUtils.create(Boolean.FALSE);
                $composer.updateRememberedValue(termsValue);
            }
            StateHolder termsAccepted = (StateHolder) termsValue;
            Object loadingValue = ComposerHelpers.startGroupRemembered(-1575017596, $composer);
            if (loadingValue == empty) {
                loadingValue = StateUtils.create(Boolean.FALSE);
                $composer.updateRememberedValue(loadingValue);
            }
            StateHolder loading = (StateHolder) loadingValue;
            Object errorValue = ComposerHelpers.startGroupRemembered(-1575015796, $composer);
            if (errorValue == empty) {
                // A null error means nothing is shown. The text-change callbacks receive this
                // holder along with their own field's holder.
                errorValue = StateUtils.create(null);
                $composer.updateRememberedValue(errorValue);
            }
            StateHolder error = (StateHolder) errorValue;
            Object stageValue = ComposerHelpers.startGroupRemembered(-1575011579, $composer);
            if (stageValue == empty) {
                // The stage starts at "form". The rest of the method compares it with the literal
                // strings "form" and "code", so any other value shows neither stage's fields and
                // lands in the form-stage button branch.
                stageValue = StateUtils.create("form");
                $composer.updateRememberedValue(stageValue);
            }
            StateHolder stage = (StateHolder) stageValue;
            Object codeValue = ComposerHelpers.startGroupRemembered(-1575009919, $composer);
            if (codeValue == empty) {
                codeValue = StateUtils.create("");
                $composer.updateRememberedValue(codeValue);
            }
            StateHolder code = (StateHolder) codeValue;
            Object numberFieldValue = ComposerHelpers.startGroupRemembered(-1575005759, $composer);
            if (numberFieldValue == empty) {
                numberFieldValue = StateUtils.create("");
                $composer.updateRememberedValue(numberFieldValue);
            }
            StateHolder numberField = (StateHolder) numberFieldValue;
            Object resendCountValue = ComposerHelpers.startGroupRemembered(-1575004096, $composer);
            if (resendCountValue == empty) {
                // The resend counter starts at 0. Resending is allowed only when it is exactly 0,
                // and a positive value is shown in the resend label.
                resendCountValue = StateUtils.create(0);
                $composer.updateRememberedValue(resendCountValue);
            }
            StateHolder resendCount = (StateHolder) resendCountValue;
            $composer.endReplaceGroup();
            // The countdown effect is keyed on the counter's current value, so it is relaunched
            // every time the count changes.
            Integer countdownKey = getResendCount(resendCount);
            $composer.startReplaceGroup(-1574998379);
            Object countdownValue = $composer.rememberedValue();
            if (countdownValue == empty) {
                // CountdownEffect is created once and gets the counter holder itself, not a
                // snapshot of its value.
                countdownValue = new CountdownEffect(resendCount, null);
                $composer.updateRememberedValue(countdownValue);
            }
            EffectBlock countdown = (EffectBlock) countdownValue;
            $composer.endReplaceGroup();
            Effects.launchedEffect(countdownKey, $composer, countdown);
            $composer.startReplaceGroup(-1574994977);
            Object focusValue = $composer.rememberedValue();
            if (focusValue == empty) {
                // A focus target shared by the email field's keyboard action and the password
                // field. The action can only move focus after the password field has been composed
                // with this target attached.
                focusValue = new FocusTarget();
                $composer.updateRememberedValue(focusValue);
            }
            FocusTarget passwordFocus = (FocusTarget) focusValue;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1574989935);
            // The submit action is rebuilt when scope or context change, or when onDone is
            // reported changed ((dirty & 0x70) == 32). Otherwise the remembered action, with the
            // same captured holders, is reused.
            boolean submitChanged = $composer.changedInstance(scope) | $composer.changedInstance(context);
            int onDoneBits = $dirty2 & 0x70;
            boolean submitInvalid = onDoneBits == 32 | submitChanged;
            Object submitValue = $composer.rememberedValue();
            if (submitInvalid || submitValue == empty) {
                // Captures the holders for code, loading, error, email and the number field, plus
                // context and onDone. It reads the current values when it runs, not when it is
                // built.
                submitValue = new SubmitAction(scope, code, loading, error, context, onDone, email, numberField);
                $composer.updateRememberedValue(submitValue);
            }
            Callback submit = (Callback) submitValue;
            $composer.endReplaceGroup();
            String codeKey = (String) code.getValue();
            String stageKey = getStage(stage);
            $composer.startReplaceGroup(-1574971729);
            // The code effect is rebuilt only when the submit action's identity changes. It is
            // relaunched whenever the code text or the stage changes.
            boolean submitChangedForEffect = $composer.changed(submit);
            Object codeEffectValue = $composer.rememberedValue();
            if (submitChangedForEffect || codeEffectValue == empty) {
                // CodeEffect gets submit together with the stage, code and loading holders.
                codeEffectValue = new CodeEffect(submit, stage, code, loading, null);
                $composer.updateRememberedValue(codeEffectValue);
            }
            EffectBlock codeEffect = (EffectBlock) codeEffectValue;
            $composer.endReplaceGroup();
            Effects.launchedEffectPair(codeKey, stageKey, codeEffect, $composer);
            boolean canSubmit;
            if (StringUtil.contains((String) email.getValue(), "@") && ((String) email.getValue()).length() >= 5
                    && ((String) password.getValue()).length() >= 6 && isPolicyAccepted(policyAccepted) && isTermsAccepted(termsAccepted) && !isSending(loading)) {
                canSubmit = true;
            } else {
                canSubmit = false;
            }
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier backgroundModifier = androidx.compose.foundation.a.c(androidx.compose.foundation.layout.c.b(modifier), ThemeColors.background());
            WeakHashMap insetsCache = InsetsHolder.CACHE;
            UiModifier insetModifier = InsetsConsumer.consumeInsets(InsetsPadding.apply(backgroundModifier, InsetsAccess.current($composer).insets));
            UnitValue unit = UnitValue.INSTANCE;
            $composer.startReplaceGroup(-1574935635);
            // The lifecycle block is rebuilt when the lifecycle or saved-state owner instance
            // changes. It is then installed on the root modifier with the constant unit key.
            boolean lifecycleChanged = $composer.changedInstance(lifecycleOwner) | $composer.changed(savedStateOwner);
            Object lifecycleValue = $composer.rememberedValue();
            if (lifecycleChanged || lifecycleValue == empty) {
                lifecycleValue = new LifecycleEffect(lifecycleOwner, savedStateOwner, null);
                $composer.updateRememberedValue(lifecycleValue);
            }
            EffectBlock lifecycleEffect = (EffectBlock) lifecycleValue;
            $composer.endReplaceGroup();
            UiModifier rootModifier = PointerInputs.install(insetModifier, unit, lifecycleEffect);
            // The root box puts its child at the top centre. The scrolling column inside it holds
            // the whole screen.
            BoxPolicy rootPolicy = BoxMeasure.boxPolicy(Alignments.TOP_CENTER, false);
            int rootHash = CompositionHelpers.currentKeyHash($composer);
            CompositionLocalMap rootLocals = $composer.currentLocalMap();
            UiModifier rootMaterialized = ModifierMaterializer.materialize($composer, rootModifier);
            UiNode.COMPANION.getClass();
            NodeConstructor rootConstructor = UiNodeCompanion.constructor();
            $composer.startReusableNode();
            if ($composer.isInserting()) {
                $composer.createNode(rootConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(rootPolicy, $composer, UiNodeCompanion.setMeasurePolicy());
            NodeUpdates.set(rootLocals, $composer, UiNodeCompanion.setLocals());
            NodeSetter rootHashSetter = UiNodeCompanion.setKeyHash();
            if ($composer.isInserting() || !Intrinsics.areEqual($composer.rememberedValue(), rootHash)) {
                ComposerHelpers.updateKeyHash(rootHash, $composer, rootHash, rootHashSetter);
            }
            NodeUpdates.set(rootMaterialized, $composer, UiNodeCompanion.setModifier());
            // The column scrolls vertically with a remembered scroll state, so its position
            // survives recomposition. It is padded by 24 on its sides.
            UiModifier scrollModifier = Scrolling.verticalScroll(androidx.compose.foundation.layout.c.b(modifier), Scrolling.rememberScroll($composer));
            float sidePadding = 24;
            UiModifier columnModifier = androidx.compose.foundation.layout.a.h(scrollModifier, sidePadding, sidePadding);
            ColumnPolicy columnPolicy = ColumnMeasure.columnPolicy(Arrangements.TOP, Alignments.START, $composer, 0);
            int columnHash = CompositionHelpers.currentKeyHash($composer);
            CompositionLocalMap columnLocals = $composer.currentLocalMap();
            UiModifier columnMaterialized = ModifierMaterializer.materialize($composer, columnModifier);
            NodeConstructor columnConstructor = UiNodeCompanion.constructor();
            $composer.startReusableNode();
            if ($composer.isInserting()) {
                $composer.createNode(columnConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(columnPolicy, $composer, UiNodeCompanion.setMeasurePolicy());
            NodeUpdates.set(columnLocals, $composer, UiNodeCompanion.setLocals());
            NodeSetter columnHashSetter = UiNodeCompanion.setKeyHash();
            if ($composer.isInserting() || !Intrinsics.areEqual($composer.rememberedValue(), columnHash)) {
                ComposerHelpers.updateKeyHash(columnHash, $composer, columnHash, columnHashSetter);
            }
            NodeUpdates.set(columnMaterialized, $composer, UiNodeCompanion.setModifier());
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            HorizontalArrangement start = Arrangements.START;
            // The top row centres its children vertically and contains only the circular back
            // button.
            RowPolicy topRowPolicy = RowMeasure.rowPolicy(start, centerVertically, $composer, 48);
            int topRowHash = CompositionHelpers.currentKeyHash($composer);
            CompositionLocalMap topRowLocals = $composer.currentLocalMap();
            UiModifier topRowMaterialized = ModifierMaterializer.materialize($composer, modifier);
            NodeConstructor topRowConstructor = UiNodeCompanion.constructor();
            $composer.startReusableNode();
            if ($composer.isInserting()) {
                $composer.createNode(topRowConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(topRowPolicy, $composer, UiNodeCompanion.setMeasurePolicy());
            NodeUpdates.set(topRowLocals, $composer, UiNodeCompanion.setLocals());
            NodeSetter topRowHashSetter = UiNodeCompanion.setKeyHash();
            if ($composer.isInserting() || !Intrinsics.areEqual($composer.rememberedValue(), topRowHash)) {
                ComposerHelpers.updateKeyHash(topRowHash, $composer, topRowHash, topRowHashSetter);
            }
            NodeUpdates.set(topRowMaterialized, $composer, UiNodeCompanion.setModifier());
            // The back button is a 40-unit surface-coloured circle with a 20-unit arrow icon
            // centred in it.
            UiModifier backModifier = androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.k(modifier, 40), Shapes.circle()),
                    ThemeColors.surface());
            $composer.startReplaceGroup(-1203603626);
            // The back click wrapper is rebuilt only when onBack is reported changed ((dirty &
            // 0xe) == 4). It also captures the loading holder.
            int onBackChanged = ($dirty2 & 0xe) == 4 ? 1 : 0;
            Object backValue = $composer.rememberedValue();
            if (onBackChanged != 0 || backValue == empty) {
                backValue = new BackClick(onBack, loading, 3);
                $composer.updateRememberedValue(backValue);
            }
            Callback backClick = (Callback) backValue;
            $composer.endReplaceGroup();
            UiModifier backClickable = androidx.compose.foundation.a.f(null, backModifier, false, backClick, 7);
            BoxAlignment center = Alignments.CENTER;
            BoxPolicy backPolicy = BoxMeasure.boxPolicy(center, false);
            int backHash = CompositionHelpers.currentKeyHash($composer);
            CompositionLocalMap backLocals = $composer.currentLocalMap();
            UiModifier backMaterialized = ModifierMaterializer.materialize($composer, backClickable);
            NodeConstructor backConstructor = UiNodeCompanion.constructor();
            $composer.startReusableNode();
            if ($composer.isInserting()) {
                $composer.createNode(backConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(backPolicy, $composer, UiNodeCompanion.setMeasurePolicy());
            NodeUpdates.set(backLocals, $composer, UiNodeCompanion.setLocals());
            NodeSetter backHashSetter = UiNodeCompanion.setKeyHash();
            if ($composer.isInserting() || !Intrinsics.areEqual($composer.rememberedValue(), backHash)) {
                ComposerHelpers.updateKeyHash(backHash, $composer, backHash, backHashSetter);
            }
            NodeUpdates.set(backMaterialized, $composer, UiNodeCompanion.setModifier());
            IconImage backIcon = BackIcons.arrowBack();
            long backTint = ThemeColors.textPrimary();
            float iconSize = 20;
            IconView.icon(backIcon, null, androidx.compose.foundation.layout.c.k(modifier, iconSize), backTint, $composer, 432, 0);
            // Closes the back button box and then the top row.
            $composer.endNode();
            $composer.endNode();
            float largeGap = 28;
            Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, largeGap));
            // The logo is a 64-unit accent circle with one large glyph drawn in the onAccent
            // colour.
            UiModifier logoModifier = androidx.compose.foundation.a.c(Clipping.clip(androidx.compose.foundation.layout.c.k(modifier, 64), Shapes.circle()),
                    ThemeColors.accent());
            BoxPolicy logoPolicy = BoxMeasure.boxPolicy(center, false);
            int logoHash = CompositionHelpers.currentKeyHash($composer);
            CompositionLocalMap logoLocals = $composer.currentLocalMap();
            UiModifier logoMaterialized = ModifierMaterializer.materialize($composer, logoModifier);
            NodeConstructor logoConstructor = UiNodeCompanion.constructor();
            $composer.startReusableNode();
            if ($composer.isInserting()) {
                $composer.createNode(logoConstructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(logoPolicy, $composer, UiNodeCompanion.setMeasurePolicy());
            NodeUpdates.set(logoLocals, $composer, UiNodeCompanion.setLocals());
            NodeSetter logoHashSetter = UiNodeCompanion.setKeyHash();
            if ($composer.isInserting() || !Intrinsics.areEqual($composer.rememberedValue(), logoHash)) {
                ComposerHelpers.updateKeyHash(logoHash, $composer, logoHash, logoHashSetter);
            }
            NodeUpdates.set(logoMaterialized, $composer, UiNodeCompanion.setModifier());
            long logoColor = ThemeColors.onAccent();
            long logoSize = TextUnits.sp(30);
            FontWeights normalWeight = FontWeights.NORMAL;
            TextViews.text("\u03a3", null, logoColor, logoSize, null, FontWeights.HEAVY, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680,
                    0, 131026);
            $composer.endNode();
            Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, iconSize));
            // The title is one of two fixed strings, chosen by whether the stage is "code". Any
            // other stage value gets the form title.
            String title = Intrinsics.areEqual(getStage(stage), "code")
                    ? "\u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u043e\u0447\u0442\u0443"
                    : "\u0421\u043e\u0437\u0434\u0430\u043d\u0438\u0435 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430";
            LocalKey typeScaleKey = TypeScaleLocal.LOCAL;
            TypeStyle titleStyle = ((TypeScale) $composer.consume(typeScaleKey)).titleStyle;
            FontWeights titleWeight = FontWeightHelper.bold();
            TextViews.text(title, null, ThemeColors.textPrimary(), 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 196608, 0,
                    65498);
            float smallGap = 8;
            Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, smallGap));
            // In the code stage, the subtitle is a fixed prefix with the current email appended,
            // so it follows later email edits. Otherwise a fixed explanatory text is shown.
            String subtitle = Intrinsics.areEqual(getStage(stage), "code")
                    ? ComposerHelpers.concat("\u041c\u044b \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u043b\u0438 6-\u0437\u043d\u0430\u0447\u043d\u044b\u0439 \u043a\u043e\u0434 \u043d\u0430 ",
                    (String) email.getValue())
                    : "Email \u0438 \u043f\u0430\u0440\u043e\u043b\u044c \u043d\u0443\u0436\u043d\u044b \u0447\u0442\u043e\u0431\u044b \u043f\u043e\u0442\u043e\u043c \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0435 \u0435\u0441\u043b\u0438 \u0447\u0442\u043e.";
            TypeStyle subtitleStyle = ((TypeScale) $composer.consume(typeScaleKey)).bodyStyle();
            TextViews.text(subtitle, null, ThemeColors.textSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, $composer, 0, 0, 65530);
            Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, sidePadding));
            $composer.startReplaceGroup(349206053);
            // Form stage: email, password and number fields, followed by the two agreement
            // checkboxes and any error.
            if (Intrinsics.areEqual(getStage(stage), "form")) {
                String emailText = (String) email.getValue();
                UiModifier emailModifier = androidx.compose.foundation.layout.c.d(modifier);
                float mediumSize = 12;
                RoundedShape emailShape = Shapes.rounded(mediumSize);
                KeyboardConfig emailKeyboard = new KeyboardConfig(0, 6, 6, 115);
                $composer.startReplaceGroup(349220640);
                Object emailActionValue = $composer.rememberedValue();
                if (emailActionValue == empty) {
                    // The email field's keyboard action holds the password focus target, so the
                    // keyboard's action key can move focus to the password field.
                    emailActionValue = new ActionLambda(8, passwordFocus);
                    $composer.updateRememberedValue(emailActionValue);
                }
                ValueCallback onEmailNext = (ValueCallback) emailActionValue;
                $composer.endReplaceGroup();
                KeyboardActionsConfig emailActions = new KeyboardActionsConfig(null, null, onEmailNext, 59);
                FieldColorDefaults fieldDefaults = FieldColorDefaults.INSTANCE;
                long focusedContainer = ThemeColors.surface();
                long unfocusedContainer = ThemeColors.surface();
                int colorMarker = ColorValues.MARKER;
                FieldColors emailColors = FieldColorDefaults.colors(0L, 0L, focusedContainer, unfocusedContainer, BorderColors.outline(), BorderColors.outline(), $composer, 2147477455);
                $composer.startReplaceGroup(349204499);
                Object emailChangeValue = $composer.rememberedValue();
                if (emailChangeValue == empty) {
                    // One change handler per field. Each is created once and gets the field's
                    // holder together with the error holder.
                    emailChangeValue = new TextChangeLambda(email, error, 6);
                    $composer.updateRememberedValue(emailChangeValue);
                }
                ValueCallback onEmailChange = (ValueCallback) emailChangeValue;
                $composer.endReplaceGroup();
                TextFields.outlined(emailText, onEmailChange, emailModifier, false, false, null, null, FieldSlots.EMAIL_LABEL, null, null, null, null, null, false, null, emailKeyboard,
                        emailActions, true, 0, 0, null, emailShape, emailColors, $composer, 12583344, 12779520, 0, 1867640);
                // EmailDomainFixer looks at the current email. When it returns a non-null
                // suggestion, a tappable hint is shown below the field; when it returns null, the
                // hint is omitted.
                String suggestion = EmailDomainFixer.fixEmailDomain((String) email.getValue());
                $composer.startReplaceGroup(349240280);
                if (suggestion != null) {
                    Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, 6));
                    String suggestionText = "\u041c\u043e\u0436\u0435\u0442, " + suggestion
                            + "? \u041d\u0430\u0436\u043c\u0438, \u0447\u0442\u043e\u0431\u044b \u0438\u0441\u043f\u0440\u0430\u0432\u0438\u0442\u044c.";
                    long suggestionColor = ThemeColors.highlight();
                    TypeStyle suggestionStyle = ((TypeScale) $composer.consume(typeScaleKey)).bodyStyle();
                    $composer.startReplaceGroup(-1203502334);
                    boolean suggestionChanged = $composer.changed(suggestion);
                    Object suggestionValue = $composer.rememberedValue();
                    // The suggestion click is rebuilt whenever the suggestion text changes, so a
                    // tap always applies the suggestion currently on screen to the email holder,
                    // along with the error holder.
                    if (suggestionChanged || suggestionValue == empty) {
                        suggestionValue = new SuggestionClick(suggestion, email, error, 1);
                        $composer.updateRememberedValue(suggestionValue);
                    }
                    Callback applySuggestion = (Callback) suggestionValue;
                    $composer.endReplaceGroup();
                    TextViews.text(suggestionText, androidx.compose.foundation.a.f(null, modifier, false, applySuggestion, 7), suggestionColor, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, suggestionStyle, $composer, 0, 0, 65528);
                }
                $composer.endReplaceGroup();
                Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, smallGap));
                String passwordText = (String) password.getValue();
                // Attaches the shared focus target to the password field; this is the field the
                // email action moves focus to.
                UiModifier passwordModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.d(modifier), passwordFocus);
                // Shows the password in plain text when the visibility flag is set, and masked
                // otherwise. The trailing toggle built below gets the same flag holder.
                VisualTransform transform = ((Boolean) passwordVisible.getValue()).booleanValue() ? Marker.NO_TRANSFORMATION : new PasswordMask();
                RoundedShape passwordShape = Shapes.rounded(mediumSize);
                KeyboardConfig passwordKeyboard = new KeyboardConfig(0, 7, 0, 123);
                FieldColors passwordColors = FieldColorDefaults.colors(0L, 0L, ThemeColors.surface(), ThemeColors.surface(), BorderColors.outline(), BorderColors.outline(), $composer, 2147477455);
                $composer.startReplaceGroup(349256451);
                Object passwordChangeValue = $composer.rememberedValue();
                if (passwordChangeValue == empty) {
                    passwordChangeValue = new TextChangeLambda(password, error, 7);
                    $composer.updateRememberedValue(passwordChangeValue);
                }
                ValueCallback onPasswordChange = (ValueCallback) passwordChangeValue;
                $composer.endReplaceGroup();
                TextFields.outlined(passwordText, onPasswordChange, passwordModifier, false, false, null, null, FieldSlots.PASSWORD_LABEL, null, ComposableLambdas.rememberLambda(-1582113239, new VisibilityToggle(passwordVisible, 7), $composer),
                        null, null, null, false, transform, passwordKeyboard, null, true, 0, 0, null, passwordShape, passwordColors, $composer, 817889328, 12779520, 0,
                        1916280);
                Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, mediumSize));
                String numberText = (String) numberField.getValue();
                UiModifier numberModifier = androidx.compose.foundation.layout.c.d(modifier);
                RoundedShape numberShape = Shapes.rounded(mediumSize);
                KeyboardConfig numberKeyboard = new KeyboardConfig(0, 3, 0, 123);
                FieldColors numberColors = FieldColorDefaults.colors(0L, 0L, ThemeColors.surface(), ThemeColors.surface(), BorderColors.outline(), BorderColors.outline(), $composer, 2147477455);
                $composer.startReplaceGroup(349315073);
                Object numberChangeValue = $composer.rememberedValue();
                if (numberChangeValue == empty) {
                    numberChangeValue = new TextChangeLambda(numberField, error, 8);
                    $composer.updateRememberedValue(numberChangeValue);
                }
                ValueCallback onNumberChange = (ValueCallback) numberChangeValue;
                $composer.endReplaceGroup();
                TextFields.outlined(numberText, onNumberChange, numberModifier, false, false, null, FieldSlots.NUMBER_PLACEHOLDER, FieldSlots.NUMBER_LABEL, null, null, null, null, null, false, null, numberKeyboard,
                        null, true, 0, 0, null, numberShape, numberColors, $composer, 14156208, 12779520, 0, 1933112);
                Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, iconSize));
                boolean policyChecked = isPolicyAccepted(policyAccepted);
                $composer.startReplaceGroup(349348887);
                // Each checkbox toggle is created once and writes into its own agreement holder.
                // Both holders feed canSubmit.
                Object policyToggleValue = $composer.rememberedValue();
                if (policyToggleValue == empty) {
                    policyToggleValue = new CheckToggle(policyAccepted, 9);
                    $composer.updateRememberedValue(policyToggleValue);
                }
                ValueCallback onPolicyToggle = (ValueCallback) policyToggleValue;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(349353552);
                boolean contextChangedForPolicy = $composer.changedInstance(context);
                Object policyLinkValue = $composer.rememberedValue();
                // The link click is rebuilt when the context instance changes, so the link opens
                // through the current context. The second argument (3 here, 4 for the terms row)
                // tells the two link wrappers apart.
                if (contextChangedForPolicy || policyLinkValue == empty) {
                    policyLinkValue = new LinkClick(context, 3);
                    $composer.updateRememberedValue(policyLinkValue);
                }
                Callback openPolicy = (Callback) policyLinkValue;
                $composer.endReplaceGroup();
                // 3504 marks the label and the prefix slots as known-unchanged for the checkbox's
                // own skip check, since the label is a constant string.
                agreementCheckbox(policyChecked, onPolicyToggle,
                        "\u041f\u043e\u043b\u0438\u0442\u0438\u043a\u0443 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438",
                        openPolicy, $composer, 3504);
                Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, smallGap));
                boolean termsChecked = isTermsAccepted(termsAccepted);
                $composer.startReplaceGroup(349359862);
                Object termsToggleValue = $composer.rememberedValue();
                if (termsToggleValue == empty) {
                    termsToggleValue = new CheckToggle(termsAccepted, 10);
                    $composer.updateRememberedValue(termsToggleValue);
                }
                ValueCallback onTermsToggle = (ValueCallback) termsToggleValue;
                $composer.endReplaceGroup();
                $composer.startReplaceGroup(349364302);
                boolean contextChangedForTerms = $composer.changedInstance(context);
                Object termsLinkValue = $composer.rememberedValue();
                if (contextChangedForTerms || termsLinkValue == empty) {
                    termsLinkValue = new LinkClick(context, 4);
                    $composer.updateRememberedValue(termsLinkValue);
                }
                Callback openTerms = (Callback) termsLinkValue;
                $composer.endReplaceGroup();
                agreementCheckbox(termsChecked, onTermsToggle,
                        "\u0423\u0441\u043b\u043e\u0432\u0438\u044f \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f",
                        openTerms, $composer, 3504);
                // The error is shown only while an error string is set. The value is checked
                // against null before being passed on.
                if (Intrinsics.areEqual(getStage(stage), "form") && (String) error.getValue() != null) {
                    Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, mediumSize));
                    String errorText = (String) error.getValue();
                    Intrinsics.checkNotNull(errorText);
                    ErrorText.show(errorText, null, $composer, 0);
                }
            }
            $composer.endReplaceGroup();
            Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, largeGap));
            // Code stage: hint row, six-digit code field, any error, the confirm button and the
            // resend and change-email row.
            if (Intrinsics.areEqual(getStage(stage), "code")) {
                $composer.startReplaceGroup(-2054021012);
                VerticalAlignment hintAlignment = Alignments.TOP;
                UiModifier hintWidth = androidx.compose.foundation.layout.c.d(modifier);
                float mediumSize = 12;
                // The hint row has a 12-unit rounded background in the highlight colour at 12%
                // alpha, with padding of 12 and 10.
                UiModifier hintModifier = androidx.compose.foundation.layout.a.h(androidx.compose.foundation.a.c(Clipping.clip(hintWidth, Shapes.rounded(mediumSize)),
                        ColorValues.withAlpha(ThemeColors.highlight(), 0.12F)), mediumSize, 10);
                RowPolicy hintPolicy = RowMeasure.rowPolicy(start, hintAlignment, $composer, 48);
                int hintHash = CompositionHelpers.currentKeyHash($composer);
                CompositionLocalMap hintLocals = $composer.currentLocalMap();
                UiModifier hintMaterialized = ModifierMaterializer.materialize($composer, hintModifier);
                NodeConstructor hintConstructor = UiNodeCompanion.constructor();
                $composer.startReusableNode();
                if ($composer.isInserting()) {
                    $composer.createNode(hintConstructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(hintPolicy, $composer, UiNodeCompanion.setMeasurePolicy());
                NodeUpdates.set(hintLocals, $composer, UiNodeCompanion.setLocals());
                NodeSetter hintHashSetter = UiNodeCompanion.setKeyHash();
                if ($composer.isInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hintHash)) {
                    ComposerHelpers.updateKeyHash(hintHash, $composer, hintHash, hintHashSetter);
                }
                NodeUpdates.set(hintMaterialized, $composer, UiNodeCompanion.setModifier());
                IconImage hintIcon = InfoIcons.info();
                long hintTint = ThemeColors.highlight();
                IconView.icon(hintIcon, null, androidx.compose.foundation.layout.c.k(modifier, 18), hintTint, $composer, 432, 0);
                Spacers.space($composer, androidx.compose.foundation.layout.c.n(modifier, smallGap));
                TypeStyle hintStyle = ((TypeScale) $composer.consume(typeScaleKey)).captionStyle();
                TextViews.text("\u041d\u0435 \u0432\u0438\u0434\u0438\u0442\u0435 \u043f\u0438\u0441\u044c\u043c\u043e? \u0417\u0430\u0433\u043b\u044f\u043d\u0438\u0442\u0435 \u0432 \u043f\u0430\u043f\u043a\u0443 \u00ab\u0421\u043f\u0430\u043c\u00bb \u2014 \u0438\u043d\u043e\u0433\u0434\u0430 \u043a\u043e\u0434 \u043f\u043e\u043f\u0430\u0434\u0430\u0435\u0442 \u0442\u0443\u0434\u0430.",
                        null, ThemeColors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, $composer, 6, 0,
                        65530);
                $composer.endNode();
                Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, 16));
                String codeText = (String) code.getValue();
                UiModifier codeModifier = androidx.compose.foundation.layout.c.d(modifier);
                RoundedShape codeShape = Shapes.rounded(mediumSize);
                long codeFontSize = TextUnits.sp(26);
                FontWeights codeWeight = FontWeightHelper.bold();
                FontFamilyRef codeFamily = FontFamilies.CODE;
                long codeSpacing = TextUnits.sp(6);
                // The code field uses a 26sp bold font from the code family with 6sp letter
                // spacing. The other style values take their defaults according to the trailing
                // mask.
                TypeStyle codeStyle = new TypeStyle(0L, codeFontSize, codeWeight, codeFamily, codeSpacing, 3, 0L, 16744281);
                KeyboardConfig codeKeyboard = new KeyboardConfig(0, 3, 7, 115);
                $composer.startReplaceGroup(349457199);
                boolean submitChangedForDone = $composer.changed(submit);
                Object codeActionValue = $composer.rememberedValue();
                // The keyboard's done action runs the current submit action and is rebuilt when
                // submit changes.
                if (submitChangedForDone || codeActionValue == empty) {
                    codeActionValue = new ActionLambda(7, submit);
                    $composer.updateRememberedValue(codeActionValue);
                }
                ValueCallback onCodeDone = (ValueCallback) codeActionValue;
                $composer.endReplaceGroup();
                KeyboardActionsConfig codeActions = new KeyboardActionsConfig(onCodeDone, null, null, 62);
                FieldColorDefaults fieldDefaults = FieldColorDefaults.INSTANCE;
                long focusedContainer = ThemeColors.surface();
                long unfocusedContainer = ThemeColors.surface();
                int colorMarker = ColorValues.MARKER;
                FieldColors codeColors = FieldColorDefaults.colors(0L, 0L, focusedContainer, unfocusedContainer, BorderColors.outline(), BorderColors.outline(), $composer, 2147477455);
                $composer.startReplaceGroup(349416957);
                Object codeChangeValue = $composer.rememberedValue();
                if (codeChangeValue == empty) {
                    codeChangeValue = new TextChangeLambda(code, error, 9);
                    $composer.updateRememberedValue(codeChangeValue);
                }
                ValueCallback onCodeChange = (ValueCallback) codeChangeValue;
                $composer.endReplaceGroup();
                TextFields.outlined(codeText, onCodeChange, codeModifier, false, false, codeStyle, null, FieldSlots.CODE_LABEL, null, null, null, null, null, false, null, codeKeyboard, codeActions,
                        true, 0, 0, null, codeShape, codeColors, $composer, 12583344, 12779520, 0, 1867608);
                $composer.startReplaceGroup(349470672);
                if ((String) error.getValue() != null) {
                    Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, mediumSize));
                    String errorText = (String) error.getValue();
                    Intrinsics.checkNotNull(errorText);
                    ErrorText.show(errorText, null, $composer, 0);
                }
                $composer.endReplaceGroup();
                Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, sidePadding));
                // The confirm button is enabled only when the code has exactly 6 characters and
                // nothing is in flight. Its label switches to the in-progress text while loading.
                Buttons.primary(isSending(loading) ? "\u041f\u0440\u043e\u0432\u0435\u0440\u044f\u0435\u043c \u043a\u043e\u0434\u2026"
                        : "\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c", null,
                        ((String) code.getValue()).length() == 6 && !isSending(loading), null, submit, $composer, 0, 10);
                Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, 14));
                UiModifier resendRowModifier = androidx.compose.foundation.layout.c.d(modifier);
                RowPolicy resendRowPolicy = RowMeasure.rowPolicy(start, centerVertically, $composer, 48);
                int resendRowHash = CompositionHelpers.currentKeyHash($composer);
                CompositionLocalMap resendRowLocals = $composer.currentLocalMap();
                UiModifier resendRowMaterialized = ModifierMaterializer.materialize($composer, resendRowModifier);
                NodeConstructor resendRowConstructor = UiNodeCompanion.constructor();
                $composer.startReusableNode();
                if ($composer.isInserting()) {
                    $composer.createNode(resendRowConstructor);
                } else {
                    $composer.useNode();
                }
                NodeUpdates.set(resendRowPolicy, $composer, UiNodeCompanion.setMeasurePolicy());
                NodeUpdates.set(resendRowLocals, $composer, UiNodeCompanion.setLocals());
                NodeSetter resendRowHashSetter = UiNodeCompanion.setKeyHash();
                if ($composer.isInserting() || !Intrinsics.areEqual($composer.rememberedValue(), resendRowHash)) {
                    ComposerHelpers.updateKeyHash(resendRowHash, $composer, resendRowHash, resendRowHashSetter);
                }
                NodeUpdates.set(resendRowMaterialized, $composer, UiNodeCompanion.setModifier());
                // When the counter is positive, the resend label shows it inside the parentheses,
                // for example 30 gives the prefix, 30 and ")". At 0 the plain label is shown.
                String resendText = getResendCount(resendCount) > 0
                        ? ScopeUtils.withNumber(getResendCount(resendCount),
                        "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u0432\u0442\u043e\u0440\u043d\u043e (",
                        ")")
                        : "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u0432\u0442\u043e\u0440\u043d\u043e";
                // The primary colour is used when the counter is at or below 0 and nothing is in
                // flight; otherwise the muted colour.
                long resendColor = getResendCount(resendCount) <= 0 && !isSending(loading) ? ThemeColors.textPrimary() : ThemeColors.textSecondary();
                TypeStyle resendStyle = ((TypeScale) $composer.consume(typeScaleKey)).bodyStyle();
                FontWeights resendWeight = FontWeightHelper.semiBold();
                // Resend is clickable only when the counter is exactly 0 and no request is in
                // flight. This flag is passed as the clickable's enabled argument.
                boolean canResend = getResendCount(resendCount) == 0 && !isSending(loading);
                $composer.startReplaceGroup(-1203246257);
                boolean resendChanged = $composer.changedInstance(scope) | $composer.changedInstance(context);
                Object resendValue = $composer.rememberedValue();
                if (resendChanged || resendValue == empty) {
                    // ResendCode captures the full form state (email, password, agreements) plus
                    // the counter, so it can re-send using what the user entered. It is rebuilt
                    // only when scope or context change.
                    resendValue = new ResendCode(scope, loading, error, context, email, password, policyAccepted, termsAccepted, resendCount);
                    $composer.updateRememberedValue(resendValue);
                }
                Callback resend = (Callback) resendValue;
                $composer.endReplaceGroup();
                TextViews.text(resendText, androidx.compose.foundation.a.f(null, modifier, canResend, resend, 6), resendColor, 0L, null, resendWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, resendStyle, $composer, 196608, 0, 65496);
                Spacers.space($composer, androidx.compose.foundation.layout.c.n(modifier, mediumSize));
                TextViews.text("\u00b7", null, ThemeColors.textSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer,
                        6, 0, 131066);
                Spacers.space($composer, androidx.compose.foundation.layout.c.n(modifier, mediumSize));
                long changeEmailColor = ThemeColors.textSecondary();
                TypeStyle changeEmailStyle = ((TypeScale) $composer.consume(typeScaleKey)).bodyStyle();
                $composer.startReplaceGroup(-1203214736);
                Object changeEmailValue = $composer.rememberedValue();
                if (changeEmailValue == empty) {
                    // Created once, because it only captures holders that are never replaced. It
                    // gets the stage, code, error and counter holders.
                    changeEmailValue = new ChangeEmail(stage, code, error, resendCount);
                    $composer.updateRememberedValue(changeEmailValue);
                }
                Callback changeEmail = (Callback) changeEmailValue;
                $composer.endReplaceGroup();
                TextViews.text("\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c email",
                        androidx.compose.foundation.a.f(null, modifier, false, changeEmail, 7), changeEmailColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, changeEmailStyle, $composer, 6, 0, 65528);
                // Closes the resend row node, then the replace group for the code-stage branch.
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-2049022107);
                // Four labels chosen by loading and cooldown: loading with cooldown, loading
                // alone, cooldown alone, and the idle default.
                String buttonText = isSending(loading) && cooldown
                        ? "\u041e\u0442\u043f\u0440\u0430\u0432\u043b\u044f\u0435\u043c \u043a\u043e\u0434\u2026"
                        : isSending(loading)
                        ? "\u0421\u043e\u0437\u0434\u0430\u0451\u043c \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u2026"
                        : cooldown
                        ? "\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043a\u043e\u0434 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u044f"
                        : "\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u0430\u043a\u043a\u0430\u0443\u043d\u0442";
                $composer.startReplaceGroup(349557589);
                // SendAction is rebuilt when scope or context change, or when cooldown ((dirty &
                // 0x380) == 256) or onDone is reported changed. cooldown is captured by value, so
                // a stale action would use the old flag.
                boolean sendChanged = $composer.changedInstance(scope) | $composer.changedInstance(context) | ($dirty2 & 0x380) == 256 | onDoneBits == 32;
                Object sendValue = $composer.rememberedValue();
                if (sendChanged || sendValue == empty) {
                    // SendAction captures nearly every holder, including the stage and the resend
                    // counter.
                    sendValue = new SendAction(scope, loading, error, context, cooldown, onDone, email, password, policyAccepted, termsAccepted, numberField, stage, resendCount);
                    $composer.updateRememberedValue(sendValue);
                }
                Callback send = (Callback) sendValue;
                $composer.endReplaceGroup();
                // The send button is enabled by canSubmit, which already excludes an in-flight
                // request.
                Buttons.primary(buttonText, null, canSubmit, null, send, $composer, 0, 10);
                $composer.endReplaceGroup();
            }
            Spacers.space($composer, androidx.compose.foundation.layout.c.e(modifier, sidePadding));
            // Closes the scrolling column and then the root box, matching the two outermost
            // startReusableNode calls.
            $composer.endNode();
            $composer.endNode();
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // Registers the restart updater with the arguments of this call, so the screen can be
            // recomposed on its own.
            restartScope.updateScope(new AuthContentUpdater(onBack, onDone, cooldown, $changed));
        }
    }

    public static final boolean isPolicyAccepted(StateHolder state) {
        // Unboxes the holder's Boolean; a null value would throw on unboxing. The same applies to
        // the next two getters.
        return (Boolean) state.getValue();
    }

    public static final boolean isTermsAccepted(StateHolder state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSending(StateHolder state) {
        return (Boolean) state.getValue();
    }

    public static final String getStage(StateHolder state) {
        // Returns the stage string as stored. Callers compare it with "form" and "code".
        return (String) state.getValue();
    }

    public static final int getResendCount(StateHolder state) {
        // Reads the counter through Number.intValue, so any numeric boxed value in the holder is
        // accepted.
        return ((Number) state.getValue()).intValue();
    }

    // Opens the link in an external app; failures are swallowed
    public static final void openUrl(Context context, String url) {
        try {
            // Builds an ACTION_VIEW intent for the parsed URL, leaving the choice of handling app
            // to the system.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity is
            // called from a context that is not an Activity.
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Throwable e) {
            ErrorResults.failure(e);
        }
    }

    public static final void footerLayout(UiModifier modifier, ContentLambda content, UiComposer $composer, int $changed) {
        // Lays out content inside a single node that uses the shared stack measure policy with the
        // given modifier. Two slots: modifier (0x6) and content (0x30).
        $composer.startRestartGroup(-1177876616);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(content) ? 32 : 16;
        }
        // Skips only when both slots report unchanged (bits 1 and 4 set, bit 0 clear) and the
        // composer allows skipping.
        if (($dirty & 0x13) == 18 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            StackPolicy policy = StackPolicy.INSTANCE;
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap locals = $composer.localMapSnapshot();
            UiModifier materialized = ModifierMaterializer.materialize($composer, modifier);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
            // Moves content's change bits into the first slot for the content call. For dirty = 32
            // (content changed): (32 >> 3) & 0xe = 4, so X = 0x184, X << 6 & 0x380 = 0x100, OR 6
            // gives 0x106, and 0x106 >> 6 & 0xe = 4, meaning "changed" for the content call.
            int contentChanged = ($dirty << 3 & 0x70 | ($dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdates.set(policy, $composer, UiNodeCompanion.SET_MEASURE_POLICY);
            NodeUpdates.set(locals, $composer, UiNodeCompanion.SET_LOCALS);
            NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), keyHash)) {
                ComposerHelpers.updateKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            NodeUpdates.set(materialized, $composer, UiNodeCompanion.SET_MODIFIER);
            // Content runs inside the open node, so its children become children of this node.
            // end(true) then closes the node.
            content.invoke($composer, contentChanged >> 6 & 0xe);
            $composer.end(true);
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // Stores modifier, content and $changed so the footer can be recomposed on its own.
            restartScope.updater = new FooterUpdater(modifier, content, $changed, 0);
        }
    }
}
