package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/** lifecycle-viewmodel-compose's viewModel() (ViewModelKt) under R8's name: no key, the owner's own factory. */
public final class Iu0 {
    public static ViewModel c(KClass modelClass, ViewModelStoreOwner owner, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, null, extras, composer.real, 0, 0);
    }
}
