/*
 * Builds one of the app's service objects on demand, choosing the type by index and passing the
 * same App to each one. Every invoke call constructs a new object, so any reuse has to be handled
 * by the caller.
 */
package app.core;

import cfd.trafanet.vpn.App;
import cfd.trafanet.vpn.data.api.VpnApiClient;

public final class AppServiceFactory implements Action {
    public final App app;
    public final int index;

    public AppServiceFactory(App app, int i) {
        this.index = i;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        App app = this.app;
        switch (this.index) {
            case 0: {
                int version = App.VERSION;
                return new SettingsStore3(app);
            }
            case 1: {
                int version = App.VERSION;
                return new TokenSource(app);
            }
            case 2: {
                int version = App.VERSION;
                return new ServiceConfig(app);
            }
            case 3: {
                int version = App.VERSION;
                return new ServerConfig(app);
            }
            case 4: {
                int version = App.VERSION;
                return new ProfileRepository(app);
            }
            case 5: {
                int version = App.VERSION;
                return new AppContextHolder(app);
            }
            case 6: {
                int version = App.VERSION;
                return new ConnectionMonitor(app);
            }
            case 7: {
                int version = App.VERSION;
                // The API client takes the app's database plus an AppTask built around the same
                // App with a null second argument and index 0.
                return new VpnApiClient(app.getDatabase(), new AppTask(app, null, 0));
            }
            // Index 8, and any value outside 0 to 7 including negatives, builds a SettingsSource
            // from the app, its API and its database.
            default: {
                int version = App.VERSION;
                return new SettingsSource(app, app.getApi(), app.getDatabase());
            }
        }
    }
}
