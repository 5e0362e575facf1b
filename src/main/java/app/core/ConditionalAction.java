/*
 * Serves two unrelated callbacks from one class, picked by type, and reads the constructor fields
 * differently in each. Type 0 is a draw block: it draws the scope's content and then, when the
 * receiver Action returns true, draws a DrawSource with DrawParams, mirrored horizontally if
 * enabled. Any other type handles a Throwable from work completion: it records a stop reason on
 * the Worker and, when enabled, ends an async trace section named by argument.
 */
package app.core;

import android.os.Build;
import android.os.Trace;

import androidx.work.Worker;

public final class ConditionalAction extends LambdaBase implements ObjectFunction {
    public final int type;
    public final Object receiver;
    public final boolean enabled;
    public final Object argument;
    public final Object context;

    public ConditionalAction(Object receiver, boolean enabled, Object argument, Object context, int type) {
        super(1);
        this.type = type;
        this.receiver = receiver;
        this.enabled = enabled;
        this.argument = argument;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                DrawingScope scope = (DrawingScope) input;
                // Content is drawn first so the item drawn afterwards lands over it; a false
                // receiver result leaves only the content.
                scope.drawContent();
                if (!((Boolean) ((Action) this.receiver).invoke()).booleanValue()) {
                    return Unit2.INSTANCE;
                }
                boolean mirrored = this.enabled;
                DrawParams params = (DrawParams) this.context;
                DrawSource source = (DrawSource) this.argument;
                if (mirrored) {
                    DrawState drawState = scope.drawState;
                    long center = drawState.center();
                    DrawContextState drawContext = drawState.drawContext;
                    long previousSize = drawContext.getSize();
                    // Scaling x by -1 about the center mirrors left to right, so with center x at
                    // 50 a point at x 10 maps to 90. The finally block always runs
                    // restoreDrawContext with the size saved beforehand, even when drawing throws.
                    drawContext.getCanvas().save();
                    try {
                        ((TransformHandle) drawContext.transform).scale(-1.0f, 1.0f, center);
                        Drawing.drawItem(scope, source, params);
                    } finally {
                        ComposeUtils.restoreDrawContext(drawContext, previousSize);
                    }
                } else {
                    Drawing.drawItem(scope, source, params);
                }
                return Unit2.INSTANCE;
            default:
                Throwable error = (Throwable) input;
                // The reason is written only while the Worker's counter still holds -256, so the
                // first recorded reason is kept and later ones are ignored.
                if (error instanceof WorkStoppedException) {
                    int reason = ((WorkStoppedException) error).reason;
                    ((Worker) this.receiver).c.compareAndSet(-256, reason);
                }
                if (this.enabled) {
                    String sectionName = (String) this.argument;
                    if (sectionName != null) {
                        WorkTask task = (WorkTask) this.context;
                        WorkConfig config = task.configuration;
                        // The task id's hash is the cookie for the trace end; async sections are
                        // paired by name and cookie, so it has to equal the cookie the section was
                        // started with.
                        int hashCode = task.id.hashCode();
                        config.tracer.getClass();
                        if (Build.VERSION.SDK_INT >= 29) {
                            TraceApi29.endAsyncSection(hashCode, TraceHelper.truncateName(sectionName));
                        } else {
                            String name = TraceHelper.truncateName(sectionName);
                            try {
                                // Trace.asyncTraceEnd is hidden before API 29, so it is looked up reflectively
                                if (TraceHelper.asyncTraceEnd == null) {
                                    // The looked-up Method is cached in a static field, so
                                    // reflection runs only on the first call.
                                    Class[] parameterTypes = {long.class, String.class, int.class};
                                    TraceHelper.asyncTraceEnd = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                                }
                                TraceHelper.asyncTraceEnd.invoke(null, TraceHelper.traceTag, name, hashCode);
                            } catch (Exception e) {
                                // Any lookup or invoke failure is logged and swallowed, so tracing
                                // trouble never escapes the completion callback.
                                TraceHelper.logFailure(e);
                            }
                        }
                    }
                }
                return Unit2.INSTANCE;
        }
    }
}
