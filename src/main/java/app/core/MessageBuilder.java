/*
 * Builder wrapper that only hands a GeneratedMessage instance to MessageWrapper's constructor.
 */
package app.core;

public final class MessageBuilder extends MessageWrapper {
    public MessageBuilder(GeneratedMessage instance) {
        super(instance);
    }
}
