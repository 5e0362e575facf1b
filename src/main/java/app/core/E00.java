package app.core;

import kotlin.text.StringsKt;

/**
 * The support composer's send button: hands the typed text (trimmed) and the attach-logs choice to
 * onSend, then empties the field and turns the logs choice off.
 */
public final class E00 implements Hv {
    public final Lv onSend;
    public final EK messageText;
    public final EK attachLogs;
    public final int kind;

    public E00(Lv onSend, EK messageText, EK attachLogs, int kind) {
        this.onSend = onSend;
        this.messageText = messageText;
        this.attachLogs = attachLogs;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        send(onSend, messageText, attachLogs);
        return Unit2.INSTANCE;
    }

    static void send(Lv onSend, EK messageText, EK attachLogs) {
        onSend.invoke(StringsKt.trim((String) messageText.getValue()).toString(), attachLogs.getValue());
        messageText.setValue("");
        attachLogs.setValue(Boolean.FALSE);
    }
}
