package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Calls a library composable by its compiled name, which Java can't spell where Kotlin mangled it
 * (Text--4IGK_g): the arguments are the composable's own, its composer and change and default
 * flags included. Each value the files hold under a name of theirs is handed on as the real one.
 */
public final class ComposeCalls {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();

    public static Object call(Class<?> owner, String name, Object... args) {
        for (int i = 0; i < args.length; i++) {
            args[i] = args[i] instanceof Composer ? ((Composer) args[i]).real : RealValue.of(args[i]);
        }
        String key = owner.getName() + '.' + name + '/' + args.length + (args.length > 0 && args[0] != null ? args[0].getClass().getName() : "");
        Method method = METHODS.computeIfAbsent(key, k -> find(owner, name, args));
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method find(Class<?> owner, String name, Object[] args) {
        for (Method method : owner.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length) {
                continue;
            }
            if (args.length == 0 || args[0] == null || types[0].isPrimitive() || types[0].isInstance(args[0])) {
                return method;
            }
        }
        throw new IllegalStateException("no " + owner.getName() + "." + name + " for " + args.length + " arguments");
    }
}
