/*
 * Runs the libbox proxy core inside a VpnService and tears it down again. The constructor prepares
 * singbox folders under the app's files and cache dirs. start sets libbox up on them, checks the
 * config, starts a CommandServer wired to a VpnPlatform and then connects a status CommandClient.
 * stop undoes this step by step and resets the static stateFlow to null. The started flag links
 * the two: start returns early while it is set, and only one stop call can clear it.
 */
package app.core;

import android.content.Context;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import io.nekohasekai.libbox.CommandClient;
import io.nekohasekai.libbox.CommandClientOptions;
import io.nekohasekai.libbox.CommandServer;
import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.OverrideOptions;
import io.nekohasekai.libbox.SetupOptions;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class SingBoxManager {
    public static final SingBoxCompanion Companion = new SingBoxCompanion();
    /**
     * Created holding null and shared by every instance; sharedStateFlow points to the same flow.
     */
    public static final MutableStateFlow stateFlow;
    public static final MutableStateFlow sharedStateFlow;
    public CommandServer commandServer;
    public CommandClient commandClient;
    public ParcelFileDescriptor tunFd;
    public VpnPlatform platformHandler;
    public final File baseDir;
    public final File cacheDir;
    /**
     * Set only after the server and its service are both up, so stop never runs against a
     * half-started core.
     */
    public final AtomicBoolean started;
    public final VpnService vpnService;

    static {
        stateFlow = StateFlowKt.MutableStateFlow(null);
        sharedStateFlow = stateFlow;
    }

    public SingBoxManager(Context context, VpnService vpnService) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vpnService, "vpnService");
        this.vpnService = vpnService;
        // The mkdirs results are not checked; folders that already exist are reused.
        final File filesDir = context.getFilesDir();
        final File file = new File(filesDir, "singbox");
        file.mkdirs();
        this.baseDir = file;
        final File cacheDir = context.getCacheDir();
        final File file2 = new File(cacheDir, "singbox");
        file2.mkdirs();
        this.cacheDir = file2;
        this.started = new AtomicBoolean(false);
    }

    /**
     * Throws if the config check, the server start or the service start fails, while a failing
     * command client is swallowed and start still returns normally.
     */
    public final void start(String configJson) throws Exception {
        Intrinsics.checkNotNullParameter(configJson, "configJson");
        if (this.started.get()) {
            return;
        }
        try {
            final SetupOptions setupOptions = new SetupOptions();
            final File baseDir = this.baseDir;
            setupOptions.setBasePath(baseDir.getAbsolutePath());
            setupOptions.setWorkingPath(baseDir.getAbsolutePath());
            setupOptions.setTempPath(this.cacheDir.getAbsolutePath());
            setupOptions.setFixAndroidStack(false);
            Libbox.setup(setupOptions);
        }
        catch (final Throwable t) {
            // a failed setup is not fatal here; the config check below still runs
            Results.createFailure(t);
        }
        final Unit2 instance = Unit2.INSTANCE;
        // Runs before any server exists, so a rejected config throws with nothing to undo and
        // started still false.
        Libbox.checkConfig(configJson);
        final VpnPlatform platform = new VpnPlatform(this.vpnService, new PlatformDispatcher(9, this));
        this.platformHandler = platform;
        final CommandServer server = new CommandServer(new ServerHandler(this), platform);
        // If the server cannot start it is closed and the error rethrown, leaving commandServer
        // unset.
        try {
            server.start();
        }
        catch (final Exception e) {
            server.close();
            throw e;
        }
        try {
            server.startOrReloadService(configJson, new OverrideOptions());
        }
        catch (final Exception e) {
            // Closing the service is best effort: its own error is dropped, and the original one
            // is rethrown after the server closes.
            try {
                server.closeService();
            }
            catch (final Exception ignored) {}
            server.close();
            throw e;
        }
        this.commandServer = server;
        this.started.set(true);
        Libbox.version();
        Object result;
        // The client connects only after started is set; any failure here becomes a failure result
        // that is inspected but not rethrown.
        try {
            final CommandClientOptions commandClientOptions = new CommandClientOptions();
            commandClientOptions.setStatusInterval(5000000000L);
            commandClientOptions.addCommand(2);
            commandClientOptions.addCommand(0);
            final CommandClient commandClient = new CommandClient(new PlatformBridge(25), commandClientOptions);
            commandClient.connect();
            this.commandClient = commandClient;
            result = instance;
        }
        catch (final Throwable t3) {
            result = Results.createFailure(t3);
        }
        final Throwable exceptionOf = ErrorExtractor.exceptionOf(result);
        if (exceptionOf != null) {
            exceptionOf.getMessage();
        }
    }

    /**
     * compareAndSet lets exactly one caller tear down a started core, and each step sits in its
     * own try so one failure doesn't skip the rest.
     */
    public final void stop() {
        if (!this.started.compareAndSet(true, false)) {
            return;
        }
        try {
            final ParcelFileDescriptor tunFd = this.tunFd;
            if (tunFd != null) {
                tunFd.close();
            }
        }
        catch (final Exception ex) {}
        this.tunFd = null;
        try {
            final CommandClient commandClient = this.commandClient;
            if (commandClient != null) {
                commandClient.disconnect();
            }
        }
        catch (final Exception ex2) {}
        this.commandClient = null;
        // The field is cleared before the server goes to a daemon thread, so stop returns without
        // waiting for shutdown and that thread doesn't keep the JVM alive.
        final CommandServer commandServer = this.commandServer;
        this.commandServer = null;
        if (commandServer != null) {
            final Thread thread = new Thread(new TaskRunnable(13, commandServer), "singbox-shutdown");
            thread.setDaemon(true);
            thread.start();
        }
        try {
            final VpnPlatform platformHandler = this.platformHandler;
            if (platformHandler != null) {
                platformHandler.unregisterMonitor();
            }
        }
        catch (final Exception ex3) {}
        this.platformHandler = null;
        // Resets the shared state last, after every resource has been released or handed off.
        SingBoxManager.stateFlow.setValue(null);
    }
}
