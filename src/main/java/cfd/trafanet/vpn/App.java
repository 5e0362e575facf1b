/*
 * Holds the process-wide services as lazily built values and prepares process-level state when the
 * process starts. The accessors simply unwrap those lazy values. onCreate first restores the
 * cached backend URL list into BackendResolver, then sets up analytics and the trace log, which
 * replays the previous run's lines. It then reports a connect attempt that a dead process left
 * unfinished, and installs the crash handler, lifecycle tracker and network callback. Finally it
 * launches AppStartupTask on appScope, so everything before that launch is set by the time the
 * task starts.
 */
package cfd.trafanet.vpn;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;

import cfd.trafanet.vpn.data.api.VpnApiClient;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.io.File;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.DefaultRequestOptions;
import coil.size.Precision;
import coil.transition.CrossfadeTransition;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.OkHttpClient;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.core.AnalyticsEvents;
import app.core.ForegroundTracker;
import app.core.AppAnalytics;
import app.core.AppComponent;
import app.core.AppDatabase;
import app.core.AppInterceptor;
import app.core.AppLazyInit;
import app.core.AppNetworkCallback;
import app.core.AppPreferences;
import app.core.AppStartupTask;
import app.core.AppTrace;
import app.core.ConnectionMonitor;
import app.core.BackendResolver;
import app.core.CollectionSizes;
import app.core.Contexts;
import app.core.Coroutines;
import app.core.CrashHandler;
import app.core.CrashJournal;
import app.core.EmptyParams;
import app.core.FileTexts;
import app.core.ImageLoaderSource;
import app.core.IoDispatchers;
import app.core.Lazies;
import app.core.LazyValue;
import app.core.ResultFailure;
import app.core.ResultFailures;
import app.core.Scopes;
import app.core.SettingsRepository;
import app.core.SettingsSource;
import app.core.StartupJobs;
import app.core.StatsStore;
import app.core.StringPrefixes;
import app.core.TaskScope;
import app.core.TextBuilders;
import app.core.TextCharsets;
import app.core.Texts;
import app.core.TraceSource;
import app.core.Vault;
import app.core.VpnFiles;

/**
 * Состояние процесса уровня приложения, без DI-фреймворка: ленивые фасады над
 * [AppDatabase]/[AppPreferences] и синглтон [SettingsRepository].
 */
public final class App extends Application implements ImageLoaderSource {
    /**
     * The numbers 0–8 are distinct per field and are the only thing telling AppLazyInit which
     * service to build. Each accessor below casts getValue() to one type, so an index must stay
     * paired with the type its accessor expects or the accessor throws ClassCastException.
     */
    public final LazyValue database = Lazies.lazy(new AppLazyInit(this, 0));
    public final LazyValue preferences = Lazies.lazy(new AppLazyInit(this, 1));
    public final LazyValue settingsRepository = Lazies.lazy(new AppLazyInit(this, 2));
    public final LazyValue appComponent = Lazies.lazy(new AppLazyInit(this, 3));
    public final LazyValue vault = Lazies.lazy(new AppLazyInit(this, 4));
    private final LazyValue stats = Lazies.lazy(new AppLazyInit(this, 5));
    public final LazyValue analytics = Lazies.lazy(new AppLazyInit(this, 6));
    private final LazyValue api = Lazies.lazy(new AppLazyInit(this, 7));
    public final LazyValue fallbackApi = Lazies.lazy(new AppLazyInit(this, 8));
    /**
     * Created in the constructor, before onCreate, from a SupervisorJob plus IoDispatchers.io. A
     * supervisor job lets one failing child coroutine end without cancelling the others, including
     * AppStartupTask launched at the end of onCreate.
     */
    public final TaskScope appScope;
    /**
     * Matches the "(157)" build number written into the startup line of the trace log.
     */
    public static final int VERSION = 157;

    public App() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        appScope = Scopes.scopeOf(Contexts.plus(job, IoDispatchers.io));
    }

    public final VpnApiClient api() {
        return (VpnApiClient) api.getValue();
    }

    /** The getters below are the forms under which the Kotlin fragments and AppServiceFactory reach the services. */
    public final VpnApiClient getApi() {
        return api();
    }

    public final AppDatabase getDatabase() {
        return database();
    }

    public final AppPreferences getPrefs() {
        return preferences();
    }

    public final StatsStore getStats() {
        return stats();
    }

    public final SettingsRepository getRepository() {
        return settingsRepository();
    }

    public final Vault getConfigStore() {
        return vault();
    }

    /**
     * Same object as getPrefs(), under a second name.
     */
    public final AppPreferences getClient() {
        return preferences();
    }

    public final Vault getVault() {
        return vault();
    }

    /**
     * Returns the analytics service, not a connectivity object.
     */
    public final AppAnalytics getConnectionManager() {
        return analytics();
    }

    /** App.analytics as the support chat's read mark. */
    public final ConnectionMonitor getConnectionMonitor() {
        // Throws ClassCastException unless the object built for index 6 also implements
        // ConnectionMonitor.
        return (ConnectionMonitor) analytics();
    }

    /** The API client as the payment loader reaches it to keep the device's session (see VpnApiClient.refresh). */
    public final VpnApiClient getSessionRefresher() {
        return api();
    }

    /** The API client as the recovery steps reach it to ask for a code (SendRequestJob). */
    public final VpnApiClient getAccountService() {
        return api();
    }

    public final AppPreferences preferences() {
        return (AppPreferences) preferences.getValue();
    }

    public final AppDatabase database() {
        return (AppDatabase) database.getValue();
    }

    /**
     * Exposed both as this public field and through the accessor; the value is read as a
     * SettingsSource.
     */
    public final SettingsSource fallbackApi() {
        return (SettingsSource) fallbackApi.getValue();
    }

    public final AppComponent appComponent() {
        return (AppComponent) appComponent.getValue();
    }

    public final StatsStore stats() {
        return (StatsStore) stats.getValue();
    }

    public final AppAnalytics analytics() {
        return (AppAnalytics) analytics.getValue();
    }

    public final Vault vault() {
        return (Vault) vault.getValue();
    }

    public final SettingsRepository settingsRepository() {
        return (SettingsRepository) settingsRepository.getValue();
    }

    public final ImageLoader newImageLoader() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AppInterceptor interceptor = new AppInterceptor(this);
        // Added to the application interceptors, so every image request made by the loader passes
        // through AppInterceptor once per call.
        clientBuilder.interceptors().add(interceptor);
        OkHttpClient client = new OkHttpClient(clientBuilder);
        ImageLoader.Builder builder = new ImageLoader.Builder(this);
        builder.callFactory(client);
        // The crossfade lasts 100 ms, and false turns off preferExactIntrinsicSize.
        CrossfadeTransition.Factory crossfade = new CrossfadeTransition.Factory(100, false);
        // A fresh DefaultRequestOptions supplies each value copied below, so the loader keeps
        // Coil's defaults apart from the transition factory.
        DefaultRequestOptions defaults = new DefaultRequestOptions();
        CoroutineDispatcher interceptorDispatcher = defaults.getInterceptorDispatcher();
        CachePolicy diskCachePolicy = defaults.getDiskCachePolicy();
        CachePolicy networkCachePolicy = defaults.getNetworkCachePolicy();
        CoroutineDispatcher fetcherDispatcher = defaults.getFetcherDispatcher();
        CoroutineDispatcher decoderDispatcher = defaults.getDecoderDispatcher();
        CoroutineDispatcher transformationDispatcher = defaults.getTransformationDispatcher();
        Precision precision = defaults.getPrecision();
        Bitmap.Config bitmapConfig = defaults.getBitmapConfig();
        boolean allowHardware = defaults.getAllowHardware();
        boolean allowRgb565 = defaults.getAllowRgb565();
        Drawable placeholder = defaults.getPlaceholder();
        Drawable error = defaults.getError();
        Drawable fallback = defaults.getFallback();
        CachePolicy memoryCachePolicy = defaults.getMemoryCachePolicy();
        // Те же умолчания, только с плавным появлением картинок
        builder.interceptorDispatcher(interceptorDispatcher).fetcherDispatcher(fetcherDispatcher).decoderDispatcher(decoderDispatcher)
                .transformationDispatcher(transformationDispatcher).transitionFactory(crossfade).precision(precision).bitmapConfig(bitmapConfig).allowHardware(allowHardware).allowRgb565(allowRgb565).placeholder(placeholder)
                .error(error).fallback(fallback).memoryCachePolicy(memoryCachePolicy).diskCachePolicy(diskCachePolicy).networkCachePolicy(networkCachePolicy);
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String resolverTag = BackendResolver.tag;
        // BackendResolver gets its context before anything else in onCreate, ahead of analytics
        // and the startup task.
        BackendResolver.context = getApplicationContext();
        Object cached;
        try {
            // Any exception while reading prefs becomes a ResultFailure, which the next line maps
            // to null, so a failed read behaves like having no cache.
            cached = getApplicationContext().getSharedPreferences("backend_resolver", 0).getString("cached_urls", null);
        } catch (Throwable e) {
            cached = ResultFailures.of(e);
        }
        String cachedUrls = (String) (cached instanceof ResultFailure ? null : cached);
        // A null or blank value leaves BackendResolver.cachedUrls as it was.
        if (cachedUrls != null && !Texts.isBlank(cachedUrls)) {
            AtomicReference resolverUrls = BackendResolver.cachedUrls;
            Iterable lines = (Iterable) Texts.split(cachedUrls, new String[]{"\n"});
            ArrayList trimmed = new ArrayList<>(CollectionSizes.sizeOrDefault(lines, 10));
            for (String line : (Iterable<String>) lines) {
                // Whitespace is trimmed before trailing '/' characters are stripped, so " x/ "
                // becomes "x". In the other order the slash would survive behind the space.
                trimmed.add(Texts.trimEnd(Texts.trim(line).toString(), '/'));
            }
            ArrayList nonBlank = new ArrayList<>();
            // Drops lines that became empty. Example: "  x/ \n\n y" splits into three lines, which
            // trim to "x", "" and "y", so the stored list is ["x", "y"].
            for (Object url : trimmed) {
                if (!Texts.isBlank((String) url)) {
                    nonBlank.add(url);
                }
            }
            // The whole list is swapped in one set, so readers of the AtomicReference see either
            // the old list or the complete new one.
            resolverUrls.set(nonBlank);
        }
        try {
            // A failure here is swallowed and leaves AnalyticsEvents.firebaseAnalytics unchanged;
            // the "app_open" event is still logged afterwards.
            AnalyticsEvents.firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        } catch (Throwable e) {
            ResultFailures.of(e);
        }
        AnalyticsEvents.logEvent("app_open", EmptyParams.INSTANCE);
        StartupJobs.init(this);
        AppTrace trace = AppTrace.INSTANCE;
        File filesDir = getFilesDir();
        File traceFile = new File(filesDir, "app_trace.log");
        // The log path is assigned before the previous file is read back, and the same file is
        // used for this run.
        AppTrace.logFile = traceFile;
        try {
            if (traceFile.exists()) {
                // Восстанавливаем строки прошлого запуска с префиксами "A|" и "S|"
                for (String line : (ArrayList<String>) FileTexts.readLines(traceFile)) {
                    TraceSource source;
                    if (StringPrefixes.startsWith(line, "A|", false)) {
                        source = TraceSource.APP;
                    } else if (StringPrefixes.startsWith(line, "S|", false)) {
                        source = TraceSource.SERVICE;
                    } else {
                        source = null;
                    }
                    if (source == null) {
                        continue;
                    }
                    // substring(2) removes the two-character source prefix; for example, "S|tunnel
                    // up" is appended as SERVICE with the text "tunnel up".
                    String text = line.substring(2);
                    // setFileLogging(true) is called only after this replay finishes.
                    trace.append(source, text, false);
                }
                // The separator is added only when a previous log file existed, marking where the
                // replayed lines end.
                trace.append(TraceSource.APP,
                        "[" + AppTrace.timestamp()
                        + "] \u2014\u2014\u2014 \u043d\u043e\u0432\u0430\u044f \u0441\u0435\u0441\u0441\u0438\u044f \u2014\u2014\u2014",
                        false);
            }
        } catch (Throwable e) {
            // An exception while reading stops the rest of the replay, but startup goes on, and
            // file logging is still switched on below.
            ResultFailures.of(e);
        }
        trace.setFileLogging(true);
        AppTrace appTrace = AppTrace.INSTANCE;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // The startup line records the version string, the device manufacturer and model, and the
        // Android release.
        appTrace.log(TextBuilders.builderOf("\u0441\u0442\u0430\u0440\u0442 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f 0.3.55(157) \u00b7 ",
                manufacturer, " ", model, " \u00b7 Android ").append(release).toString());
        File vpnFilesDir = getFilesDir();
        VpnFiles.dir = vpnFilesDir;
        File journalFilesDir = getFilesDir();
        // CrashJournal.dir must be set before the check below, because the marker file is resolved
        // inside it.
        CrashJournal.dir = journalFilesDir;
        try {
            File journalDir = CrashJournal.dir;
            File marker;
            if (journalDir != null) {
                marker = new File(journalDir, "connect_in_progress.marker");
            } else {
                marker = null;
            }
            // Маркер остался — прошлый процесс не завершил подключение
            if (marker != null && marker.exists()) {
                Object content;
                try {
                    // Unreadable content becomes "" through the ResultFailure check on the next
                    // line, so a marker with broken contents is still reported.
                    content = Texts.trim(FileTexts.readText(marker, TextCharsets.utf8)).toString();
                } catch (Throwable e) {
                    content = ResultFailures.of(e);
                }
                String details = (String) (content instanceof ResultFailure ? "" : content);
                // The marker is deleted before the report is written. If recording throws, the
                // outer catch swallows it and the same marker is not reported again on the next
                // start.
                marker.delete();
                String message = "\u041f\u0440\u043e\u0448\u043b\u044b\u0439 \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u0443\u043c\u0435\u0440 \u0432\u043e \u0432\u0440\u0435\u043c\u044f \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f (\u0432\u0435\u0440\u043e\u044f\u0442\u043d\u043e \u043d\u0430\u0442\u0438\u0432\u043d\u044b\u0439 \u043a\u0440\u0430\u0448 libbox). "
                        + details + " \u00b7 " + CrashJournal.describeState();
                // The same message goes to CrashJournal under "native-crash" and to the trace log.
                CrashJournal.record("native-crash", message);
                try {
                    AppTrace.INSTANCE.logTagged("native-crash", message);
                } catch (Throwable e) {
                    ResultFailures.of(e);
                }
            }
        } catch (Throwable e) {}
        try {
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            // CrashHandler is given the handler that was installed before and replaces it as the
            // process default.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler));
        } catch (Throwable e) {}
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        try {
            ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
            if (connectivityManager != null) {
                // Skipped when the ConnectivityManager is unavailable; a registration failure is
                // swallowed so it does not stop onCreate.
                connectivityManager.registerDefaultNetworkCallback(new AppNetworkCallback(0, this));
            }
        } catch (Throwable e) {
            ResultFailures.of(e);
        }
        // Launched last and not awaited, so onCreate returns while AppStartupTask runs on
        // appScope.
        Coroutines.launch(appScope, null, null, new AppStartupTask(this, null), 3);
    }
}
