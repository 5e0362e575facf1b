/*
 * Draws a toggle made of a box, a border and a check mark in Compose, in three layers.
 * SwitchControl turns a Boolean and an optional change callback into a ToggleableState and a
 * remembered click action. ToggleControl adds the toggleable and minimum-interactive modifiers
 * when there is a click action, and then adds padding. SwitchThumbs animates the check, centre,
 * box and border values and hands them to a remembered Canvas drawer. Each function records which
 * arguments changed in a dirty bit field, skips its body when nothing changed and the composer
 * allows it, and registers a restart lambda so Compose can rerun it alone with the same arguments.
 */
package app.core;

import androidx.compose.material3.MinimumInteractiveModifier;

public abstract class SelectionControl {
    public static final float padding;
    public static final float size;
    public static final float lineWidth;
    public static final float cornerRadius;

    static {
        // The values are set once at class load. padding (2) pads the control in ToggleControl,
        // and size (20) sizes the canvas in SwitchThumbs.
        float f = 2;
        padding = f;
        float f2 = 20;
        size = f2;
        lineWidth = f;
        cornerRadius = f;
    }

    /**
     * changed carries the caller's change flags, three bits per parameter starting at bit 1, with
     * bit 0 as the force flag. In defaults, bit 4 (16) means colors was not supplied and must be
     * taken from the theme.
     */
    public static final void SwitchControl(boolean checked, ObjectFunction onCheckedChange, Modifier modifier, boolean enabled, ToggleColors colors, InteractionSource interactionSource, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1406741137);
        int dirty;
        if ((changed & 6) == 0) {
            // Bits 1–3 describe checked: 4 when it differs from the last composition and 2 when it
            // matches. The comparison runs only if the caller left those bits at zero.
            dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onCheckedChange is compared by instance and recorded in bits 4–6, as 32 when changed and
        // 16 when the same. The constant 3456 sets fixed flags in the modifier and enabled slots,
        // so neither of those is compared here.
        int dirty1 = ((changed & 48) == 0 ? dirty | (composer.changedInstance(onCheckedChange) ? 32 : 16) : dirty) | 3456;
        ToggleColors colorsValue;
        if ((changed & 24576) == 0) {
            int colorsFlag;
            // When colors is to be defaulted, it is marked as the same (8192) without a
            // comparison, because a theme value will replace it below.
            if ((defaults & 16) == 0) {
                colorsValue = colors;
                if (composer.changed(colors)) {
                    colorsFlag = 16384;
                } else {
                    colorsFlag = 8192;
                }
            } else {
                colorsValue = colors;
                colorsFlag = 8192;
            }
            dirty1 |= colorsFlag;
        } else {
            colorsValue = colors;
        }
        // The value 196608 sets both bits 16 and 17, the interactionSource slot, without a
        // comparison.
        int dirty2 = dirty1 | 196608;
        Modifier modifierValue;
        InteractionSource interactionValue;
        // Mask 74899 selects bit 0 and bits 1, 4, 7, 10, 13 and 16, the low flag bit of each of
        // the six slots. Equality with 74898 means force is clear and every slot reads as
        // unchanged. For example, if checked flips, bits 1–3 hold 4, so bit 1 is clear and the
        // body runs.
        if ((74899 & dirty2) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifierValue = modifier;
            interactionValue = interactionSource;
        } else {
            composer.startDefaults();
            // When force is set and the defaults are still valid, the defaults group is skipped
            // and the passed values are kept. Only the colors flags are cleared if colors was
            // defaulted, so that it counts as uncertain from then on.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    // -57345 is the inverse of 0xE000, so this clears bits 13–15, the three flag
                    // bits of the colors slot.
                    dirty2 &= -57345;
                }
                modifierValue = modifier;
                interactionValue = interactionSource;
            } else {
                // On a fresh defaults pass, colors comes from the theme's ColorScheme if it was
                // not supplied. modifier, enabled and interactionSource become the empty Modifier,
                // true and null, whatever the caller passed.
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                if ((defaults & 16) != 0) {
                    colorsValue = ToggleDefaults.colors((ColorScheme) composer.consume(ColorSchemes.LOCAL));
                    dirty2 &= -57345;
                }
                modifierValue = modifierCompanion;
                enabled = true;
                interactionValue = null;
            }
            composer.endDefaults();
            ToggleableState toggleableState = checked ? ToggleableState.On : ToggleableState.Off;
            composer.startReplaceGroup(1046936362);
            Action onClick;
            if (onCheckedChange != null) {
                // The click action is rebuilt when onCheckedChange changed (flag 32), when checked
                // changed (flag 4), or when nothing is remembered yet. Otherwise the stored
                // ToggleClick, which captured the same checked value, is reused.
                int invalid = ((dirty2 & 112) == 32 ? 1 : 0) | ((dirty2 & 14) != 4 ? 0 : 1);
                Object remembered = composer.rememberedValue();
                if (invalid != 0 || remembered == ComposerCompanion.EMPTY) {
                    remembered = new ToggleClick(onCheckedChange, checked, 0);
                    composer.updateRememberedValue(remembered);
                }
                onClick = (Action) remembered;
            } else {
                // A null callback leaves onClick null. ToggleControl then adds neither the
                // toggleable modifier nor the minimum-interactive modifier.
                onClick = null;
            }
            composer.end(false);
            // Mask 524160 keeps bits 7–18, the flags for modifier, enabled, colors and
            // interactionSource, which sit in the same slots in ToggleControl. Slots 1–6 are
            // cleared so that ToggleControl compares the new state and onClick itself.
            ToggleControl(toggleableState, onClick, modifierValue, enabled, colorsValue, interactionValue, composer, dirty2 & 524160);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda receives the resolved modifier, enabled, colors and interaction
            // values, but the caller's original changed and defaults flags.
            updateScope.block = new SwitchControlRestart(checked, onCheckedChange, modifierValue, enabled, colorsValue, interactionValue, changed, defaults);
        }
    }

    /**
     * value is the enabled flag that ToggleControl passes through. Enabled colours are animated,
     * while disabled colours are applied at once.
     */
    public static final void SwitchThumbs(boolean value, ToggleableState toggleableState, Modifier modifier, ToggleColors colors, Composer composer, int changed) {
        composer.startRestartGroup(2007131616);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(toggleableState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // (dirty >> 3) & 14 moves the flags of toggleableState from bits 4–6 into the first
            // slot expected by updateTransition.
            Transition transition = Transitions.updateTransition(toggleableState, null, composer, (dirty >> 3) & 14, 2);
            TwoWayConverter converter = VectorConverters.FLOAT;
            ToggleableState currentState = (ToggleableState) transition.getCurrentState();
            composer.startReplaceGroup(1800065638);
            // The check value for the current state is 1 for ordinals 0 and 2 and 0 for ordinal 1.
            // The same mapping is applied to the target state below, so the animation runs from
            // the current value to the target value. UnmatchedBranchException is thrown only for
            // an ordinal outside 0–2.
            int ordinal = currentState.ordinal();
            float full = 1.0f;
            float checkStart;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    checkStart = 0.0f;
                } else {
                    if (ordinal != 2) {
                        throw new UnmatchedBranchException();
                    }
                    checkStart = 1.0f;
                }
            } else {
                checkStart = 1.0f;
            }
            composer.end(false);
            Float checkFrom = checkStart;
            State targetHolder = transition.targetState;
            ToggleableState targetValue = (ToggleableState) targetHolder.getValue();
            composer.startReplaceGroup(1800065638);
            int ordinal1 = targetValue.ordinal();
            float checkEnd;
            if (ordinal1 != 0) {
                if (ordinal1 == 1) {
                    checkEnd = 0.0f;
                } else {
                    if (ordinal1 != 2) {
                        throw new UnmatchedBranchException();
                    }
                    checkEnd = 1.0f;
                }
            } else {
                checkEnd = 1.0f;
            }
            composer.end(false);
            Float checkTo = checkEnd;
            Segment segment = transition.getSegment();
            composer.startReplaceGroup(1373301606);
            Object initial = segment.getInitialState();
            ToggleableState off = ToggleableState.Off;
            // The check spec depends on the move: leaving Off tweens over 100 ms, entering Off
            // snaps after a 100 ms delay, and any other move uses a default spring.
            AnimationSpec checkSpec = initial == off ? AnimationSpecs.tween(100, 0, null, 6) : segment.getTargetState() == off ? new SnapSpec(100) : AnimationSpecs.spring(0.0f, 0.0f, null, 7);
            composer.end(false);
            TransitionFloat checkDraw = Transitions.animateFloat(transition, checkFrom, checkTo, checkSpec, converter, composer, 0);
            ToggleableState currentState2 = (ToggleableState) transition.getCurrentState();
            composer.startReplaceGroup(-1426969489);
            int ordinal2 = currentState2.ordinal();
            float centerStart;
            // The centre value is 1 only for ordinal 2 and 0 for ordinals 0 and 1. The variable
            // full is reused below as the target, dropping to 0 for those two ordinals.
            if (ordinal2 != 0 && ordinal2 != 1) {
                if (ordinal2 != 2) {
                    throw new UnmatchedBranchException();
                }
                centerStart = 1.0f;
            } else {
                centerStart = 0.0f;
            }
            composer.end(false);
            Float centerFrom = centerStart;
            ToggleableState targetValue2 = (ToggleableState) targetHolder.getValue();
            composer.startReplaceGroup(-1426969489);
            int ordinal3 = targetValue2.ordinal();
            if (ordinal3 != 0 && ordinal3 != 1) {
                if (ordinal3 != 2) {
                    throw new UnmatchedBranchException();
                }
            } else {
                full = 0.0f;
            }
            composer.end(false);
            Float centerTo = full;
            Segment segment2 = transition.getSegment();
            composer.startReplaceGroup(-1324481169);
            // The centre spec also depends on the move: leaving Off snaps at once, entering Off
            // snaps after 100 ms, and any other move tweens over 100 ms.
            AnimationSpec centerSpec = segment2.getInitialState() == off ? new SnapSpec(0) : segment2.getTargetState() == off ? new SnapSpec(100) : AnimationSpecs.tween(100, 0, null, 6);
            composer.end(false);
            TransitionFloat centerGravity = Transitions.animateFloat(transition, centerFrom, centerTo, centerSpec, converter, composer, 0);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // CheckCache is remembered without keys, so one instance lives as long as this call
            // site. It is passed to each rebuilt drawer.
            if (remembered == empty) {
                remembered = new CheckCache();
                composer.updateRememberedValue(remembered);
            }
            CheckCache checkCache = (CheckCache) remembered;
            // The check mark colour animates over 100 ms when moving toward Off and over 50 ms
            // otherwise.
            ColorState checkColor = ColorAnimations.animateColor(toggleableState == off ? colors.uncheckedCheckmarkColor : colors.checkedCheckmarkColor, AnimationSpecs.tween(toggleableState == off ? 100 : 50, 0, null, 6), null, composer, 0, 12);
            long boxColor;
            // Box colour when enabled: ordinals 0 and 2 use checkedBoxColor and ordinal 1 uses
            // uncheckedBoxColor. When disabled, each of the three ordinals has its own disabled
            // colour.
            if (value) {
                int ordinal4 = toggleableState.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 == 1) {
                        boxColor = colors.uncheckedBoxColor;
                    } else {
                        if (ordinal4 != 2) {
                            throw new UnmatchedBranchException();
                        }
                        boxColor = colors.checkedBoxColor;
                    }
                } else {
                    boxColor = colors.checkedBoxColor;
                }
            } else {
                int ordinal4 = toggleableState.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            throw new UnmatchedBranchException();
                        }
                        boxColor = colors.disabledIndeterminateBoxColor;
                    } else {
                        boxColor = colors.disabledUncheckedBoxColor;
                    }
                } else {
                    boxColor = colors.disabledCheckedBoxColor;
                }
            }
            ColorState boxState;
            if (value) {
                // The enabled and disabled paths use different group keys. Toggling enabled
                // therefore replaces the remembered animation state instead of mixing it with the
                // other path.
                composer.startReplaceGroup(-392211906);
                boxState = ColorAnimations.animateColor(boxColor, AnimationSpecs.tween(toggleableState == off ? 100 : 50, 0, null, 6), null, composer, 0, 12);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-392031362);
                boxState = StateHelpers.rememberUpdated(new Color(boxColor), composer);
                composer.end(false);
            }
            long borderColor;
            // The border colour follows the same ordinal mapping as the box colour, using the
            // border fields.
            if (value) {
                int ordinal4 = toggleableState.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 == 1) {
                        borderColor = colors.uncheckedBorderColor;
                    } else {
                        if (ordinal4 != 2) {
                            throw new UnmatchedBranchException();
                        }
                        borderColor = colors.checkedBorderColor;
                    }
                } else {
                    borderColor = colors.checkedBorderColor;
                }
            } else {
                int ordinal4 = toggleableState.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            throw new UnmatchedBranchException();
                        }
                        borderColor = colors.disabledIndeterminateBorderColor;
                    } else {
                        borderColor = colors.disabledUncheckedBorderColor;
                    }
                } else {
                    borderColor = colors.disabledCheckedBorderColor;
                }
            }
            ColorState borderState;
            if (value) {
                composer.startReplaceGroup(-1725816497);
                borderState = ColorAnimations.animateColor(borderColor, AnimationSpecs.tween(toggleableState == off ? 100 : 50, 0, null, 6), null, composer, 0, 12);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1725635953);
                borderState = StateHelpers.rememberUpdated(new Color(borderColor), composer);
                composer.end(false);
            }
            Modifier sized = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.c.q(modifier), size);
            // The drawer is rebuilt when any of the five state objects differs from the last
            // composition, or when none has been remembered yet. Otherwise the cached CheckDrawer
            // is handed to the canvas again.
            boolean invalid = composer.changed(boxState) | composer.changed(borderState) | composer.changed(checkColor) | composer.changed(checkDraw) | composer.changed(centerGravity);
            Object drawer = composer.rememberedValue();
            if (invalid || drawer == empty) {
                drawer = new CheckDrawer(boxState, borderState, checkColor, checkDraw, centerGravity, checkCache, 1);
                composer.updateRememberedValue(drawer);
            }
            Canvases.canvas(sized, (ObjectFunction) drawer, composer, 0);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new SwitchThumbsRestart(value, toggleableState, modifier, colors, changed);
        }
    }

    /**
     * z is the enabled flag. It both enables the toggleable modifier and is passed to SwitchThumbs
     * as value.
     */
    public static final void ToggleControl(ToggleableState toggleableState, Action onClick, Modifier modifier, boolean z, ToggleColors colors, InteractionSource interactionSource, Composer composer, int changed) {
        composer.startRestartGroup(-1608358065);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(toggleableState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedBoolean(z) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(colors) ? 16384 : 8192;
        }
        // The interactionSource slot uses bits 16–17: 131072 when changed and 65536 when the same.
        // The skip test below uses the same mask as in SwitchControl.
        int dirty2 = (196608 & changed) == 0 ? dirty | (composer.changed(interactionSource) ? 131072 : 65536) : dirty;
        if ((74899 & dirty2) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Unlike SwitchControl, no defaults are substituted here. The defaults group is only
            // skipped or left empty.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceGroup(-97239746);
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            // The toggleable modifier is built only when onClick is non-null. Its ripple radius is
            // half of ToggleTokens.stateLayerSize, and it is enabled by z.
            Modifier toggleable = onClick != null ? androidx.compose.foundation.selection.b.b(toggleableState, interactionSource, Ripples.ripple(ToggleTokens.stateLayerSize / 2, composer, 54, 4), z, new ScrollAction(1), onClick) : modifierCompanion;
            composer.end(false);
            if (onClick != null) {
                CompositionLocal enforcement = InteractiveSizes.LOCAL_ENFORCEMENT;
                modifierCompanion = MinimumInteractiveModifier.a;
            }
            // The modifier chain is the caller's modifier, then the minimum-interactive modifier,
            // then the toggleable modifier, then the padding of 2. The flags are remapped into the
            // layout SwitchThumbs expects: >> 9 moves z's bits 10–12 to slot 1, << 3 moves the
            // state's bits 1–3 to slot 2, and >> 3 moves the colors bits 13–15 to slot 4. The
            // modifier slot stays zero because this chain is a new value.
            SwitchThumbs(z, toggleableState, androidx.compose.foundation.layout.a.g(modifier.then(modifierCompanion).then(toggleable), padding), colors, composer, ((dirty2 >> 9) & 14) | ((dirty2 << 3) & 112) | ((dirty2 >> 3) & 7168));
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda repeats the call with the same arguments and the caller's
            // original changed flags.
            updateScope.block = new ToggleControlRestart(toggleableState, onClick, modifier, z, colors, interactionSource, changed);
        }
    }
}
