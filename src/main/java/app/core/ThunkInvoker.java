/*
 * Zero-argument action that applies a stored long to a receiver chosen by kind.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ThunkInvoker extends Scope implements Action {
    public final int kind;
    public final Object receiver;
    public final long argument;

    public ThunkInvoker(int kind, long argument, Object receiver) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 0 treats receiver as a LongHandler and returns handle's result. Any other kind needs a
     * SessionHost whose owner has a session, throws if that session is null, and returns Unit
     * after process.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ((LongHandler) ((Holder) this.receiver)).handle(this.argument);
            }
            default: {
                Session session = ((SessionHost) this.receiver).getOwner().getSession();
                Intrinsics.checkNotNull(session);
                session.process(this.argument);
                return Unit2.INSTANCE;
            }
        }
    }
}
