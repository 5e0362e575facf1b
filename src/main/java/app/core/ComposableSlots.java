package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The payment sheet's fixed slots (Compose's ComposableSingletons of VpnScreenComponents): the
 * e-mail field's placeholder and the sheet's drag handle, drawn by SubscriptionScreen's bodies.
 */
public final class ComposableSlots {
    public static final ComposableLambda fieldSlot = ComposableLambdaKt.composableLambdaInstance(-1120873442, false, Lambdas.composable(SubscriptionScreen.EmailPrompt));
    public static final ComposableLambda sheetSlot = ComposableLambdaKt.composableLambdaInstance(-1120873443, false, Lambdas.composable(SubscriptionScreen.EmptyContent));
}
