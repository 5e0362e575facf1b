package app.core;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands for Compose's Modifier under the names the compiled-form UI files give it (ModifierChain,
 * CJ, UiModifier, ViewModifier, ElementModifier): it wraps a real modifier and hands each call on
 * to it, so that the runtime reads the real modifier's elements through it.
 */
public class ModifierChain implements CJ, UiModifier, ViewModifier, ElementModifier {
    public final Modifier inner;

    ModifierChain(Modifier inner) {
        this.inner = inner;
    }

    public static ModifierChain of(Modifier modifier) {
        return modifier instanceof ModifierChain ? (ModifierChain) modifier : new ModifierChain(modifier);
    }

    /** The real modifier behind one of the files' modifiers. */
    public static Modifier real(Modifier modifier) {
        return modifier instanceof ModifierChain ? ((ModifierChain) modifier).inner : modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return inner.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return inner.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return inner.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return inner.all(predicate);
    }

    @Override
    public ModifierChain then(Modifier other) {
        return of(inner.then(real(other)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModifierChain && inner.equals(((ModifierChain) other).inner);
    }

    @Override
    public int hashCode() {
        return inner.hashCode();
    }

    @Override
    public String toString() {
        return inner.toString();
    }
}
