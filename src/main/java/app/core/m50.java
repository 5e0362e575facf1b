package app.core;

import android.content.Context;
import android.widget.TextView;

/** HtmlContent's view factory: a TextView in the given colour. */
public final class m50 implements Jv {
    public final int argb;

    public m50(int argb) {
        this.argb = argb;
    }

    @Override
    public Object invoke(Object context) {
        TextView view = new TextView((Context) context);
        view.setTextColor(argb);
        return view;
    }
}
