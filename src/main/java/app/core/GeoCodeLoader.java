/*
 * Runs a speed test over the proxy outbounds described by a configuration string and publishes
 * progress and results to SpeedTestStore. create copies the inputs into a fresh instance bound to
 * a scope, and invoke runs that instance's invokeSuspend straight away. invokeSuspend first
 * prepares the directories for the libbox library, then measures each parsed outbound tag in turn
 * through ProxyUtils.runWithTempProxy. The shared ProgressCounter gets its total before the loop
 * and one increment per tag, so any holder of the counter can follow progress.
 */
package app.core;

import android.content.Context;

import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.SetupOptions;

import java.io.File;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GeoCodeLoader extends ContinuationImpl implements SuspendFunction2 {
    public final Context context;
    public final String source;
    public final Map overrides;
    public final ProgressCounter progress;

    public GeoCodeLoader(String str, Map map, ProgressCounter counter, Context context, Continuation continuation) {
        super(2, continuation);
        this.source = str;
        this.overrides = map;
        this.progress = counter;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance from create, so this object's own scope field is left
        // untouched.
        GeoCodeLoader loader = (GeoCodeLoader) create((CoroutineScope2) obj, (Continuation) obj2);
        Unit2 unit = Unit2.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    public Object scope;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GeoCodeLoader loader = new GeoCodeLoader(this.source, this.overrides, this.progress, this.context, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here, before any work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope2 scope = (CoroutineScope2) this.scope;
        Context context = this.context;
        // Setup errors are caught and do not stop the speed test; the measurements below still
        // run.
        try {
            File workDir = new File(context.getFilesDir(), "singbox");
            workDir.mkdirs();
            File tempDir = new File(context.getCacheDir(), "singbox");
            tempDir.mkdirs();
            SetupOptions options = new SetupOptions();
            options.setBasePath(workDir.getAbsolutePath());
            options.setWorkingPath(workDir.getAbsolutePath());
            options.setTempPath(tempDir.getAbsolutePath());
            options.setFixAndroidStack(false);
            Libbox.setup(options);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        List urls = ProxyUtils.DEFAULT_DOWNLOAD_URLS;
        String str = this.source;
        List<String> tags = ProxyUtils.parseOutboundTags(str);
        Map map = this.overrides;
        // With overrides (the latencies) present, the parsed tags are measured fastest first.
        if (map != null) {
            tags = CollectionsKt.sortedWith((Iterable) tags, new IndexedLambda(6, map));
        }
        tags.size();
        ProgressCounter counter = this.progress;
        // The total is set before the first status, so the text starts at 0 of the full count, for
        // example 0/3 for three tags.
        counter.total = tags.size();
        StoreInstance store = SpeedTestStore.INSTANCE;
        SpeedTestStore.setStatus("Скорость 0/" + counter.total);
        for (String tag : tags) {
            Intrinsics.checkNotNullParameter(tag, "code");
            SpeedTestStore.setCurrentTag(tag);
            // A null result counts as 0 ms, and only positive times reach SpeedTestStore.results,
            // so a tag that yields no time gets no entry.
            Double d = (Double) ProxyUtils.runWithTempProxy(str, tag, new TaggedLambda(24));
            double ms = d != null ? d.doubleValue() : 0.0d;
            if (map != null) {
                map.get(tag);
            }
            if (ms > 0.0d) {
                SpeedTestStore.results.put(tag, Double.valueOf(ms));
            }
            // The current tag is cleared only if it still names this tag, which leaves alone any
            // tag set elsewhere in the meantime.
            if (Intrinsics.areEqual((String) SpeedTestStore.currentTag.getValue(), tag)) {
                SpeedTestStore.setCurrentTag(null);
            }
            counter.completed++;
            SpeedTestStore.setStatus("Скорость " + counter.completed + "/" + counter.total);
        }
        // After the loop the status is emptied and no tag stays marked current, even when the tag
        // list was empty.
        SpeedTestStore.setStatus("");
        SpeedTestStore.setCurrentTag(null);
        return Unit2.INSTANCE;
    }
}
