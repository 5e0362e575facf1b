package app.core;

/** The support composer's keyboard send action: sends as the send button does (E00), while sending is allowed. */
public final class j50 implements Jv {
    public final boolean canSend;
    public final Lv onSend;
    public final EK messageText;
    public final EK attachLogs;

    public j50(boolean canSend, Lv onSend, EK messageText, EK attachLogs) {
        this.canSend = canSend;
        this.onSend = onSend;
        this.messageText = messageText;
        this.attachLogs = attachLogs;
    }

    @Override
    public Object invoke(Object keyboardActionScope) {
        if (canSend) {
            E00.send(onSend, messageText, attachLogs);
        }
        return Unit2.INSTANCE;
    }
}
