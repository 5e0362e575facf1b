package app.core;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import kotlin.Unit;

/**
 * activity-compose's rememberLauncherForActivityResult register effect under R8's name: registers
 * the contract under the key and hands each result to the current callback; disposing unregisters.
 */
public final class W0 implements Jv {
    private final O0 holder;
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultContract contract;
    private final State currentOnResult;

    public W0(O0 holder, ActivityResultRegistry registry, String key, ActivityResultContract contract, State currentOnResult, int unused) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.currentOnResult = currentOnResult;
    }

    @Override
    public Object invoke(Object scope) {
        holder.holder().setLauncher(registry.register(key, contract,
                result -> ((kotlin.jvm.functions.Function1) currentOnResult.getValue()).invoke(result)));
        return ((DisposableEffectScope) scope).onDispose(() -> {
            holder.holder().unregister();
            return Unit.INSTANCE;
        });
    }
}
