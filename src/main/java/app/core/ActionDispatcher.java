/*
 * Runs one of four view-model operations picked by a fixed index, then resets the shared channel
 * state. The index is set once at construction. invoke maps 0 to start, 1 to setActive(false), 2
 * to refresh, and any other value, negatives included, to stop. Every branch then stores
 * ResetState.INSTANCE into state.current and returns Unit2.INSTANCE.
 */
package app.core;

public final class ActionDispatcher extends Scope implements Action {
    public final int actionIndex;
    public final ActionViewModel viewModel;
    public final ChannelSource state;

    public ActionDispatcher(ChannelSource channelSource, ActionViewModel actionViewModel, int i) {
        super(0);
        this.actionIndex = i;
        this.state = channelSource;
        this.viewModel = actionViewModel;
    }

    @Override
    public final Object invoke() {
        // In each branch the view-model call runs first and the reset is stored after it returns,
        // so observers of state.current see ResetState only once the operation call is done.
        switch (this.actionIndex) {
            case 0:
                this.viewModel.start();
                ResetState action = ResetState.INSTANCE;
                this.state.current.setValue(action);
                return Unit2.INSTANCE;
            case 1:
                this.viewModel.setActive(false);
                ResetState action2 = ResetState.INSTANCE;
                this.state.current.setValue(action2);
                return Unit2.INSTANCE;
            case 2:
                this.viewModel.refresh();
                ResetState action3 = ResetState.INSTANCE;
                this.state.current.setValue(action3);
                return Unit2.INSTANCE;
            default:
                this.viewModel.stop();
                ResetState action4 = ResetState.INSTANCE;
                this.state.current.setValue(action4);
                return Unit2.INSTANCE;
        }
    }
}
