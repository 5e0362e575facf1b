package app.core;

import android.content.Context;

import coil.request.ImageRequest;
import coil.transition.Transition;

/** Coil's ImageRequest.Builder under R8's name: c is the data, g_2 the transition factory, a() builds. */
public final class Lz {
    private final Context context;
    public Object c;
    public Object g_2;

    public Lz(Context context) {
        this.context = context;
    }

    public Mz a() {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(c);
        if (g_2 != null) {
            builder.transitionFactory((Transition.Factory) RealValue.of(g_2));
        }
        return new Mz(builder.build());
    }
}
