/*
 * Generated-style message with a priority, three strings and an enabled flag, with field presence
 * tracked in presenceBits. One shared default instance is registered at class initialization.
 * dynamicMethod serves new instances, builders, schema info, the default instance and a lazily
 * created parser by requested operation.
 */
package app.core;

public final class SettingsMessage extends GeneratedMessage {
    private int presenceBits;
    private int priority;
    private String title;
    private String header;
    private String footer;
    private boolean enabled;
    private static volatile MessageParser parser;

    /**
     * Strings start non-null, so getters on a fresh message never return null.
     */
    public SettingsMessage() {
        header = "";
        title = "";
        footer = "";
    }

    /**
     * Declared before the static block, so the instance already exists when it is registered.
     */
    private static final SettingsMessage defaultInstance = new SettingsMessage();

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public int getPriority() {
        // A Support.enumValue result of 0 is reported as 1, and other values pass through.
        int i = Support.enumValue(priority);
        if (i == 0) return 1;
        return i;
    }

    public String getHeader() {
        return this.header;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Presence bits are title 1, header 2, footer 4, enabled 8 and priority 16.
     */
    public boolean hasTitleBit() {
        return (this.presenceBits & 1) != 0;
    }

    public boolean hasFooterBit() {
        return (this.presenceBits & 4) != 0;
    }

    public boolean hasHeaderBit() {
        return (this.presenceBits & 2) != 0;
    }

    public boolean hasPriorityBit() {
        return (this.presenceBits & 16) != 0;
    }

    public boolean hasEnabledBit() {
        return (this.presenceBits & 8) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The 1-based code is mapped through MessageMethods.ordinals before dispatch, and ordinals
        // with no case throw UnsupportedOperationException.
        switch (MessageMethods.ordinals[i - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new MessageBuilderImpl(defaultInstance);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", FieldTypes.verifier, "", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                MessageParser messageParser = parser;
                // Double-checked creation on the volatile field: the second read under the class
                // lock keeps two threads from publishing different parsers.
                if (messageParser == null) {
                    synchronized (SettingsMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyParser(20);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }
}
