package app.core;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * activity-compose's ManagedActivityResultLauncher under R8's name: launches through the holder
 * that the register effect (W0) fills.
 */
public final class SH extends ActivityResultLauncher<Object> {
    private final O0 holder;

    public SH(O0 holder) {
        this.holder = holder;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        holder.holder().launch(input, options);
    }

    @Override
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return holder.holder().getLauncher().getContract();
    }
}
