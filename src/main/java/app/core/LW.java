package app.core;

/** The support composer's onSend: hands the text and the attach-logs choice to the view model. */
public final class LW implements Lv {
    public final int kind;
    public final SupportViewModel viewModel;

    public LW(int kind, SupportViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object text, Object includeLogs) {
        viewModel.send((String) text, (Boolean) includeLogs);
        return Unit2.INSTANCE;
    }
}
