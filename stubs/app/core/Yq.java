package app.core;

import java.util.List;

/** R8's name of EmptyList; a is INSTANCE. */
public final class Yq extends EmptyList {
    public static final List a = INSTANCE;
}
