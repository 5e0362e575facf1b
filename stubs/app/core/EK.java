package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * Stands for Compose's MutableState under R8's name: it holds the runtime's state (a State where
 * only reading is offered) and reads and writes through it, so snapshot reads are observed.
 */
public class EK implements MutableState<Object>, A30, RealValue {
    private final State<Object> state;

    public EK(State<?> state) {
        this.state = (State<Object>) state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((MutableState<Object>) state).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return ((MutableState<Object>) state).component2();
    }

    @Override
    public Object real() {
        return state;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EK && ((EK) other).state.equals(state);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }
}
