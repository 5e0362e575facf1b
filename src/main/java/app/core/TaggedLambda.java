/*
 * Puts many unrelated one-argument functions into one class, with the one to run chosen by kind at
 * construction. They cover animation transitions, JSON builder settings, key and id extraction,
 * integer offsets, serial descriptors, and network probes through a local SOCKS port. Kinds 1 and
 * 2 are built by kind 0 itself to supply its slide offsets. Any kind above 26 falls to the default
 * branch and expects a SupportMessage.
 */
package app.core;

import cfd.trafanet.vpn.data.api.Node;
import cfd.trafanet.vpn.data.api.PaymentItem;
import cfd.trafanet.vpn.data.api.SupportMessage;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.material3.SheetValue;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import kotlinx.serialization.json.internal.StringOpsKt;
import kotlin.io.CloseableKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedLambda implements ObjectFunction {
    public final int kind;

    public TaggedLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        List code;
        switch (this.kind) {
            // The entering content slides in over 280 ms from a third of its size, per kind 1,
            // while fading in over 220 ms. The leaving content slides out toward the negative
            // third, per kind 2, while fading out. The size transform is set with clipping off.
            case 0:
                final AnimatedContentTransitionScope $this$AnimatedContent = (AnimatedContentTransitionScope) p0;
                Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
                final ContentTransform transform = AnimatedContentKt.togetherWith(EnterExitTransitions.slideInHorizontally(AnimationSpecFactory.tween$default(280, 0, null, 6), new TaggedLambda(1)).plus(EnterExitTransitions.fadeIn(AnimationSpecFactory.tween$default(220, 0, null, 6), 2)), EnterExitTransitions.slideOutHorizontally(AnimationSpecFactory.tween$default(280, 0, null, 6), new TaggedLambda(2)).plus(EnterExitTransitions.fadeOut(AnimationSpecFactory.tween$default(220, 0, null, 6), 2)));
                $this$AnimatedContent.using(transform, AnimatedContentKt.SizeTransform(false, SharedLambdas.sizeAnimationSpec));
                return transform;
            // Integer division truncates, so 10 gives 3 and 300 gives 100.
            case 1:
                Integer n = (Integer) p0;
                return Integer.valueOf(n.intValue() / 3);
            // The value is negated before dividing, so 10 gives -3, because Java rounds toward
            // zero.
            case 2:
                return Integer.valueOf(-((int) p0) / 3);
            // Writes default values, leaves null properties out of output, and ignores unknown
            // keys when decoding. Kind 7 drops the last setting, and kind 11 keeps only the first.
            case 3:
                final JsonBuilder $this$Json = (JsonBuilder) p0;
                Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
                $this$Json.setEncodeDefaults(true);
                $this$Json.setExplicitNulls(false);
                $this$Json.setIgnoreUnknownKeys(true);
                return Unit2.INSTANCE;
            case 4:
                final AppRow it = (AppRow) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.packageName;
            // Accepts the context and does nothing with it.
            case 5:
                final ModuleContext it2 = (ModuleContext) p0;
                return Unit2.INSTANCE;
            // Identity apart from the cast, which throws ClassCastException for any other type.
            case 6:
                return (ResultHolder) p0;
            case 7:
                final JsonBuilder $this$Json2 = (JsonBuilder) p0;
                Intrinsics.checkNotNullParameter($this$Json2, "$this$Json");
                $this$Json2.setEncodeDefaults(true);
                $this$Json2.setExplicitNulls(false);
                return Unit2.INSTANCE;
            // The entering content fades in and scales up from 0.9 over 260 ms, while the leaving
            // content fades out faster, over 140 ms.
            case 8:
                final AnimatedContentTransitionScope $this$AnimatedContent2 = (AnimatedContentTransitionScope) p0;
                Intrinsics.checkNotNullParameter($this$AnimatedContent2, "$this$AnimatedContent");
                return AnimatedContentKt.togetherWith(EnterExitTransitions.fadeIn(AnimationSpecFactory.tween$default(260, 0, null, 6), 2).plus(EnterExitTransitions.scaleIn(AnimationSpecFactory.tween$default(260, 0, null, 6), 0.9f)), EnterExitTransitions.fadeOut(AnimationSpecFactory.tween$default(140, 0, null, 6), 2));
            case 9:
                final Element it3 = (Element) p0;
                // Any element that is not a Job maps to null, so callers can use this kind
                // as a filter-and-cast.
                final Job jobElement = it3 instanceof Job ? (Job) it3 : null;
                return jobElement;
            case 10:
                final CorruptionException it4 = (CorruptionException) p0;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Every CorruptionException maps to empty preferences instead of being passed
                // on.
                return PreferencesFactory.createEmpty();
            case 11:
                final JsonBuilder $this$Json3 = (JsonBuilder) p0;
                Intrinsics.checkNotNullParameter($this$Json3, "$this$Json");
                $this$Json3.setEncodeDefaults(true);
                return Unit2.INSTANCE;
            // True for every sheet value except Hidden.
            case 12:
                final SheetValue it5 = (SheetValue) p0;
                Intrinsics.checkNotNullParameter(it5, "it");
                return it5 != SheetValue.Hidden;
            // Kinds 13 and 14 both negate: 5 gives -5.
            case 13:
                final Integer n2 = (Integer) p0;
                return Integer.valueOf(-n2.intValue());
            case 14:
                final Integer n3 = (Integer) p0;
                return Integer.valueOf(-n3.intValue());
            // Declares the five JSON element kinds as descriptor elements, in a fixed order, none
            // of them optional. JsonLiteral reuses element 2 of the JsonElement descriptor.
            case 15:
                final ClassSerialDescriptorBuilder $this$buildSerialDescriptor = (ClassSerialDescriptorBuilder) p0;
                Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                $this$buildSerialDescriptor.element("JsonPrimitive", JsonPrimitiveSerializer.INSTANCE.getDescriptor(), EmptyList.INSTANCE, false);
                $this$buildSerialDescriptor.element("JsonNull", JsonNullSerializer.INSTANCE.getDescriptor(), EmptyList.INSTANCE, false);
                $this$buildSerialDescriptor.element("JsonLiteral", JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2), EmptyList.INSTANCE, false);
                $this$buildSerialDescriptor.element("JsonObject", JsonObjectSerializer.INSTANCE.getDescriptor(), EmptyList.INSTANCE, false);
                $this$buildSerialDescriptor.element("JsonArray", JsonArraySerializer.INSTANCE.getDescriptor(), EmptyList.INSTANCE, false);
                return Unit2.INSTANCE;
            // Formats one object entry as a quoted, escaped key, a colon and the element's text,
            // so the key a with value 1 gives "a":1.
            case 16:
                final Map.Entry entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                final String key = (String) entry.getKey();
                final JsonElement responseDto = (JsonElement) entry.getValue();
                final StringBuilder sb = new StringBuilder();
                StringOpsKt.printQuoted(sb, key);
                sb.append(':');
                sb.append(responseDto);
                final String text = sb.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
            case 17:
                final Long time = (Long) p0;
                // Grows the delay by 2000 ms before handing it to coerceAtMost with a bound of
                // 15000, so 4000 becomes 6000 before clamping.
                return RangesKt.coerceAtMost(time.longValue() + 2000L, 15000L);
            case 18:
                final PaymentItem it6 = (PaymentItem) p0;
                Intrinsics.checkNotNullParameter(it6, "it");
                return it6.getId();
            // The argument only has to be non-null. The result always comes from the default
            // provider.
            case 19:
                Intrinsics.checkNotNullParameter(p0, "it");
                return Providers.defaultProvider.invoke();
            // A plain null test: true only for null.
            case 20:
                return p0 == null;
            // Checks that the builder is non-null and adds nothing to it.
            case 21:
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) p0, "<this>");
                return Unit2.INSTANCE;
            case 22:
                final Node it7 = (Node) p0;
                Intrinsics.checkNotNullParameter(it7, "it");
                return it7.getCode();
            // Latency probe through the SOCKS port. Two requests are timed. The first one only has
            // to succeed, and its time is thrown away. The second one's time in milliseconds is
            // the result. For example, 80 ms then 40 ms returns 40. A failed first attempt returns
            // null at once, and a failed second attempt also leaves null.
            case 23: {
                final int socksPort = (Integer) p0;
                code = ProxyUtils.DEFAULT_DOWNLOAD_URLS;
                final CallAdapter socksClient = ProxyUtils.createSocksClient(socksPort);
                Long min = null;
                for (int n4 = 0; n4 < 2; ++n4) {
                    final long nanoTime = System.nanoTime();
                    Object result;
                    try {
                        // Any exception during the request becomes a failure value, and a failure
                        // is then treated as false, so it never escapes.
                        final Request.Builder request = new Request.Builder();
                        request.url(BackendResolver.pointed("https://speed.cloudflare.com/__down?bytes=0"));
                        final Response execute = socksClient.newCall(request.build()).execute();
                        final boolean successful;
                        try {
                            successful = execute.isSuccessful();
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(execute, t);
                            throw t;
                        }
                        // The response is closed on both the success and the exception path before
                        // its status is used.
                        CloseableKt.closeFinally(execute, null);
                        result = successful;
                    } catch (Throwable t) {
                        result = ResultKt.createFailure(t);
                    }
                    if (result instanceof ResultFailure) {
                        result = Boolean.FALSE;
                    }
                    if ((Boolean) result) {
                        final long n6 = (System.nanoTime() - nanoTime) / 1000000L;
                        if (n4 <= 0) {
                            continue;
                        }
                        min = Math.min((min != null) ? min : Long.MAX_VALUE, n6);
                    }
                    else if (n4 == 0) {
                        return null;
                    }
                }
                return min;
            }
            // Bandwidth probe. A single reachability request must succeed, otherwise 0.0 is
            // returned. Each download URL is then measured in turn, and the first one fast enough
            // gives the result.
            case 24: {
                final int socksPort2 = (Integer) p0;
                code = ProxyUtils.DEFAULT_DOWNLOAD_URLS;
                Object reachable;
                try {
                    final CallAdapter socksClient2 = ProxyUtils.createSocksClient(socksPort2);
                    final Request.Builder request2 = new Request.Builder();
                    request2.url(BackendResolver.pointed("https://speed.cloudflare.com/__down?bytes=0"));
                    final Response execute2 = socksClient2.newCall(request2.build()).execute();
                    final boolean successful2;
                    try {
                        successful2 = execute2.isSuccessful();
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(execute2, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(execute2, null);
                    reachable = successful2;
                } catch (Throwable t) {
                    reachable = ResultKt.createFailure(t);
                }
                if (!(Boolean) (reachable instanceof ResultFailure ? Boolean.FALSE : reachable)) {
                    return 0.0;
                }
                // A separate client through the local SOCKS proxy, with 4-second connect and read
                // timeouts and a 6-second cap on the whole call, bounds each measurement.
                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                final Proxy proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", socksPort2));
                builder.proxy(proxy);
                final TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(4L, unit);
                builder.readTimeout(4L, unit);
                builder.callTimeout(6L, unit);
                final CallAdapter socksClient3 = new CallAdapter(builder);
                final Iterator iterator = ProxyUtils.DEFAULT_DOWNLOAD_URLS.iterator();
                while (iterator.hasNext()) {
                    final String s = (String) iterator.next();
                    Object host;
                    try {
                        host = new URI(s).getHost();
                    } catch (Throwable t) {
                        host = ResultKt.createFailure(t);
                    }
                    if (host instanceof ResultFailure) {
                        host = null;
                    }
                    final String hostName = (String) host;
                    // The measurement blocks the calling thread until the coroutine returns a rate
                    // in bytes per second.
                    final double bytesPerSecond = ((Number) CoroutineBuilders.runBlocking(EmptyContext.INSTANCE, new ParallelSumCoroutine(socksClient3, s, null))).doubleValue();
                    // Bytes per second are converted to megabits: 2,500,000 B/s gives 20.0.
                    final double n10 = 8.0 * bytesPerSecond / 1E06;
                    final Object[] format = { n10 };
                    String.format("%.1f", Arrays.copyOf(format, 1));
                    // A URL counts only above 200000 B/s, which is 1.6 megabits. A slower result
                    // moves on to the next URL.
                    if (bytesPerSecond > 200000.0) {
                        return n10;
                    }
                }
                // Returned when the list is empty or no URL passes the threshold.
                return 0.0;
            }
            // Kinds 25 and 26 both double and negate: 5 gives -10.
            case 25:
                final Integer n11 = (Integer) p0;
                return Integer.valueOf(-n11.intValue() * 2);
            case 26:
                final Integer n12 = (Integer) p0;
                return Integer.valueOf(-n12.intValue() * 2);
            // Every kind not handled above lands here and extracts a support message id.
            default:
                final SupportMessage it8 = (SupportMessage) p0;
                Intrinsics.checkNotNullParameter(it8, "it");
                return it8.getId();
        }
    }
}
