package app.core;

/** The attach button: opens the system file picker for any type of file. */
public final class L6 implements Hv {
    public final int kind;
    public final SH launcher;

    public L6(int kind, SH launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        launcher.launch("*/*");
        return Unit2.INSTANCE;
    }
}
