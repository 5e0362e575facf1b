package app.core;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** Lifecycle's LocalViewModelStoreOwner as its default reads it: the view model store owner of the composition's view. */
public final class OwnerLocal {
    public static ViewModelStoreOwner current(Composer composer) {
        return ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
    }
}
