package app.core;

import cfd.trafanet.vpn.App;
import kotlin.jvm.functions.Function0;

/** The initialiser of one of App's lazy services: hands on to AppServiceFactory. */
public final class AppLazyInit implements Function0 {
    private final AppServiceFactory factory;

    public AppLazyInit(App app, int index) {
        this.factory = new AppServiceFactory(app, index);
    }

    @Override
    public Object invoke() {
        return factory.invoke();
    }
}
