/*
 * Composes one row of a lazy app list. For a given index it looks up the AppRow, marks it selected
 * when its package name is in the selectedIds set, and renders it with a toggle callback. The
 * callback is remembered across recompositions and rebuilt only when the captured state, app, item
 * or selected state changes. When neither the scope nor the index has changed, the whole item can
 * be skipped.
 */
package app.core;

import cfd.trafanet.vpn.App;

import java.util.List;
import java.util.Set;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;

public final class SessionItemContent extends Scope implements QuadFunction {
    public final List items;
    public final Scope2 state;
    public final App app;
    public final MutableState selected;
    public final MutableState selectedIds;

    public SessionItemContent(List list, Scope2 scope2, App app, MutableState mutableState, MutableState mutableState2) {
        super(4);
        this.items = list;
        this.state = scope2;
        this.app = app;
        this.selected = mutableState;
        this.selectedIds = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i;
        // Change bits: for the item scope, 4 means changed and 2 means unchanged; for the index,
        // 32 and 16 play the same roles. Bits supplied by the caller are kept as they are.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        // Skipping needs the bits 2, 16 and 128 set and the bit 1 clear. For example, caller flags
        // of 128 with an unchanged scope and index give 130, then 146, and 146 & 147 == 146.
        if ((((intValue2 & 48) == 0 ? i | (composer.changedInt(intValue) ? 32 : 16) : i) & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppRow item = (AppRow) this.items.get(intValue);
            composer.startReplaceGroup(-2044243293);
            boolean contains = ((Set) this.selectedIds.getValue()).contains(item.packageName);
            composer.startReplaceGroup(72608592);
            boolean h = composer.changedInstance(this.state);
            boolean z = h | composer.changedInstance(this.app) | composer.changedInstance(item) | composer.changed(this.selected);
            Object K = composer.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet, so the first composition always
            // builds a callback.
            if (z || K == ComposerCompanion.EMPTY) {
                K = new AppToggleCallback(this.state, this.app, item, this.selected);
                composer.updateRememberedValue(K);
            }
            ObjectFunction callback = (ObjectFunction) K;
            // Each startReplaceGroup is closed by a composer.end(false) in reverse order; the
            // inner group covers only the remembered callback.
            composer.end(false);
            AppFilterSheetKt.AppRow(item, contains, callback, composer, 0);
            composer.end(false);
        }
        return Unit2.INSTANCE;
    }
}
