package app.core;

import androidx.compose.runtime.PersistentCompositionLocalMap;

import kotlin.jvm.functions.Function0;

/**
 * Stands for Compose's Composer under R8's name (see Composer): the files' short member names,
 * each handing on to the descriptive one. Field reads of the runtime's state (O, P) are read
 * through getInserting and getCompoundKeyHash.
 */
public class Di extends ComposeContext {
    Di(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public void W(int key) {
        startRestartGroup(key);
    }

    public qU t() {
        return (qU) endRestartGroup();
    }

    public boolean B() {
        return getSkipping();
    }

    public void P() {
        skipToGroupEnd();
    }

    public boolean A() {
        return getInserting();
    }

    public void U(int key) {
        startReplaceGroup(key);
    }

    public void V(int key) {
        startReplaceableGroup(key);
    }

    /** Closes the innermost node (true) or group (false). */
    public void p(boolean node) {
        end(node);
    }

    /** Closes the innermost group. */
    public void s() {
        end(false);
    }

    /** Closes the innermost node. */
    public void r() {
        end(true);
    }

    public void Y() {
        startReusableNode();
    }

    public void l(Function0<?> factory) {
        createNode(factory);
    }

    public void h0() {
        useNode();
    }

    public Object K() {
        return rememberedValue();
    }

    public void e0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean g(boolean value) {
        return changedBoolean(value);
    }

    public boolean d(int value) {
        return changedInt(value);
    }

    public boolean e(long value) {
        return changed(value);
    }

    public Object k(Object local) {
        return consume(local);
    }

    public PersistentCompositionLocalMap m() {
        return currentCompositionLocalMap();
    }

    public PersistentCompositionLocalMap x() {
        return currentCompositionLocalMap();
    }
}
