package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands for Compose's MutableState under the files' name: it holds the runtime's state and reads
 * and writes through it, so snapshot reads are observed. ValueProvider is the files' other name
 * of a state they only read.
 */
public class StateHolder<T> implements MutableState<T>, ValueProvider, RealValue {
    private final MutableState<T> state;

    public StateHolder(MutableState<T> state) {
        this.state = state;
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        state.setValue(value);
    }

    @Override
    public T component1() {
        return state.component1();
    }

    @Override
    public Function1<T, Unit> component2() {
        return state.component2();
    }

    @Override
    public Object real() {
        return state;
    }
}
