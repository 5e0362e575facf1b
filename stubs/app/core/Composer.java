package app.core;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands for Compose's androidx.compose.runtime.Composer under the name the compiled-form UI files
 * give it (their other names for it extend this class): it wraps the runtime's own composer and
 * hands each call on to it. of() gives the one wrapper of a runtime composer.
 */
public class Composer {
    private static final WeakHashMap<androidx.compose.runtime.Composer, WeakReference<ComposerImpl>> WRAPPERS = new WeakHashMap<>();

    public final androidx.compose.runtime.Composer real;

    Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
    }

    /**
     * Compose's own composer needs no wrapper. Here one wrapper per runtime composer is kept only
     * while something else still holds that wrapper; after that, a new ComposerImpl is made.
     */
    public static ComposerImpl of(androidx.compose.runtime.Composer real) {
        synchronized (WRAPPERS) {
            WeakReference<ComposerImpl> kept = WRAPPERS.get(real);
            ComposerImpl wrapper = kept == null ? null : kept.get();
            if (wrapper == null) {
                wrapper = new ComposerImpl(real);
                WRAPPERS.put(real, new WeakReference<>(wrapper));
            }
            return wrapper;
        }
    }

    public void startRestartGroup(int key) {
        real.startRestartGroup(key);
    }

    /** The runtime's restart scope, whose block (set by the caller afterwards) reruns the composable. */
    public ScopeUpdate endRestartGroup() {
        ScopeUpdateScope update = real.endRestartGroup();
        if (update == null) {
            return null;
        }
        ScopeUpdate scope = new RecomposeScopeImpl();
        // With the runtime, the caller hands its own block to updateScope. This stub registers a
        // forwarding lambda at once, so each rerun gets the wrapper that of() gives for the
        // recomposing composer.
        update.updateScope((composer, changed) -> {
            scope.rerun(of(composer), changed);
            return Unit.INSTANCE;
        });
        return scope;
    }

    public boolean getSkipping() {
        return real.getSkipping();
    }

    public boolean isSkipping() {
        return getSkipping();
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    public boolean getInserting() {
        return real.getInserting();
    }

    public int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
    }

    public void startReplaceableGroup(int key) {
        real.startReplaceableGroup(key);
    }

    /** Closes the innermost node (true) or group (false). */
    public void end(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
    }

    public void endReplaceGroup(boolean node) {
        end(node);
    }

    public void startDefaults() {
        real.startDefaults();
    }

    public void endDefaults() {
        real.endDefaults();
    }

    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    public void startReusableNode() {
        real.startReusableNode();
    }

    public void startNode() {
        real.startNode();
    }

    public void createNode(Function0<?> factory) {
        real.createNode(factory);
    }

    public void useNode() {
        real.useNode();
    }

    public void apply(Object value, Function2 block) {
        real.apply(value, block);
    }

    public Object rememberedValue() {
        return real.rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public void updateValue(Object value) {
        updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public boolean changed(long value) {
        return real.changed(value);
    }

    public boolean changed(float value) {
        return real.changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return real.changed(value);
    }

    public boolean changedInt(int value) {
        return real.changed(value);
    }

    public boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }

    /** A composition local's value; one the files read under a name of theirs (LocalKey) as their value of it. */
    public Object consume(Object local) {
        return local instanceof LocalKey ? ((LocalKey) local).read(this) : real.consume((CompositionLocal<?>) local);
    }

    public PersistentCompositionLocalMap currentCompositionLocalMap() {
        return (PersistentCompositionLocalMap) real.getCurrentCompositionLocalMap();
    }

    public PersistentCompositionLocalMap currentLocals() {
        return currentCompositionLocalMap();
    }

    public PersistentCompositionLocalMap currentLocalMap() {
        return currentCompositionLocalMap();
    }

    public PersistentCompositionLocalMap getCurrentCompositionLocalMap() {
        return currentCompositionLocalMap();
    }
}
