package app.core;

import android.text.Html;
import android.widget.TextView;

/** HtmlContent's view update: the message as HTML, in the given colour. */
public final class n50 implements Jv {
    public final int argb;
    public final String text;

    public n50(int argb, String text) {
        this.argb = argb;
        this.text = text;
    }

    @Override
    public Object invoke(Object view) {
        TextView textView = (TextView) view;
        textView.setTextColor(argb);
        textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        return Unit2.INSTANCE;
    }
}
