/*
 * One Action class whose behaviour is chosen by index. It reads a scroll offset or the maximum
 * scroll from a ScrollHost, or resets that host.
 */
package app.core;

public final class SizeLambda extends LambdaBase implements Action {
    public final int index;
    public final ScrollHost layout;

    public SizeLambda(ScrollHost layout, int index) {
        super(0);
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                ScrollState scrollState = (ScrollState) layout.scrollStateHolder.getValue();
                // A missing scroll state yields a fixed packed offset instead of failing.
                long offset = scrollState != null ? scrollState.getOffset(0L) : 9205357640488583168L;
                return new OffsetBits(offset);
            case 1:
                return new OffsetBits(layout.maxScroll);
            // Any index other than 0 or 1 resets the layout and returns Unit.
            default:
                layout.reset();
                return Unit2.INSTANCE;
        }
    }
}
