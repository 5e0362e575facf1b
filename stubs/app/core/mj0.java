package app.core;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

/**
 * Compose's rememberSaveable (RememberSaveableKt) under R8's name: c(inputs, saver, init, composer,
 * changed, defaults), the key left to its default. The overload that returns the value itself is
 * the one called (Java can't tell it from the MutableState one by name).
 */
public final class mj0 {
    private static final Method REMEMBER_SAVEABLE = find();

    public static Object c(Object[] inputs, Object saver, Function0 init, Composer composer, int changed, int defaults) {
        try {
            return REMEMBER_SAVEABLE.invoke(null, inputs, saver, null, init, composer.real, changed, defaults);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method find() {
        for (Method method : RememberSaveableKt.class.getMethods()) {
            if (method.getName().equals("rememberSaveable") && method.getParameterCount() == 7 && method.getReturnType() == Object.class) {
                return method;
            }
        }
        throw new IllegalStateException("no rememberSaveable");
    }
}
